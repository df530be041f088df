/*
 * Declares the presenter and view for the FX product list: the presenter loads paged products,
 * brands and the categories under a parent id and takes a Bundle, while the view shows ProductInfo
 * lists, brands and categories, reports errors and supplies the search keywords.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public interface ProductPoolFXProductContract {
    interface Presenter {
        void loadProducts(int page);
        void getBrandList();
        void loadCategories(String parentCategoryId);
        void setBundle(Bundle bundle);
    }

    interface View extends BSBaseView {
        void showProducts(List<ProductInfo> products);
        void showError(String msg);
        void showBrands(List<ProductBrandResponse.ProductBrand> brands);
        void showBrandError(String msg);
        void showCategories(ArrayList<ProductCategoryInfo> categoryInfos);
        void getCategoryListFailed();
        String getKeyWords();
    }
}
