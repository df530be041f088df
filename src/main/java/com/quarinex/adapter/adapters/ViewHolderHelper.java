package com.quarinex.adapter.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View holder of a list row for {@link BaseArrayAdapter}: inflates the row once, keeps itself in
 * the row's tag so a recycled convertView gets it back, and caches child views by id.
 */
public class ViewHolderHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /**
     * Reuses the helper kept on convertView, or inflates layoutId when there is none.
     */
    public static ViewHolderHelper get(Context context, ViewGroup parent, int layoutId, int position, View convertView) {
        if (convertView != null && convertView.getTag() instanceof ViewHolderHelper) {
            ViewHolderHelper helper = (ViewHolderHelper) convertView.getTag();
            helper.position = position;
            return helper;
        }
        return new ViewHolderHelper(context, parent, layoutId, position);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }
}
