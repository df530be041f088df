package com.daldenia.component.productpool.model;

import java.util.List;

/**
 * One page of a live-goods tab query (goods or brands): the rows and the total row count.
 */
public class SPListPage<T> {
    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
