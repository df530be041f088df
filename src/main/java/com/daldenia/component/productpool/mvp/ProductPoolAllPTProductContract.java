/*
 * Defines the presenter and view pair for the all-PT product screen: the presenter loads a page of
 * products, the brand list and the categories under a parent, and the view receives each result or
 * an error message. The view also supplies the search keywords and its current page number.
 */
package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import java.util.ArrayList;
import java.util.List;

public interface ProductPoolAllPTProductContract {
    interface Presenter {
        void loadProducts(int page);
        void getBrandList();
        void loadCategories(String parentCategoryId);
    }
    interface View extends BSBaseView {
        void showProducts(List<PTProductResponse.PTProductInfo> products);

        String getKeyWords();

        int getCurrentPage();

        void getDataSuccess();

        void getDataFailed();

        void showError(String msg);

        void showBrands(List<ProductBrandResponse.ProductBrand> brands);
        void showBrandError(String msg);
        void showCategories(ArrayList<ProductCategoryInfo> categoryInfos);
        void getCategoryListFailed();
    }
}
