/*
 * Defines the PT new-product contract: the presenter loads product pages, brands and categories
 * and takes a Bundle of screen arguments. The view supplies the keyword and receives
 * B2bProductInfo items, brands or category results, with a failure method for each.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.PTNewProductCategoryResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;

import java.util.List;

public interface ProductPoolPTNewProductContract {

    interface Presenter {
        void loadProducts(int page);

        void getBrandList();

        void getCategoryList();

        void setBundle(Bundle bundle);
    }

    interface View extends BSBaseView {
        void showProducts(List<B2bProductInfo> products);

        void showError(String message);
        String getKeyWords();

        void showBrands(List<ProductBrandResponse.ProductBrand> brands);

        void showBrandError(String message);

        void showCategories(List<PTNewProductCategoryResponse.ResultModel> members);

        void getCategoryListFailed();
    }
}
