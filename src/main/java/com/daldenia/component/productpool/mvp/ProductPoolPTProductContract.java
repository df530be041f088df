package com.daldenia.component.productpool.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for the PT product screen. Categories are requested with a parentCategoryId argument and delivered
 * as an ArrayList of ProductCategoryInfo. The view also has success and failure callbacks for
 * data.
 */
public interface ProductPoolPTProductContract {

    interface Presenter {
        void loadProducts(int page);

        void getBrandList();

        void loadCategories(String parentCategoryId);
    }

    interface View extends BSBaseView {
        void showProducts(List<PTProductResponse.PTProductInfo> products);

        void showError(String message);
        String getKeyWords();

        void showBrands(List<ProductBrandResponse.ProductBrand> brands);

        void showBrandError(String message);

        void showCategories(ArrayList<ProductCategoryInfo> members);

        void getCategoryListFailed();

        void getDataSuccess();

        void getDataFailed();
    }
}
