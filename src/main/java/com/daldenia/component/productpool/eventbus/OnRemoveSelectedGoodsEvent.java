/*
 * Empty ParcelableModel with no fields, so only its type tells receivers what it means.
 */
package com.daldenia.component.productpool.eventbus;

import bean.ParcelableModel;

public class OnRemoveSelectedGoodsEvent implements ParcelableModel {

    public OnRemoveSelectedGoodsEvent() {
    }
}
