/*
 * A pager page item whose view comes from a layout resource. The two factories wrap the
 * constructor, and createWithDefaultWidth passes PageItem.DEFAULT_WIDTH, which is 1f.
 */
package app.pagertabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class LayoutPageItem extends PageItem {

    private final int layoutRes;

    public LayoutPageItem(CharSequence title, float width, @LayoutRes int layoutRes) {
        super(title, width);
        this.layoutRes = layoutRes;
    }

    public static LayoutPageItem create(CharSequence title, float width, @LayoutRes int layoutRes) {
        return new LayoutPageItem(title, width, layoutRes);
    }

    public static LayoutPageItem createWithDefaultWidth(CharSequence title, @LayoutRes int layoutRes) {
        return create(title, PageItem.DEFAULT_WIDTH, layoutRes);
    }

    public View inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout parameters and the caller
        // must add the returned view itself.
        return inflater.inflate(this.layoutRes, container, false);
    }
}
