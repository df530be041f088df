/*
 * Minimal presenter and view pair for the BD product list: the presenter takes a page number and a
 * Bundle, and the view shows products, reports errors and supplies keywords.
 */
package com.daldenia.component.productpool.mvp;

import android.os.Bundle;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.component.productpool.model.ProductInfo;

import java.util.List;

public interface ProductPoolBDProductContract {
    interface Presenter{
        void loadProducts(int page);
        void setBundle(Bundle bundle);
    }
    interface View extends BSBaseView{
        void showProducts(List<ProductInfo> products);
        void showError(String msg);
        String getKeyWords();
    }
}
