/*
 * Pages PT new products from the goods list endpoint, converts them to B2bProductInfo, and loads
 * brand and category lists for the screen's filters. loadProducts combines the view's keyword, a
 * skuFlag from the bundle given to setBundle, and the categoryId and brandId set through their
 * setters, so these must be set before the load they should affect. Brand and category responses
 * are reshaped into the view's types before delivery. Each request reports through its own success
 * and failure view methods, and empty brand or category results produce no callback.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseAppEntity;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.PTNewProductBrandResponse;
import com.daldenia.component.productpool.model.PTNewProductCategoryResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.ProductListResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import util.CollectionUtils;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;
import api.ApiService;

public class ProductPoolPTNewProductPresenter extends BSBasePresenterImpl<ProductPoolPTNewProductContract.View> implements ProductPoolPTNewProductContract.Presenter {

    private List<ProductInfo> products = new ArrayList();
    private Bundle bundle;
    private ApiService service;
    private String keyWords;
    private String categoryId = "";
    private String brandId = "";

    public ProductPoolPTNewProductPresenter() {
        service = ServiceFactory.getService(ApiService.class);
    }

    /**
     * Debug-logs each entry as key=value; a null bundle is skipped.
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
        // The keyword is read from the view on every call; null or empty becomes an empty string.
        keyWords = getView().getKeyWords();
        if (TextUtils.isEmpty(keyWords)) {
            keyWords = "";
        }
        // skuFlag stays empty only when no bundle is set; a bundle without the key yields the null
        // default.
        String skuFlag = "";
        if (bundle != null) {
            skuFlag = bundle.getString("skuFlag", null);
        }
        // Sends the fixed argument "10001" (also used by the brand and category calls), a page
        // size of 20, and the current categoryId and brandId, which stay empty strings until they
        // are set.
        service.getNewProductList(RetailerApiUrls.goodsListUrl, "10001", page, 20, keyWords, skuFlag, "1,2", categoryId, brandId, "1")
                .compose(defaultTransformer())
                .filter(new Predicate<BaseAppEntity<ProductListResponse>>() {
                    @Override
                    public boolean test(BaseAppEntity<ProductListResponse> response) throws Exception {
                        // Throwing routes an unsuccessful or empty response to showError with the
                        // server's message instead of silently completing.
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
                        // Content and result are non-null after the filter; a null list becomes an
                        // empty list, so the view gets an empty page.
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
                .map(new Function<ArrayList<ProductInfo>, ArrayList<ProductInfo>>() {
                    @Override
                    public ArrayList<ProductInfo> apply(@NonNull ArrayList<ProductInfo> productInfos) throws Exception {
                        // Stamps every item with source 1 before conversion; a list that
                        // CollectionUtils reports as empty is passed through untouched.
                        if (CollectionUtils.isEmpty(productInfos)) {
                            return productInfos;
                        }
                        for (ProductInfo product : productInfos) {
                            product.setSource(1L);
                        }
                        return productInfos;
                    }
                })
                .map(new Function<ArrayList<ProductInfo>, ArrayList<B2bProductInfo>>() {
                    @Override
                    public ArrayList<B2bProductInfo> apply(@NonNull ArrayList<ProductInfo> productInfos) throws Exception {
                        // Builds a new list of the same size and order, with each element made by
                        // toB2bProduct; an empty input gives an empty list.
                        ArrayList<B2bProductInfo> products = new ArrayList<>();
                        for (ProductInfo product : productInfos) {
                            products.add(toB2bProduct(product));
                        }
                        return products;
                    }
                })
                .subscribe(new Consumer<ArrayList<B2bProductInfo>>() {
                    @Override
                    public void accept(ArrayList<B2bProductInfo> productInfos) throws Exception {
                        // The view receives the converted B2bProductInfo items, not the raw
                        // ProductInfo list.
                        getView().showProducts(productInfos);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().showError(throwable.getMessage());
                    }
                });
    }

    @Override
    public void getBrandList() {
        // Calls the brand list endpoint with the fixed arguments "0", "10000" and "10001", using
        // configuredTransformer(false) rather than defaultTransformer.
        service.getNewBrandList(RetailerApiUrls.brandListUrl, "0", "10000", "10001")
                .compose(configuredTransformer(false))
                .map(new Function<BaseAppEntity<PTNewProductBrandResponse>, ProductBrandResponse>() {
                    @Override
                    public ProductBrandResponse apply(@NonNull BaseAppEntity<PTNewProductBrandResponse> brandResponse) throws Exception {
                        // If content, result or list is missing at any level, the list stays
                        // empty, so the response converts to an empty brand list instead of
                        // failing.
                        ProductBrandResponse response = new ProductBrandResponse();
                        List<PTNewProductBrandResponse.ResultModel.ListModel> list = new ArrayList<>();
                        if (brandResponse != null && brandResponse.getContent() != null && brandResponse.getContent().getResult() != null &&
                                brandResponse.getContent().getResult().getList() != null) {
                            list = brandResponse.getContent().getResult().getList();
                        }
                        // Converts synchronously: fromIterable emits on the current thread, so
                        // blockingGet returns the mapped list at once and in the original order.
                        // For example, an entry with brandCode B1 and brandName N becomes a
                        // ProductBrand with brandId B1 and brandName N.
                        List<ProductBrandResponse.ProductBrand> datas = Observable.fromIterable(list)
                                .map(new Function<PTNewProductBrandResponse.ResultModel.ListModel, ProductBrandResponse.ProductBrand>() {
                                    @Override
                                    public ProductBrandResponse.ProductBrand apply(@NonNull PTNewProductBrandResponse.ResultModel.ListModel listModel) throws Exception {
                                        ProductBrandResponse.ProductBrand productBrand = new ProductBrandResponse.ProductBrand();
                                        productBrand.setBrandId(listModel.getBrandCode());
                                        productBrand.setBrandName(listModel.getBrandName());
                                        return productBrand;
                                    }
                                })
                                .toList()
                                .blockingGet();
                        response.setList(datas);//转换
                        return response;
                    }
                })
                .subscribe(new Consumer<ProductBrandResponse>() {
                    @Override
                    public void accept(ProductBrandResponse data) throws Exception {
                        // An empty converted list leads to no view callback, neither showBrands
                        // nor showBrandError.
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
    public void getCategoryList() {
        // The request runs on the IO scheduler; because observeOn comes before map, the unwrapping
        // below runs on the main thread.
        service.getNewCategoryList(RetailerApiUrls.goodsCateTreeUrl, "10001").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseAppEntity<PTNewProductCategoryResponse>, List<PTNewProductCategoryResponse.ResultModel>>() {
                    @Override
                    public List<PTNewProductCategoryResponse.ResultModel> apply(@NonNull BaseAppEntity<PTNewProductCategoryResponse> categoryResponse) throws Exception {
                        // A missing level yields an empty list, which the subscriber then ignores
                        // without notifying the view.
                        if (categoryResponse != null && categoryResponse.getContent() != null && categoryResponse.getContent().getResult() != null) {
                            return categoryResponse.getContent().getResult();
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribe(new Consumer<List<PTNewProductCategoryResponse.ResultModel>>() {
                    @Override
                    public void accept(List<PTNewProductCategoryResponse.ResultModel> productCategoryInfos) throws Exception {
                        if (productCategoryInfos != null && !productCategoryInfos.isEmpty()) {
                            getView().showCategories(productCategoryInfos);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error detail is discarded; the view is only told that loading
                        // failed.
                        getView().getCategoryListFailed();
                    }
                });
    }

    /**
     * Stored for the next loadProducts call; nothing is reloaded here.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Like setCategoryId, this only takes effect on the next loadProducts.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public void setBundle(Bundle bundle) {
        // Keeps the reference for later loads; passing null clears it, so later loads send an
        // empty skuFlag.
        this.bundle = bundle;
        logBundle(bundle);
    }

    /**
     * Copies five fields into a new B2bProductInfo, with skuPicUrl mapped to picUrl; no other
     * ProductInfo fields are copied.
     */
    public B2bProductInfo toB2bProduct(ProductInfo product) {
        B2bProductInfo b2bProduct = new B2bProductInfo();
        b2bProduct.setSkuId(product.getSkuId());
        b2bProduct.setSkuName(product.getSkuName());
        b2bProduct.setPicUrl(product.getSkuPicUrl());
        b2bProduct.setSkuReferPrice(product.getSkuReferPrice());
        b2bProduct.setStorePrice(product.getStorePrice());
        return b2bProduct;
    }

}
