package com.daldenia.app.pda.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pda.model.PdaDepartment;
import com.daldenia.app.pda.model.PdaProductSpecification;

import java.util.List;

import bean.SpecificationLocationInfo;

/**
 * State shared by the PDA pages that look goods up (PdaProductRequest posts here): the scanned
 * specification, the one with its purchase price, the goods list of a search, the departments of
 * the user and the locations of a specification. queryGoods is true while a goods query runs, so
 * a page can ignore scans that arrive meanwhile.
 */
public abstract class PdaCommonViewModel extends JPBaseViewModel {

    private final MutableLiveData<PdaProductSpecification> specification = new MutableLiveData<>();

    private final MutableLiveData<PdaProductSpecification> purchPriceSpecification = new MutableLiveData<>();

    private final MutableLiveData<List<PdaProductSpecification>> specificationList = new MutableLiveData<>();

    private final MutableLiveData<List<PdaDepartment>> departmentList = new MutableLiveData<>();

    private final MutableLiveData<SpecificationLocationInfo> specificationLocationInfo = new MutableLiveData<>();

    private volatile boolean queryGoods;

    public final MutableLiveData<PdaProductSpecification> getSpecification() {
        return specification;
    }

    public final MutableLiveData<PdaProductSpecification> getPurchPriceSpecification() {
        return purchPriceSpecification;
    }

    public final MutableLiveData<List<PdaProductSpecification>> getSpecificationList() {
        return specificationList;
    }

    public final MutableLiveData<List<PdaDepartment>> getDepartmentList() {
        return departmentList;
    }

    public final MutableLiveData<SpecificationLocationInfo> getSpecificationLocationInfo() {
        return specificationLocationInfo;
    }

    public final boolean getQueryGoods() {
        return queryGoods;
    }

    public final void setQueryGoods(boolean queryGoods) {
        this.queryGoods = queryGoods;
    }
}
