/*
 * Loads a page of PT products, the brand list and one category level for its view, each through a
 * ProductPoolService created once in the constructor. Filter state lives in fields: categoryId and
 * brandId start empty and change only through their setters, while keyword is refreshed from the
 * view at the start of every product load. Each request subscribes with a success consumer that
 * hands data to the view and an error consumer that reports the throwable's message or a failure
 * callback.
 */
package com.daldenia.component.productpool.mvp;

import network.ServiceFactory;
import app.retailer.url.RetailerApiUrls;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BApiDataEntity;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import service.ProductPoolService;

public class ProductPoolAllPTProductPresenter extends BSBasePresenterImpl<ProductPoolAllPTProductContract.View> implements ProductPoolAllPTProductContract.Presenter {
    private String extraFilter="";
    /**
     * Start as empty strings rather than null, so product requests always send a value for these
     * filters.
     */
    private String categoryId="";
    private String brandId="";
    private String keyword = "";
    private ProductPoolService api;

    public ProductPoolAllPTProductPresenter() {
        api = ServiceFactory.create(ProductPoolService.class);
    }

    @Override
    public void loadProducts(final int page) {
        // Overwrites any value given through setKey, so the view's keywords always win for a
        // product load.
        keyword = getView().getKeyWords();
        //加载商品池数据
        Observable<BApiDataEntity<PTProductResponse>> observable = api.queryPtProductPage(RetailerApiUrls.fxzSkuPageUrl, page, "20", categoryId, brandId, keyword);
        // Page size is sent as the text "20", together with the categoryId and brandId fields as
        // they were last set.
        observable.compose(defaultTransformer()).map(new Function<BApiDataEntity<PTProductResponse>, PTProductResponse>() {
            @Override
            public PTProductResponse apply(BApiDataEntity<PTProductResponse> entity) throws Exception {
                // A failed response or a missing data body becomes a KResultException, which skips
                // the success consumer and reaches showError with the server message.
                if (!entity.isSuccessful() || entity.getData() == null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return entity.getData();
            }
        }).subscribe(new Consumer<PTProductResponse>() {
            @Override
            public void accept(PTProductResponse bApiDataEntity) throws Exception {
                // Rows that are present, even an empty list, are shown; only null rows produce the
                // fixed not-found message.
                if (bApiDataEntity.getRows() != null) {
                    getView().showProducts(bApiDataEntity.getRows());
                }else {
                    getView().showError("未查询到商品");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().showError(throwable.getMessage());
            }
        });

    }


    //品牌列表获取
    @Override
    public void getBrandList() {
        // Sent with fixed arguments, independent of the current category, brand or keyword
        // filters.
        Observable<BApiDataEntity<ProductBrandResponse>> observable = api.queryBrandList(RetailerApiUrls.b2bBrandListUrl,
                "0", "10000");
        observable.compose(configurableTransformer(false)).map(new Function<BApiDataEntity<ProductBrandResponse>, ProductBrandResponse>() {
            @Override
            public ProductBrandResponse apply(BApiDataEntity<ProductBrandResponse> productBrandResponseBApiDataEntity) throws Exception {
                // If data is null, RxJava 2's map rejects the null value and the error consumer
                // calls showBrandError.
                return productBrandResponseBApiDataEntity.getData();
            }
        })
                .subscribe(new Consumer<ProductBrandResponse>() {
                    @Override
                    public void accept(ProductBrandResponse productBrandResponse) throws Exception {
                        // A null or empty list calls neither showBrands nor showBrandError, so the
                        // view gets no signal at all.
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

    //获取品类列表
    @Override
    public void loadCategories(String parentCategoryId) {
        // The brandId field is not sent here. Threads are set explicitly: network
        // work runs on io, callbacks run on the main thread.
        Observable<ArrayList<ProductCategoryInfo>> observable = api.queryCategoryList(RetailerApiUrls.b2bCategoryListUrl, parentCategoryId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ProductCategoryInfo>>() {
                    @Override
                    public void accept(ArrayList<ProductCategoryInfo> brandCategoryInfos) throws Exception {

                        // Null or empty results leave the view untouched; only a thrown error
                        // calls getCategoryListFailed, which carries no message.
                        if (brandCategoryInfos != null && !brandCategoryInfos.isEmpty()) {
                            getView().showCategories(brandCategoryInfos);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().getCategoryListFailed();
                    }
                });
    }


    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Lasts only until the next loadProducts, which replaces it with the view's keywords.
     */
    public void setKey(String keyWord){
        this.keyword = keyWord;
    }
}
