/*
 * Defines the storage location contract. The presenter queries locations by three strings, and the
 * view shows a list of locations or one location's detail.
 */
package com.daldenia.app.pos.pandian.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.pos.pandian.model.LocationResponse;

import java.util.List;

public interface PosSelectLocationContract {

    interface Presenter {

        void queryLocations(String planBillNum,String totalType, String storeNum);
    }

    interface View extends BSBaseView {

        void showLocationList(List<LocationResponse.LocationInfo> datas);

        void showLocationDetail(LocationResponse.LocationInfo data);
    }
}
