/*
 * Presenter that loads a paged product list filtered by category, brand and keyword, and the brand
 * and category lists used to pick those filters, then passes each result or failure to the
 * contract's View. The filters live in fields that the setters change and loadProducts reads when
 * it builds each request. A caller therefore sets the filters first and then asks for a page. Each
 * request returns an Rx stream whose success and error consumers call back into getView().
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BApiDataEntity;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;
import api.ApiService;

public class ProductPoolPTProductPresenter extends BSBasePresenterImpl<ProductPoolPTProductContract.View> implements ProductPoolPTProductContract.Presenter {

    private String sortOrder = "";
    /**
     * The filter values start as empty strings, so a load before any setter sends an empty
     * category, brand and keyword.
     */
    private String categoryId = "";
    private String brandId = "";
    private String key = "";
    /**
     * One service proxy, created with the presenter, is shared by all three requests.
     */
    private ApiService apiService = ServiceFactory.create(ApiService.class);

    @Override
    public void loadProducts(int page) {
        // Each call sends the current category, brand and key fields with the page number and a
        // fixed "20" argument. Changing a filter only takes effect on the next call.
        apiService.getProductList(RetailerApiUrls.skuListUrl, page, "20", categoryId, brandId, key).compose(applySchedulers()).map(new Function<BApiDataEntity<PTProductResponse>, PTProductResponse>() {
            @Override
            public PTProductResponse apply(BApiDataEntity<PTProductResponse> bApiDataEntity) throws Exception {
                // An unsuccessful reply, or a successful one without data, becomes a
                // KResultException carrying the server code and message, so it reaches the error
                // consumer below instead of the product list.
                if (bApiDataEntity.isSuccessful() && bApiDataEntity.getData() != null) {
                    return bApiDataEntity.getData();
                } else {
                    throw new KResultException(bApiDataEntity.getCode(), bApiDataEntity.getMessage());
                }
            }
        }).subscribe(new Consumer<PTProductResponse>() {
            @Override
            public void accept(PTProductResponse ptProductResponse) throws Exception {
                // A non-null but empty rows list still goes to showProducts; only a null rows list
                // shows the "no products found" error text.
                if (ptProductResponse.getRows() != null) {
                    getView().showProducts(ptProductResponse.getRows());
                } else {
                    getView().showError("未查询到商品");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network failures and the KResultException thrown in map both end here and are
                // shown by their message.
                getView().showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void getBrandList() {
        // Unlike loadProducts, there is no success check here; the reply's data is passed on as it
        // is.
        apiService.getBrandList(RetailerApiUrls.b2bBrandListUrl, "0","10000").compose(applyLoadingSchedulers(false))
            .map(new Function<BApiDataEntity<ProductBrandResponse>, ProductBrandResponse>() {
                @Override
                public ProductBrandResponse apply(BApiDataEntity<ProductBrandResponse> productBrandResponseBApiDataEntity) throws Exception {
                    // Returning null from an RxJava 2 map raises a NullPointerException in the
                    // stream, so a reply without data ends in showBrandError rather than the
                    // success consumer.
                    return productBrandResponseBApiDataEntity.getData();
                }
            })
            .subscribe(new Consumer<ProductBrandResponse>() {
                @Override
                public void accept(ProductBrandResponse productBrandResponse) throws Exception {
                    // An empty or null brand list leaves the view untouched, with neither a
                    // success nor an error call.
                    if (productBrandResponse.getList() != null && !productBrandResponse.getList().isEmpty()) {
                        getView().showBrands(productBrandResponse.getList());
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
        // Threads are set directly here: the request runs on the io scheduler and both consumers
        // run on the Android main thread, where the view can be touched.
        apiService.getCategoryList(RetailerApiUrls.b2bCategoryListUrl, parentCategoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArrayList<ProductCategoryInfo>>() {
            @Override
            public void accept(ArrayList<ProductCategoryInfo> productCategoryInfoArrayList) throws Exception {
                // An empty list gives no callback at all; only a stream error calls
                // getCategoryListFailed.
                if (productCategoryInfoArrayList != null && !productCategoryInfoArrayList.isEmpty()) {
                    getView().showCategories(productCategoryInfoArrayList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().getCategoryListFailed();
            }
        });
    }

    /**
     * These setters only store the value, and the next loadProducts call sends it; none of them
     * reloads by itself.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
