package com.daldenia.app.pick.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a pick list answer (bills, or receiving customers): the rows and their total.
 */
public class PdaPickListPage<T> implements Serializable {
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
