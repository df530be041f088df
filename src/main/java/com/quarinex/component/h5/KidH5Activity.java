package com.quarinex.component.h5;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.quarinex.component.R;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.util.TextFormatUtils;

/**
 * Screen hosting one H5 page: the content view of createContentView() (a bare frame by default)
 * with the page fragment of createInnerFragment() in its h5_fragment_container (tag
 * "h5_fragment_tag"); subclasses supply the page. As the page's WebViewListener host it shows full-screen video over the
 * window. The title bar style comes from the naviType parameter of the page URL (key_web_url).
 */
public class KidH5Activity extends KidBaseActivity implements WebViewListener {

    public static final String FRAGMENT_TAG = "h5_fragment_tag";
    public static final int STATUS_SOLID = 1;
    public static final int STATUS_GRADIENT = 16;
    public static final int STATUS_GRADUAL = 256;

    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Layout of the screen; it must hold a view with id h5_fragment_container. 0 gives a bare
     * frame.
     */
    public int createContentView() {
        return 0;
    }

    /**
     * The page fragment, made from the screen's extras; subclasses supply it (none by default).
     */
    public Fragment createInnerFragment(Bundle bundle) {
        return null;
    }

    @Override
    public int bindLayoutId() {
        return createContentView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View container = findViewById(R.id.h5_fragment_container);
        if (container == null) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.h5_fragment_container);
            if (mContentView == null) {
                setContentView(frame);
            } else if (mContentView instanceof ViewGroup) {
                ((ViewGroup) mContentView).addView(frame, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) == null) {
            Fragment fragment = createInnerFragment(getIntent().getExtras());
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.h5_fragment_container, fragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    /**
     * The page's web view (the first one in the page fragment's views); null before the page has
     * built it.
     */
    public WebView getWebview() {
        Fragment fragment = getCurrentFragment();
        return fragment != null ? findWebView(fragment.getView()) : null;
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Title bar style from the URL's naviType: "1" solid (1), "3" fading in on scroll (256),
     * anything else gradient (16).
     */
    public int getStatusState() {
        String url = getIntent() != null ? getIntent().getStringExtra("key_web_url") : null;
        String type = TextUtils.isEmpty(url) ? null : TextFormatUtils.getQueryParam(url, "naviType");
        if (TextUtils.equals("1", type)) {
            return STATUS_SOLID;
        }
        if (TextUtils.equals("3", type)) {
            return STATUS_GRADUAL;
        }
        return STATUS_GRADIENT;
    }

    /**
     * The page draws under a transparent title bar (the fading style).
     */
    public boolean isTitleSpecial() {
        return getStatusState() == STATUS_GRADUAL;
    }

    /**
     * Full-screen video: the view covers the window until the page hides it or back is pressed.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onBackPressed() {
        if (customView != null) {
            onHideCustomView();
            return;
        }
        super.onBackPressed();
    }
}
