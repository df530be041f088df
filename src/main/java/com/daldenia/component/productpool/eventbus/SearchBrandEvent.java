/*
 * Event that carries one ProductBrand together with a list of brands, with msgWhat handed to
 * BaseEvent. Both fields start null and are filled only through their setters.
 */
package com.daldenia.component.productpool.eventbus;

import com.quarinex.component.eventbus.BaseEvent;
import com.daldenia.component.productpool.model.ProductBrandResponse.ProductBrand;

import java.util.List;

public class SearchBrandEvent extends BaseEvent {
    private ProductBrand info;
    /**
     * Has no default list, unlike lastList in GetCategoryListEvent, so getAllList returns null
     * until setAllList is called.
     */
    private List<ProductBrand> allList;

    public List<ProductBrand> getAllList() {
        return allList;
    }

    public void setAllList(List<ProductBrand> allList) {
        this.allList = allList;
    }

    public ProductBrand getInfo() {
        return info;
    }

    public void setInfo(ProductBrand info) {
        this.info = info;
    }

    public SearchBrandEvent(int msgWhat) {
        super(msgWhat);
    }

}
