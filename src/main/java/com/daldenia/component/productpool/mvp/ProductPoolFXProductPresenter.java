/*
 * Fetches FX product pages, brands and categories through ApiService and hands each result or
 * error message to the view. loadProducts reads the keyword from the view and a skuFlag from the
 * bundle stored by setBundle, so setBundle has to run before a load for the flag to be sent. Each
 * request subscribes once per call and reports through its own pair of view methods:
 * showProducts/showError, showBrands/showBrandError and showCategories/getCategoryListFailed.
 * Empty brand or category results produce no view callback at all.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BaseAppEntity;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.ProductListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;
import api.ApiService;

public class ProductPoolFXProductPresenter extends BSBasePresenterImpl<ProductPoolFXProductContract.View> implements ProductPoolFXProductContract.Presenter {

    private List<ProductInfo> products = new ArrayList();
    private Bundle bundle;
    private ApiService service;
    private String keyWords;
    private String categoryId = "";
    private String brandId = "";

    public ProductPoolFXProductPresenter() {
        // One service instance is created per presenter and reused by loadProducts, getBrandList
        // and loadCategories.
        service = ServiceFactory.getService(ApiService.class);
    }

    /**
     * Writes each bundle entry to the debug log as key=value; a null bundle logs nothing.
     */
    private void logBundle(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            LogUtils.d(String.format("%s=%s", key, bundle.get(key)));
        }
    }

    @Override
    public void loadProducts(int page) {
        // The keyword is read from the view again on every call, and a null or empty value becomes
        // an empty string so the request never carries null for it.
        keyWords = getView().getKeyWords();
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
        // skuFlag stays empty only when no bundle is set; a bundle without the key returns the
        // null default, and null is passed on.
        String skuFlag = "";
        if (bundle != null) {
            skuFlag = bundle.getString("skuFlag", null);
        }
        // Page size is fixed at 20, and the page number is passed through from the caller
        // unchanged.
        service.getProductList(RetailerApiUrls.goodsListUrl, page, 20, keyWords, skuFlag, "1,2")
                .compose(defaultTransformer())
                .filter(new Predicate<BaseAppEntity<ProductListResponse>>() {
                    @Override
                    public boolean test(BaseAppEntity<ProductListResponse> response) throws Exception {
                        // Throwing instead of returning false sends an unsuccessful or empty
                        // response to the error consumer, so showError gets the server's message
                        // rather than the stream ending silently.
                        if (response.isSuccessful() && response.getContent() != null && response.getContent().getResult() != null) {
                            return true;
                        } else {
                            throw new KResultException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .map(new Function<BaseAppEntity<ProductListResponse>, ArrayList<ProductInfo>>() {
                    @Override
                    public ArrayList<ProductInfo> apply(BaseAppEntity<ProductListResponse> response) throws Exception {
                        // After the filter, content and result are non-null here; a null list
                        // becomes an empty ArrayList, so the view receives an empty page instead
                        // of an error.
                        if (response.getContent() != null && response.getContent().getResult() != null &&
                                response.getContent().getResult() != null && response.getContent().getResult().getList() != null) {
                            return response.getContent().getResult().getList();
                        } else if (response.getContent() != null && response.getContent().getResult() != null &&
                                response.getContent().getResult() != null && response.getContent().getResult().getList() == null) {
                            return new ArrayList<>();
                        } else {
                            throw new KResultException(response.getCode(), response.getMessage());
                        }
                    }
                })
                .subscribe(new Consumer<ArrayList<ProductInfo>>() {
                    @Override
                    public void accept(ArrayList<ProductInfo> productInfos) throws Exception {
                        // Each page goes to the view exactly as received.
                        getView().showProducts(productInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the message reaches the view, and Throwable.getMessage can be null
                        // for exceptions created without one.
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getBrandList() {
        // Sends the fixed arguments "0" and "10000" and uses configuredTransformer(false) rather
        // than the defaultTransformer used by loadProducts.
        service.getBrands(RetailerApiUrls.b2bBrandListUrl, "0", "10000")
                .compose(configuredTransformer(false))
                .map(new Function<BApiDataEntity<ProductBrandResponse>, ProductBrandResponse>() {
                    @Override
                    public ProductBrandResponse apply(BApiDataEntity<ProductBrandResponse> bApiDataEntity) throws Exception {
                        // Unwraps the envelope to its data payload with no success check, unlike
                        // loadProducts.
                        return bApiDataEntity.getData();
                    }
                })
                .subscribe(new Consumer<ProductBrandResponse>() {
                    @Override
                    public void accept(ProductBrandResponse data) throws Exception {
                        // A null or empty brand list triggers neither showBrands nor
                        // showBrandError.
                        if (data.getList() != null && !data.getList().isEmpty()) {
                            getView().showBrands(data.getList());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showBrandError(throwable.getMessage());
                    }
                });

    }

    @Override
    public void loadCategories(String parentCategoryId) {
        // Threading is set here explicitly: the request runs on the IO scheduler and results
        // arrive on the Android main thread, where the view is touched.
        service.getCategories(RetailerApiUrls.b2bCategoryListUrl,parentCategoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ProductCategoryInfo>>() {
                    @Override
                    public void accept(ArrayList<ProductCategoryInfo> productCategoryInfos) throws Exception {
                        // Null or empty category lists are dropped without telling the view.
                        if (productCategoryInfos != null && !productCategoryInfos.isEmpty()) {
                            getView().showCategories(productCategoryInfos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error detail is discarded, and the view only learns that loading
                        // failed.
                        getView().getCategoryListFailed();
                    }
                });
    }

    /**
     * Only stores the value; nothing is reloaded.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public void setBundle(Bundle bundle) {
        // Keeps the reference for later loadProducts calls; passing null clears it, so later loads
        // send an empty skuFlag.
        this.bundle = bundle;
        logBundle(bundle);
    }

}
