/*
 * Event that carries one ProductCategoryInfo, with the same shape as ChoiceCategoryEvent. Being a
 * separate class, it lets receivers tell the two apart by type. info is null until set.
 */
package com.daldenia.component.productpool.eventbus;

import com.quarinex.component.eventbus.BaseEvent;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

public class SearchCategoryEvent extends BaseEvent {
    private ProductCategoryInfo info;

    public ProductCategoryInfo getInfo() {
        return info;
    }

    public void setInfo(ProductCategoryInfo info) {
        this.info = info;
    }

    public SearchCategoryEvent(int msgWhat) {
        super(msgWhat);
    }
}
