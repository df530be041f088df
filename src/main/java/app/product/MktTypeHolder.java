/*
 * Mutable holder pairing a full list of MKTTypeListModel.ListBean entries with one chosen entry;
 * both start null, and setAllList keeps the caller's list by reference.
 */
package app.product;

import com.daldenia.component.productpool.model.MKTTypeListModel;

import java.util.List;

public class MktTypeHolder {
    private List<MKTTypeListModel.ListBean> allList;
    private MKTTypeListModel.ListBean typeInfo;

    public List<MKTTypeListModel.ListBean> getAllList() {
        return allList;
    }

    public void setAllList(List<MKTTypeListModel.ListBean> allList) {
        this.allList = allList;
    }

    public MKTTypeListModel.ListBean getInfo() {
        return typeInfo;
    }

    public void setInfo(MKTTypeListModel.ListBean typeInfo) {
        this.typeInfo = typeInfo;
    }
}
