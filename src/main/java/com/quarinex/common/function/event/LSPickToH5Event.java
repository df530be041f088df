package com.quarinex.common.function.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods picked on a native screen for a page: goodList holds one JSON text per goods item and is
 * handed to the page's H5LSGC_3rd_products as a list.
 */
public class LSPickToH5Event {

    private List<String> goodList;

    public LSPickToH5Event(List<String> goodList) {
        this.goodList = goodList == null ? new ArrayList<String>() : goodList;
    }

    public List<String> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<String> goodList) {
        this.goodList = goodList;
    }
}
