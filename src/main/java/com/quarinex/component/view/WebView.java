package com.quarinex.component.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.Map;

/**
 * The app's web view: tells a LoadCompleteListener once a page has loaded and drawn, and a
 * ScrollListener when the page scrolls.
 * <p>
 * hostContext is the main screen while it lives. A web view created from a non-activity context
 * (e.g. the application) runs on it instead, so pages can still show dialogs and pickers.
 */
public class WebView extends android.webkit.WebView {

    public static Context hostContext;

    private LoadCompleteListener loadCompleteListener;
    private ScrollListener scrollListener;
    private boolean loadCompleteSent;

    public WebView(Context context) {
        super(hostIfNeeded(context));
    }

    public WebView(Context context, AttributeSet attrs) {
        super(hostIfNeeded(context), attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(hostIfNeeded(context), attrs, defStyleAttr);
    }

    private static Context hostIfNeeded(Context context) {
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        if (!(base instanceof Activity) && hostContext != null) {
            return hostContext;
        }
        return context;
    }

    public void setLoadCompleteListener(LoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    public void setOnScrollChangeListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void loadUrl(String url) {
        loadCompleteSent = false;
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadCompleteSent = false;
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void reload() {
        loadCompleteSent = false;
        super.reload();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The page counts as loaded once it is complete and has content to show.
        if (!loadCompleteSent && getProgress() == 100 && getContentHeight() > 0) {
            loadCompleteSent = true;
            if (loadCompleteListener != null) {
                loadCompleteListener.onLoadComplete(this);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public interface LoadCompleteListener {
        void onLoadComplete(WebView view);
    }

    /**
     * Scroll positions of the page; onScroll hands on to onScrollChanged.
     */
    public interface ScrollListener {

        default void onScroll(int l, int t, int oldl, int oldt) {
            onScrollChanged(l, t, oldl, oldt);
        }

        default void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }
}
