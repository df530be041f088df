/*
 * Pairs a presenter that loads B2B products, brands and categories and accepts a Bundle with a
 * view that shows each result, reports errors and supplies the search keywords.
 * ProductPoolB2bFXProductPresenter implements this presenter and calls back into the view from its
 * subscribers.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import java.util.ArrayList;
import java.util.List;

public interface ProductPoolB2bFxProductContract {
    interface Presenter {
        void loadProducts(int page);
        void getBrandList();
        void loadCategories(String parentCategoryId);
        void setBundle(Bundle bundle);
    }

    interface View extends BSBaseView {
        void showB2bProducts(List<B2bProductInfo> products);
        void showError(String msg);
        void showBrands(List<ProductBrandResponse.ProductBrand> brands);
        void showBrandError(String msg);
        void showCategories(ArrayList<ProductCategoryInfo> categoryInfos);
        void getCategoryListFailed();
        String getKeyWords();
    }
}
