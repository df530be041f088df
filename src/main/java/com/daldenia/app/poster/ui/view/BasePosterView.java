/*
 * Base class for poster elements, shared by the subclasses that supply the actual views. setParams
 * stores the context, element params, frame size and optional background entry, then runs onLayout
 * right away. onLayout sizes and places the edit view from the element's size, scaled with
 * PosterUtils.scaleToScreenWidth, and then calls the subclass's setAttr when attributes exist.
 * setOnClickListener and onLayout both call getEditView, so a subclass must have built its view
 * before either is used.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.ParamsInfo;

import ej.PosterUtils;

public abstract class BasePosterView implements IPoster {

    public Context context;
    public ParamsInfo paramsInfo;
    public int frameWidth;
    public int frameHeight;
    public BBSSharePicEntry mBgEntry;

    public abstract View getView();

    public abstract View getPreviewView();

    public abstract View getEditView();

    public abstract void setEditView();

    public abstract void setPreviewView();

    public abstract void setAttr();

    public ParamsInfo getParamsInfo() {
        return paramsInfo;
    }

    @Override
    public void onLayout() {
        // If the context, params or size is missing, layout is skipped with no error and setAttr
        // is not called.
        if (context != null && paramsInfo != null && paramsInfo.getSize() != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    PosterUtils
                            .scaleToScreenWidth(paramsInfo.getSize().getWidth()),
                    PosterUtils
                            .scaleToScreenWidth(paramsInfo.getSize().getHeight()));
            // Only the left and top margins are set, so the element sits at an absolute offset
            // inside its FrameLayout parent.
            layoutParams.setMargins(
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getLeft()),
                    PosterUtils.scaleToScreenWidth(paramsInfo.getSize().getTop()), 0, 0);
            getEditView().setLayoutParams(layoutParams);
            if (paramsInfo.getAttr() != null) {
                setAttr();
            }
        }
    }

    @Override
    public void onMesure() {

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        getEditView().setOnClickListener(onClickListener);
    }

    public void setParams(Context context, ParamsInfo paramsInfo, int frameWidth, int frameHeight, BBSSharePicEntry mBgEntry) {
        this.context = context;
        this.paramsInfo = paramsInfo;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.mBgEntry = mBgEntry;
        // Layout runs on every setParams call, so passing new params resizes and re-applies
        // attributes right away.
        onLayout();
    }

    public void setParams(Context context, ParamsInfo paramsInfo, int frameWidth, int frameHeight) {
        // Elements with no background entry leave mBgEntry null.
        setParams(context, paramsInfo, frameWidth, frameHeight,null);
    }

    public void onDestroy() {

    }
}
