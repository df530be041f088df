/*
 * Event that carries one PTNewProductCategoryResponse.ResultModel on the event bus, built from a
 * msgWhat code handed to BaseEvent. info is null until setInfo supplies it, so receivers should
 * check it before use.
 */
package com.daldenia.component.productpool.eventbus;

import com.quarinex.component.eventbus.BaseEvent;
import com.daldenia.component.productpool.model.PTNewProductCategoryResponse;

public class ChoicePTNewCategoryEvent extends BaseEvent {
    private PTNewProductCategoryResponse.ResultModel info;

    public PTNewProductCategoryResponse.ResultModel getInfo() {
        return info;
    }

    public void setInfo(PTNewProductCategoryResponse.ResultModel info) {
        this.info = info;
    }

    public ChoicePTNewCategoryEvent(int msgWhat) {
        super(msgWhat);
    }
}
