/*
 * Abstract base for workbench cards. A subclass supplies a layout id and finds its child views
 * once in bindViews, called from inflate. After that, bind fills those views from the activity id,
 * the room info and data of type D.
 */
package com.daldenia.app.live.ui.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldenia.app.live.ui.module.LiveRoomInfo;

public abstract class BaseCard<D> {

    public Context context;

    public View rootView;

    public BaseCard(Context context) {
        this.context = context;
    }

    public View inflate(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), viewGroup);
        // With a non-null parent, inflate attaches the layout to viewGroup and returns viewGroup
        // itself, so the card just added is found as its last child.
        bindViews(viewGroup.getChildAt(viewGroup.getChildCount() - 1));
        return view;
    }

    abstract void bindViews(View rootView);

    abstract int getLayoutId();

    public abstract void bind(String activityId, LiveRoomInfo liveRoomInfo, D data);
}
