/*
 * Declares the list operations that AbsAdapter carries out on its backing list: positional and
 * by-value insert, replace, remove and lookup, plus bulk add and whole-list replacement.
 */
package com.quarinex.adapter.adapters;

import java.util.List;

/**
 * 给List 提供增删改查功能.
 */

public interface ItemCollection<Model> {

    void setItem(int positon, Model newData);


    /**
     * 添加动作需要确定异步问题
     */
    void add(Model data);

    void add(int position, Model data);

    void replaceItem(Model oldData, Model newData);

    int indexOfItem(Model data);

    void clear();

    boolean contains(Model data);

    void insertItems(int position, List<Model> list);

    List<Model> getDataList();

    Model getItem(int position);

    int getItemCount();

    void addItems(List<? extends Model> list);

    boolean isEmpty();

    void remove(Model data);

    /**
     * The int overload takes a position, not a value.
     */
    void remove(int data);

    void setNewList(List<Model> list);


}
