/*
 * Generic contract whose two calls both take the same Model type.
 */
package com.quarinex.adapter.holder;

/**
 * 把一条数据绑定到Item上，回收时再解绑.
 */
public interface ItemBinder<Model> {

    void bindItem(Model model);

    void unbindItem(Model model);
}
