package com.quarinex.component.view.titlebar;

import android.view.View;
import android.view.ViewGroup;

/**
 * One item on the right of a TitleBarLayout: the view it shows and what a tap on it does.
 */
public interface ActionView {

    /**
     * Builds the view shown in the title bar; parent is the action container.
     */
    View createView(ViewGroup parent);

    void onClick(View view);

    /**
     * Size of the action inside the container; by default as wide as its content and as high as
     * the bar.
     */
    default ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
