/*
 * Loads one page of BD goods for its view, combining the view's keywords with a skuFlag read from
 * the bundle given through setBundle. The response is checked in a filter, unwrapped from content
 * and result in map, and passed to showProducts, with any error message sent to showError.
 * setBundle should run before loadProducts, because the bundle is read again at each load.
 */
package com.daldenia.component.productpool.mvp;

import network.ServiceFactory;
import android.os.Bundle;
import android.text.TextUtils;

import app.retailer.url.RetailerApiUrls;

import com.blankj.utilcode.util.LogUtils;
import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseAppEntity;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.ProductListResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import service.ProductPoolService;

public class ProductPoolBDProductPresenter extends BSBasePresenterImpl<ProductPoolBDProductContract.View>
        implements ProductPoolBDProductContract.Presenter {

    private Bundle bundle;
    private List<ProductInfo> products = new ArrayList<>();
    private ProductPoolService api;
    private String keyword;

    public ProductPoolBDProductPresenter() {
        api = ServiceFactory.create(ProductPoolService.class);
    }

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
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        // Stays empty only when no bundle was set; with a bundle, getString returns null if the
        // key is missing or holds null, so null can be sent.
        String skuFlag = "";
        if (bundle != null) {
            skuFlag = bundle.getString("skuFlag", null);
        }

        //加载商品池数据
        Observable<BaseAppEntity<ProductListResponse>> observable = api.queryGoodsList(RetailerApiUrls.goodsListUrl,
                page, 20, keyword, skuFlag, "1,2");
        // The request carries the page and a fixed size of 20; the filter then either passes the
        // response on or throws, so it never drops one.
        observable.compose(defaultTransformer()).filter(new Predicate<BaseAppEntity<ProductListResponse>>() {
            @Override
            public boolean test(BaseAppEntity<ProductListResponse> entity) throws Exception {
                // An unsuccessful response or missing content or result throws KResultException,
                // so showError receives the server message.
                if (!entity.isSuccessful() || entity.getContent() == null || entity.getContent().getResult() == null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return true;
            }
        }).map(new Function<BaseAppEntity<ProductListResponse>, ArrayList<ProductInfo>>() {
            @Override
            public ArrayList<ProductInfo> apply(BaseAppEntity<ProductListResponse> entity) throws Exception {
                // A present list, even an empty one, is returned as it is.
                if (entity.getContent() != null && entity.getContent().getResult() != null &&
                        entity.getContent().getResult() != null && entity.getContent().getResult().getList() != null) {
                    return entity.getContent().getResult().getList();
                }
                // The filter has already ensured content and result are non-null, so this
                // condition is false whenever the list is null, and an empty list is returned.
                if (entity.getContent() == null || entity.getContent().getResult() == null ||
                        entity.getContent().getResult() == null || entity.getContent().getResult().getList() != null) {
                    throw new KResultException(entity.getCode(), entity.getMessage());
                }
                return new ArrayList<>();
            }
        }).subscribe(new Consumer<ArrayList<ProductInfo>>() {
            @Override
            public void accept(ArrayList<ProductInfo> productInfos) throws Exception {
                // Always receives a list, never null.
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
    public void setBundle(Bundle bundle) {
        // Replacing the bundle changes the skuFlag used by the next load, and the bundle's keys
        // are logged at debug level.
        this.bundle = bundle;
        logBundle(bundle);
    }
}
