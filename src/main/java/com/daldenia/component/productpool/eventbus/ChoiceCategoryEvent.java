/*
 * Event that carries one ProductCategoryInfo on the event bus. The constructor hands msgWhat to
 * BaseEvent, and info stays null until setInfo is called.
 */
package com.daldenia.component.productpool.eventbus;

import com.quarinex.component.eventbus.BaseEvent;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

public class ChoiceCategoryEvent extends BaseEvent {
    private ProductCategoryInfo info;

    public ProductCategoryInfo getInfo() {
        return info;
    }

    public void setInfo(ProductCategoryInfo info) {
        this.info = info;
    }

    public ChoiceCategoryEvent(int msgWhat) {
        super(msgWhat);
    }
}
