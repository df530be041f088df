/*
 * Loads B2B distribution products, the brand list and one category level for its view through
 * ProductPoolService. A product load builds a parameter map from the page, a fixed page size of
 * 20, the categoryId and brandId fields and the view's keywords, validates the response, and
 * passes the list to showB2bProducts or reports the error through showError. Brand and category
 * loading follow the same pattern as the all-PT presenter: fixed brand arguments, io and
 * main-thread scheduling for categories, and empty results passed over without a view call.
 * setBundle stores a bundle and logs its contents.
 */
package com.daldenia.component.productpool.mvp;

import network.ServiceFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.retailer.url.RetailerApiUrls;

import com.blankj.utilcode.util.LogUtils;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BApiDataEntity2;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.B2bProductListResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import service.ProductPoolService;

public class ProductPoolB2bFXProductPresenter extends BSBasePresenterImpl<ProductPoolB2bFxProductContract.View>
        implements ProductPoolB2bFxProductContract.Presenter {
    private Bundle bundle;
    private List<ProductInfo> products = new ArrayList<>();
    private ProductPoolService api;
    private String keyword;
    private String categoryId="";
    private String brandId="";

    public ProductPoolB2bFXProductPresenter() {
        api = ServiceFactory.create(ProductPoolService.class);
    }


    /**
     * Logs every key and value of the bundle at debug level as key=value; a null bundle logs
     * nothing.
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
    public void loadProducts(final int page) {

        keyword = getView().getKeyWords();
        // A null or empty keyword is sent as an empty string.
        if(TextUtils.isEmpty(keyword)){
            keyword = "";
        }

        Map<String, Object> map = new HashMap<>();
        // Keys are the request parameter names; pageNo is the page argument as given, and pageSize
        // stays 20 for every page.
        map.put("pageNo", page);
        map.put("pageSize", 20);
        map.put("categoryId", categoryId);
        map.put("brandId", brandId);
        map.put("keyWords", keyword);
        //加载商品池数据
        Observable<BApiDataEntity2<B2bProductListResponse>> observable = api.queryB2bProductList(RetailerApiUrls.b2bQueryUrl, map);
        // The filter never drops an item: it either passes the response on or throws, so it acts
        // as a validation step ahead of map.
        observable.compose(defaultTransformer()).filter(new Predicate<BApiDataEntity2<B2bProductListResponse>>() {
            @Override
            public boolean test(BApiDataEntity2<B2bProductListResponse> entity) throws Exception {
                // A failed response or null data throws KResultException, whose message then
                // reaches showError.
                if (!entity.isSuccessful() || entity.getData() == null || entity.getData() == null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return true;
            }
        }).map(new Function<BApiDataEntity2<B2bProductListResponse>, List<B2bProductInfo>>() {
            @Override
            public List<B2bProductInfo> apply(BApiDataEntity2<B2bProductListResponse> entity) throws Exception {
                // A present list is returned as it is, including an empty one.
                if (entity.getData() != null && entity.getData().getList() != null) {
                    return entity.getData().getList();
                }
                // The filter has already ensured data is non-null, so this condition is false here
                // and a null list falls through to an empty list.
                if (entity.getData() == null || entity.getData().getList() != null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return new ArrayList<>();
            }
        }).subscribe(new Consumer<List<B2bProductInfo>>() {
            @Override
            public void accept(List<B2bProductInfo> productInfos) throws Exception {
                // Receives either the server's list or an empty list, never null.
                getView().showB2bProducts(productInfos);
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
        Observable<BApiDataEntity<ProductBrandResponse>> observable = api.queryBrandList(RetailerApiUrls.b2bBrandListUrl,
                "0", "10000");
        observable.compose(configurableTransformer(false)).map(new Function<BApiDataEntity<ProductBrandResponse>, ProductBrandResponse>() {
            @Override
            public ProductBrandResponse apply(BApiDataEntity<ProductBrandResponse> productBrandResponseBApiDataEntity) throws Exception {
                // A null data body makes RxJava 2's map throw, and the error consumer reports it
                // through showBrandError.
                return productBrandResponseBApiDataEntity.getData();
            }
        })
                .subscribe(new Consumer<ProductBrandResponse>() {
                    @Override
                    public void accept(ProductBrandResponse productBrandResponse) throws Exception {
                        // Missing or empty brand lists produce no view call at all.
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
        // The brandId field used for product filtering is not sent here.
        Observable<ArrayList<ProductCategoryInfo>> observable = api.queryCategoryList(RetailerApiUrls.b2bCategoryListUrl, parentCategoryId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ProductCategoryInfo>>() {
                    @Override
                    public void accept(ArrayList<ProductCategoryInfo> brandCategoryInfos) throws Exception {
                        // Null or empty category lists are not passed on and no failure is
                        // reported; only errors call getCategoryListFailed.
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

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        logBundle(bundle);
    }

    /**
     * Takes effect on the next loadProducts call, which reads the field when building the
     * parameter map.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
