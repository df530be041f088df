/*
 * Event that carries a list of ProductCategoryInfo on the event bus, with msgWhat handed to
 * BaseEvent.
 */
package com.daldenia.component.productpool.eventbus;

import com.quarinex.component.eventbus.BaseEvent;
import com.daldenia.component.productpool.model.ProductCategoryInfo;

import java.util.ArrayList;

public class GetCategoryListEvent extends BaseEvent {
    /**
     * Starts as an empty list, so getLastList returns null only after setLastList(null). The
     * getter returns this same list object, so changes made through it show up here.
     */
    private ArrayList<ProductCategoryInfo> lastList = new ArrayList<>();

    public ArrayList<ProductCategoryInfo> getLastList() {
        return lastList;
    }

    public void setLastList(ArrayList<ProductCategoryInfo> lastList) {
        this.lastList = lastList;
    }

    public GetCategoryListEvent(int msgWhat) {
        super(msgWhat);
    }
}
