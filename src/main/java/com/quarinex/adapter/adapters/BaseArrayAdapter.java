/*
 * Wraps ArrayAdapter for list views: getView gets a ViewHolderHelper for layoutResource and hands
 * it, with the item, to the subclass's bindView. Counts and lookups read the public items list,
 * and the edit methods change that list and then call notifyDataSetChanged. Helpers for starting
 * activities and showing toasts are bundled for subclasses to use.
 */
package com.quarinex.adapter.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器封装
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Static, so all instances share it, and it holds the simple class name of whichever adapter
     * subclass was constructed last.
     */
    public static String tag;

    public List<T> items = new ArrayList<T>();
    private int layoutResource;
    /**
     * Item View的Parent View
     */
    private View parentView;

    public BaseArrayAdapter(Context context, int resource, List<T> itemData) {
        super(context, resource, itemData);
        // items starts as the same list handed to ArrayAdapter. getCount and getItem read items,
        // so once setList swaps it, ArrayAdapter's own list no longer matches.
        items = itemData;
        layoutResource = resource;
        tag = this.getClass().getSimpleName();
    }

    /**
     * 启动新Activity
     */
    public void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * 启动新Activity并附带参数
     *
     * @param bundle  参数
     */
    public void startActivityWithExtras(Context context, Class<?> clazz,
                                        Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
    }


    /**
     * context must be an Activity, or the cast below throws ClassCastException after the new
     * activity has already been started; the same holds for the method below.
     */
    public void startActivityAndFinish(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void startActivityWithExtrasAndFinish(Context context, Class<?> clazz,
                                                 Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public void removeAt(int location) {
        // An index outside the list throws IndexOutOfBoundsException from the List, so notify runs
        // only when the removal succeeds.
        items.remove(location);
        this.notifyDataSetChanged();
    }


    // 返回数据的大小
    @Override
    public int getCount() {
        // A null items list, which setList(null) can produce, counts as empty.
        return items == null ? 0 : items.size();

    }

    // 获取数据
    @Override
    public T getItem(int position) {
        // No range check here, so an invalid position throws from the list.
        return items.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.parentView = parent;
        // The context, parent, layout, position and convertView all go to ViewHolderHelper.get,
        // and the view it returns is the row that gets shown.
        ViewHolderHelper holderHelper = ViewHolderHelper.get(getContext(),
                parent, layoutResource, position, convertView);
        bindView(holderHelper, getItem(position));
        return holderHelper.getConvertView();
    }

    /**
     * 绑定View到适配器
     */
    public abstract void bindView(ViewHolderHelper holderHelper, T item);

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getContext(), msg);
        }
    }

    /**
     * 更新适配器数据
     *
     * @param list List<T>
     */
    public void updateItems(List<T> list) {
        // When list is the same object as items, clearing first would empty the source before
        // copying, so only notify runs. A null list leaves items empty.
        if (list != items) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void remove(T object) {
        // Removes the first equal element from items, not from ArrayAdapter's own storage.
        items.remove(object);
        this.notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        // Does not call notifyDataSetChanged, so the view changes only on the next notify.
        items = list;
    }
}
