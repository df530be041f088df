/*
 * Placeholder poster element: a plain opaque white View used for both preview and edit. setAttr
 * does nothing, so layout only sizes and places it through the base onLayout.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.daldenia.app.poster.ui.model.ParamsInfo;

public class PosterFakeView extends BasePosterView {

    public View view;

    public PosterFakeView(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.parseColor("#ffffffff"));
        // The context is set here as well as in setParams, so it is available before params are
        // given.
        this.context = context;
    }

    @Override
    public View getView() {
        // Either branch returns the same white view.
        if (paramsInfo != null && !paramsInfo.isEdit()) {
            return getPreviewView();
        }
        return getEditView();
    }

    @Override
    public View getPreviewView() {
        return view;
    }

    @Override
    public View getEditView() {
        return view;
    }

    @Override
    public void setEditView() {

    }

    @Override
    public void setPreviewView() {

    }

    @Override
    public void setAttr() {

    }

}
