package com.daldenia.app.pick.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down panel of the pick bill screens' line filter: shows the given content under an anchor
 * view, full width, and closes on an outside tap.
 */
public class FilterDialog extends PopupWindow {

    private FilterDialog(View content) {
        super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Builds the panel around a content view. */
    public static class Builder {
        private final Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Null when no content was given. */
        public FilterDialog build() {
            if (contentView == null) return null;
            return new FilterDialog(contentView);
        }
    }
}
