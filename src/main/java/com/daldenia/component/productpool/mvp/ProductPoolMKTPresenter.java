/*
 * Loads pages of MKTListModel entries filtered by keyword, the logged-in department code and an
 * optional selected type filter. getMKTType fetches the type filters, stores them, clears the
 * selection and prepends an extra entry before showing them. setSelectedFilter then decides which
 * rule and task type fields the next loadList sends. Results and failures reach the view through
 * showMKTList/showError and showMKTTypes/showMKTTypeError.
 */
package com.daldenia.component.productpool.mvp;

import android.text.TextUtils;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.CMSBaseDataEntity;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.MKTTypeListModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;
import api.ApiService;

public class ProductPoolMKTPresenter extends BSBasePresenterImpl<ProductPoolMKTContract.View> implements ProductPoolMKTContract.Presenter {

    private ApiService service;
    private String keyWords;
    private List<MKTTypeListModel.ListBean> filters;
    private MKTTypeListModel.ListBean selectedFilter;

    public ProductPoolMKTPresenter() {
        // The same service instance is reused by loadList and getMKTType.
        service = ServiceFactory.getService(ApiService.class);
    }

    @Override
    public void loadList(int page) {
        // The keyword is re-read from the view on each call, and null or empty becomes an empty
        // string.
        keyWords = getView().getKeyWords();
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
        String ks = "YOUR_APP_KEY";
        // Login info must already be present in AppConfigManager when this runs, since getDeptCode
        // is called on it directly.
        String deptCode = AppConfigManager.getInstance().getLsLoginInfoModel().getDeptCode();
        String ruleType = "";
        String ruleSubType = "";
        String taskType = "";
        // With no filter selected (at first, and right after getMKTType), all three type fields
        // are sent as empty strings; otherwise they are taken from the selected bean as they are.
        if (selectedFilter != null) {
            ruleType = selectedFilter.getRule_type();
            ruleSubType = selectedFilter.getRule_sub_type();
            taskType = selectedFilter.getTask_type();
        }

        // Page size here is 10, and the page number is passed through unchanged.
        service.getMktList(RetailerApiUrls.marketingSearchUrl, ks, deptCode, ruleType, ruleSubType, taskType, 10, page, keyWords)
                .compose(defaultTransformer())
                .filter(new Predicate<BaseDataEntity3<MKTListModel>>() {
                    @Override
                    public boolean test(BaseDataEntity3<MKTListModel> response) throws Exception {
                        // Throwing on failure or missing data sends the server code and message to
                        // the error consumer instead of dropping the response.
                        if (response.isSuccessful() && response.getData() != null) {
                            return true;
                        } else {
                            throw new KResultException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .map(new Function<BaseDataEntity3<MKTListModel>, List<MKTListModel.ListBean>>() {
                    @Override
                    public List<MKTListModel.ListBean> apply(BaseDataEntity3<MKTListModel> response) throws Exception {
                        // Data is non-null after the filter; a null list becomes an empty list, so
                        // the view receives an empty page.
                        if (response.getData() != null && response.getData().getList() != null) {
                            return response.getData().getList();
                        } else if (response.getData() != null && response.getData().getList() == null) {
                            return new ArrayList<>();
                        } else {
                            throw new KResultException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .subscribe(new Consumer<List<MKTListModel.ListBean>>() {
                    @Override
                    public void accept(List<MKTListModel.ListBean> productInfos) throws Exception {
                        getView().showMKTList(productInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    /**
     * Filters are held by reference, so this returns the same list that getMKTType inserts into.
     */
    public List<MKTTypeListModel.ListBean> getFilters() {
        return filters;
    }

    public void setSelectedFilter(MKTTypeListModel.ListBean selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    public void setFilters(List<MKTTypeListModel.ListBean> filters) {
        this.filters = filters;
    }

    public void getMKTType() {
        service.getMktTypes(RetailerApiUrls.marketingTypeJsonUrl)
                .compose(defaultTransformer())
                .subscribe(new Consumer<CMSBaseDataEntity<MKTTypeListModel>>() {
                    @Override
                    public void accept(CMSBaseDataEntity<MKTTypeListModel> response) throws Exception {
                        // The model's own list is stored and then changed in place by the insert
                        // below.
                        MKTTypeListModel filters = response.getData();
                        setFilters(filters.getList());
                        // Clearing the selection stops loadList from sending the rule fields of a
                        // filter from an earlier type list.
                        setSelectedFilter(null);
                        // When the server returns no types, nothing is shown and no error is
                        // reported.
                        if (getFilters() != null && !getFilters().isEmpty()) {//将全部加在类型列表头部
                            // The prepended bean is marked selected while selectedFilter stays
                            // null, so the selection the view shows matches the next loadList,
                            // which sends empty type fields.
                            MKTTypeListModel.ListBean bean = new MKTTypeListModel.ListBean();
                            bean.setName("全部");
                            bean.setSelected(true);
                            getFilters().add(0, bean);
                            getView().showMKTTypes(getFilters());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown inside the success consumer above also end up here,
                        // because RxJava routes them to the error consumer.
                        getView().showMKTTypeError(throwable.getMessage());
                    }
                });
    }
}
