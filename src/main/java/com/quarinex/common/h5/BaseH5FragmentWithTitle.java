/*
 * Hosts a web page under a native title bar and adapts that bar to flags carried by the page.
 * Flags such as hideTitle, statusBarColor, hideFeedback and richText are read in initView, from
 * the arguments bundle or from the query of webUrl, and again from each URL passed to
 * onPageStarted and shouldOverrideUrlLoading. A local broadcast with action hideFeedback can also
 * toggle the comment button. Style and visibility updates use the title-bar views bound in
 * initView, so they rely on initView having run. File-chooser requests from the page go to
 * AlbumManager, and onActivityResult answers the stored WebView callbacks and passes request code
 * 5 results to a named JavaScript function.
 */
package com.quarinex.common.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.annotation.Nullable;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.model.Photo;
import com.quarinex.component.h5.KidH5FragmentWithTitle;
import com.quarinex.component.router.WebRouteParams;
import com.quarinex.component.util.UrlUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.font.TypeFaceTextView;
import com.quarinex.router.Router;
import com.daldenia.component.R;
import com.quarinex.common.utils.TitleBarUtils;

import app.ui.DisplayUtils;
import config.AppConfig;

public class BaseH5FragmentWithTitle extends KidH5FragmentWithTitle {

    public FrameLayout titleFrame;
    public LinearLayout titleLayout;
    public TypeFaceTextView titleText;
    public ImageView cancelButton;
    public ImageView backButton;
    public ImageView shareButton;
    public View titleBottomLine2;
    public String richText;
    /**
     * Callback for the single-Uri openFileChooser path. It is kept so onActivityResult can answer
     * it once the album chooser returns.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Callback for the Uri[] onShowFileChooser path. onActivityResult wraps the picked Uri in a
     * one-element array for it.
     */
    public ValueCallback<Uri[]> filePathCallbacks;

    public LinearLayout rightLayout;
    public ImageView rightButton1;
    public ImageView rightButton2;
    public TypeFaceTextView rightTextView;
    public ImageView commentButton;
    /**
     * Last hideTitle decision from updateTitleVisibility. onHideCustomView reads it so that
     * leaving a full-screen video does not bring back a title the page asked to hide.
     */
    public boolean hideTitle;
    /**
     * Last value passed to applyTitleBarStyle. setTranslucentStatusBar reapplies it after the base
     * class resets the bar.
     */
    public String statusBarColor;
    /**
     * Set in registerFeedbackReceiver and unregistered in onDestroy. The null check there covers a
     * destroy before registration.
     */
    public HideFeedbackReceiver feedbackReceiver;

    /**
     * Listens on the local broadcast manager for action hideFeedback. It forwards the string extra
     * "hide" to updateFeedbackVisibility, where "1" hides the comment button and any other value
     * shows or creates it.
     */
    public class HideFeedbackReceiver extends BroadcastReceiver {

        private HideFeedbackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("hideFeedback".equals(intent.getAction())) {
                String hide = intent.getStringExtra("hide");
                updateFeedbackVisibility(hide);
            }
        }
    }

    public static final int STATE_FIRST = 1;

    public static final int STATE_SECOND = 2;

    public static final int STATE_THIRD = 3;

    /**
     * Request code shared by both file-chooser entry points and matched in onActivityResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 2;
    public Uri mediaUri = null;
    public String h5CallBackName;
    public ImageView unusedImageView;
    public String richTextUnused;

    /**
     * Opens in the same window, because createWindow is called with multiWindow false.
     */
    public static BaseH5FragmentWithTitle newInstance(String url) {
        return createWindow(url, false);
    }

    public static KidH5FragmentWithTitle newInstance(Bundle args) {
        BaseH5FragmentWithTitle fragment = new BaseH5FragmentWithTitle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment createContentFragment(Bundle bundle) {
        return BaseH5Fragment.getInstance(bundle, this);
    }

    /**
     * Builds the argument bundle from WebRouteParams carrying the url, then adds the
     * "new_h5_window" flag next to it.
     */
    public static BaseH5FragmentWithTitle createWindow(String url, boolean multiWindow) {
        WebRouteParams params = new WebRouteParams();
        params.setUrl(url);
        Bundle bundle = params.toBundle();
        bundle.putBoolean("new_h5_window", multiWindow);
        BaseH5FragmentWithTitle fragment = new BaseH5FragmentWithTitle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing for "1". Otherwise it appends a 46dp square icon with 12dp padding to
     * rightLayout, so rightLayout must already be bound by initView.
     */
    public void addCommentButton(String hide) {
        if (TextUtils.equals(hide, "1")) {
            return;
        }
        commentButton = new ImageView(mContext);
        commentButton.setPadding(DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f),
                DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(46.0f), DisplayUtils.dpToPx(46.0f));
        rightLayout.addView(commentButton, layoutParams);
        commentButton.setImageResource(R.drawable.comment_icon);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebView webView = getWebview();
                String currentUrl = webView.getUrl();
                // Prefers the WebView's live URL and title. When either is empty, the link and the
                // title both fall back to webUrl through the helpers below.
                String link = TextUtils.isEmpty(webView.getUrl()) ? getLinkUrl(BaseH5FragmentWithTitle.this) : currentUrl;
                String currentTitle = webView.getTitle();
                String title = TextUtils.isEmpty(webView.getTitle()) ? getTitleName(BaseH5FragmentWithTitle.this) : currentTitle;
                Router.getInstance().build("comment").withString("title", title)
                        .withString("link", link).navigation(getHostContext(BaseH5FragmentWithTitle.this));
            }
        });
    }

    /**
     * The static helpers read fields of the given fragment, which lets the anonymous click
     * listener reach them through BaseH5FragmentWithTitle.this.
     */
    private static Context getHostContext(BaseH5FragmentWithTitle data) {
        return data.mContext;
    }

    private static String getTitleName(BaseH5FragmentWithTitle data) {
        return data.webUrl;
    }

    private static String getLinkUrl(BaseH5FragmentWithTitle data) {
        return data.webUrl;
    }

    @Override
    public void controlRightAction(Bundle data) {
        super.controlRightAction(data);
        String button1 = data.getString("button1");
        String button2 = data.getString("button2");
        String button0 = data.getString("button0");
        if (!TextUtils.isEmpty(button1) || !TextUtils.isEmpty(button2) || !TextUtils.isEmpty(button0)) {
            if (commentButton != null) {
                commentButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean enableShareModify(String url, boolean share) {
        String cmd = UrlUtils.getQueryParam(url, "cmd");
        String shareType = UrlUtils.getQueryParam(url, "shareType");
        boolean isShareCmd = TextUtils.equals(cmd, "share") && TextUtils.equals(shareType, "1");
        return isShareCmd || share;
    }

    /**
     * Runs for every navigated URL and reuses the same three handlers as initView. An empty URL
     * returns early, so the current state is kept.
     */
    private void applyUrlParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        String hideFeedback = UrlUtils.getQueryParam(url, "hideFeedback");
        String hideTitle = UrlUtils.getQueryParam(url, "hideTitle");
        String statusBarColor = UrlUtils.getQueryParam(url, "statusBarColor");
        updateTitleVisibility(hideTitle);
        applyTitleBarStyle(statusBarColor);
        updateFeedbackVisibility(hideFeedback);
    }

    private void updateFeedbackVisibility(String hideFeedback) {

        // The comment button is only managed when AppConfig.isThbApp() is true. In other apps it
        // is never created or changed.
        if (!AppConfig.isThbApp()) {
            return;
        }

        if (TextUtils.equals(hideFeedback, "1")) {// 隐藏
            if (commentButton != null) {
                commentButton.setVisibility(View.GONE);
            }
        } else {
            if (commentButton != null) {
                commentButton.setVisibility(View.VISIBLE);
            } else {
                // Reached only when hideFeedback is not "1", so the early return inside
                // addCommentButton never fires from this path.
                addCommentButton(hideFeedback);
            }
        }
    }

    private void updateTitleVisibility(String hideTitle) {
        // Only the exact string "1" hides the title. Null, empty or any other value makes it
        // visible.
        this.hideTitle = TextUtils.equals(hideTitle, "1");
        if (this.hideTitle) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    private void registerFeedbackReceiver() {
        // Registers the receiver through LocalBroadcastManager, so only broadcasts sent through
        // the same manager in this process reach it.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
        feedbackReceiver = new HideFeedbackReceiver();
        IntentFilter filter = new IntentFilter("hideFeedback");
        instance.registerReceiver(feedbackReceiver, filter);
    }

    @Override
    public int bindLayoutId() {
        // Full-page mode and normal mode each get their own layout. Both must contain every id
        // looked up in initView.
        if (isFullPageMode()) {
            return R.layout.common_activity_h5_full_page_withtitleid;
        } else {
            return R.layout.common_activity_h5_page_withtitleid;
        }
    }

    private void setRichText(String richText) {
        this.richText = richText;
    }

    @Override
    public void initData(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        registerFeedbackReceiver();
    }

    @Override
    public void initView(@Nullable View contentView) {
        super.initView(contentView);
        // These casts assume the ids in the layout chosen by bindLayoutId have these view types. A
        // missing id would fail at the setScaleType and setPadding calls below.
        titleFrame = (FrameLayout) contentView.findViewById(R.id.fl_title);
        titleLayout = (LinearLayout) contentView.findViewById(R.id.ll_title_layout);
        titleText = (TypeFaceTextView) contentView.findViewById(R.id.tv_h5_title);
        cancelButton = (ImageView) contentView.findViewById(R.id.iv_h5_cancel);
        backButton = ((ImageView) contentView.findViewById(R.id.iv_h5_back));
        shareButton = ((ImageView) contentView.findViewById(R.id.iv_h5_share));
        titleBottomLine2 = contentView.findViewById(R.id.title_bottom_line);
        rightLayout = ((LinearLayout) contentView.findViewById(R.id.right_layout));
        rightButton1 = ((ImageView) contentView.findViewById(R.id.iv_h5_right_1));
        rightButton2 = ((ImageView) contentView.findViewById(R.id.iv_h5_right_2));
        rightButton1.setScaleType(ImageView.ScaleType.FIT_XY);
        rightButton1.setPadding(DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f),
                DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f));
        rightButton2.setScaleType(ImageView.ScaleType.FIT_XY);
        rightButton2.setPadding(DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f),
                DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f));
        shareButton.setScaleType(ImageView.ScaleType.FIT_XY);
        shareButton.setPadding(DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f),
                DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f));

        rightTextView = ((TypeFaceTextView) contentView.findViewById(R.id.iv_h5_right_tv));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so this 30 is a raw pixel gap, unlike the dp-converted paddings
        // above.
        layoutParams.setMargins(0, 0, 30, 0);
        rightTextView.setLayoutParams(layoutParams);

        String hideFeedback = null;
        String hideTitle = null;
        String statusBarColor = null;

        Bundle data = getArguments();
        // An empty bundle keeps the getString calls below free of null checks. Each key then reads
        // as null, and the branch depends only on isHostedInActivity.
        if (data == null) {
            data = new Bundle();
        }

        // When the fixed argument key holds "kwh5", or the fragment is not hosted in an activity,
        // the flags come from the query string of webUrl. Otherwise they come from same-named
        // entries in the arguments bundle.
        if (TextUtils.equals("kwh5", data.getString("UkFXX1BBVEg"))) {
            this.richText = UrlUtils.getQueryParam(this.webUrl, "richText");
            hideFeedback = UrlUtils.getQueryParam(this.webUrl, "hideFeedback");
            hideTitle = UrlUtils.getQueryParam(this.webUrl, "hideTitle");
            statusBarColor = UrlUtils.getQueryParam(this.webUrl, "statusBarColor");
        } else if (!isHostedInActivity()) {
            this.richText = UrlUtils.getQueryParam(this.webUrl, "richText");
            hideFeedback = UrlUtils.getQueryParam(this.webUrl, "hideFeedback");
            hideTitle = UrlUtils.getQueryParam(this.webUrl, "hideTitle");
            statusBarColor = UrlUtils.getQueryParam(this.webUrl, "statusBarColor");
        } else {
            this.richText = data.getString("richText");
            hideFeedback = data.getString("hideFeedback");
            hideTitle = data.getString("hideTitle");
            statusBarColor = data.getString("statusBarColor");
        }

        // Applied in this order: title visibility, then bar style, then feedback button. Missing
        // flags (null) show the title, pick the style from getStatusState, and show or create the
        // comment button in the app where it is managed.
        updateTitleVisibility(hideTitle);
        applyTitleBarStyle(statusBarColor);
        updateFeedbackVisibility(hideFeedback);
    }

    public void applyTitleBarStyle(String statusBarColor) {
        // The value is saved before the activity check, so a call made while detached still takes
        // effect on the next setTranslucentStatusBar.
        this.statusBarColor = statusBarColor;

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (TextUtils.isEmpty(statusBarColor)) {
            // With no explicit colour, the base class status state chooses the look. State 16 gets
            // white icons and the gradient background, state 256 only swaps in the transparent
            // background, and any other state gets black icons on the white background.
            int status = getStatusState();

            if (status == 16) {
                cancelButton.setColorFilter(Color.WHITE);
                shareButton.setColorFilter(Color.WHITE);
                backButton.setColorFilter(Color.WHITE);
                titleText.setTextColor(Color.WHITE);
                titleBottomLine2.setVisibility(View.GONE);
                titleBottomLine2.setBackgroundResource(com.daldenia.component.R.drawable.titlebar_gradient_bg);

                TitleBarUtils.applyGradientBackground(activity, titleLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);
            } else if (status == 256) {//透明沉浸式

                TitleBarUtils.applyBackground(activity, titleLayout, com.daldenia.component.R.drawable.titlebar_transparent_bg, true);

            } else {
                cancelButton.setColorFilter(Color.BLACK);
                shareButton.setColorFilter(Color.BLACK);
                backButton.setColorFilter(Color.BLACK);
                titleText.setTextColor(Color.BLACK);
                titleBottomLine2.setVisibility(View.GONE);

                TitleBarUtils.applyBackground(activity, titleLayout, com.daldenia.component.R.drawable.titlebar_white_bg, true);
            }
        } else {
            // Any non-empty value gives the white-on-gradient look. The value is not parsed as a
            // colour; "1" selects dark status-bar mode and anything else, such as "#ff0000",
            // selects light mode.
            cancelButton.setColorFilter(Color.WHITE);
            shareButton.setColorFilter(Color.WHITE);
            backButton.setColorFilter(Color.WHITE);
            titleText.setTextColor(Color.WHITE);
            titleBottomLine2.setVisibility(View.GONE);
            titleBottomLine2.setBackgroundResource(com.daldenia.component.R.drawable.titlebar_gradient_bg);

            TitleBarUtils.applyGradientBackground(activity, titleLayout, com.daldenia.component.R.drawable.titlebar_gradient_bg, true);

            if ("1".equals(statusBarColor)) {
                StatusBarHelper.setDarkMode(activity);
            } else {
                StatusBarHelper.setLightMode(activity);
            }
        }
    }

    public String getRichText() {
        // Never returns null: a missing rich text comes back as "".
        return this.richText != null ? richText : "";
    }

    @Override
    public void setTranslucentStatusBar() {
        super.setTranslucentStatusBar();
        // The base call can change the bar, so the saved style is applied again afterwards.
        applyTitleBarStyle(statusBarColor);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        //noinspection ConstantConditions
        switch (newConfig.orientation) {
            // Portrait leaves full screen and landscape enters it. Other orientation values leave
            // the window flags as they are.
            case Configuration.ORIENTATION_PORTRAIT:
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, while mContext is still usable, so the local manager
        // does not keep a reference to the receiver.
        if (feedbackReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(feedbackReceiver);
        }
        super.onDestroy();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // The title comes back only if the page did not ask to hide it. The orientation is then
        // locked to portrait again after the sensor rotation allowed in onShowCustomView.
        if (!hideTitle) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        super.onPageStarted(view, url);
        // Reapplies the page flags from each started page's URL, so a page can change the title
        // bar through its own query.
        applyUrlParams(url);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Hides the title so the custom view (such as a full-screen video) has the whole screen,
        // and lets the sensor rotate it.
        titleLayout.setVisibility(View.GONE);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public synchronized boolean onShowFileChooser(WebView webView,
                                                  ValueCallback<Uri[]> filePathCallback,
                                                  WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        // Launches the album chooser before saving the callback and delegating to super. The
        // result arrives later in onActivityResult under REQUEST_FILE_CHOOSER.
        AlbumManager.getInstance().setOptions(buildMediaOptions(acceptTypes)).startChooser(getActivity(), REQUEST_FILE_CHOOSER);

        filePathCallbacks = filePathCallback;
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public synchronized void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        // The legacy path gets a single accept type, wrapped in an array so both paths share
        // buildMediaOptions.
        String[] acceptTypes = new String[]{acceptType};
        AlbumManager.getInstance().setOptions(buildMediaOptions(acceptTypes)).startChooser(getActivity(), REQUEST_FILE_CHOOSER);
        this.filePathCallback = filePathCallback;
        super.openFileChooser(filePathCallback, acceptType, capture);
    }

    /**
     * Maps the page's accept types to album options. For example, null or an empty array gives all
     * types with capture, and ["image/png","video/mp4"] gives images with capture plus videos.
     * ["application/pdf"] matches nothing and falls back to all types with capture.
     */
    private AlbumMediaOptions buildMediaOptions(String[] acceptTypes) {
        AlbumMediaOptions.Builder builder = new AlbumMediaOptions.Builder();
        boolean hasSpecifiedType = false;
        if (acceptTypes == null || acceptTypes.length == 0) {
            builder.allowAllTypes();
            builder.enableCapture();
        } else {
            for (String type : acceptTypes) {
                if (TextUtils.isEmpty(type) || TextUtils.equals(type, "*/*")) {
                    builder.allowAllTypes();
                    builder.enableCapture();
                    hasSpecifiedType = true;
                    break;
                } else if (type.startsWith("image/")) {
                    builder.allowImages();
                    builder.enableCapture();
                    hasSpecifiedType = true;
                } else if (type.startsWith("video/")) {
                    builder.allowVideos();
                    hasSpecifiedType = true;
                }
            }
            if (!hasSpecifiedType) {
                builder.allowAllTypes();
                builder.enableCapture();
            }
        }
        return builder.build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            Photo photo = null;
            if (data != null) {
                photo = AlbumManager.getPhotoFromResult(data);
            }
            Uri uri = null;
            if (photo != null) {
                // A Uri built from the media id is preferred, and the file-path Uri is the
                // fallback.
                if (photo.getMediaUriOfId() != null) {
                    uri = photo.getMediaUriOfId();
                } else {
                    uri = photo.getMediaUriOfPath();
                }
            }
            // A cancelled or empty pick still answers each stored callback with null. WebView
            // expects every file-chooser callback to be answered.
            if (uri == null) {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                }
                return;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uri);
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(new Uri[]{uri});
            }
        }
        // Request code 5 results go to the JavaScript function named by setH5CallBack, as a
        // single-quoted string argument. With data "it's" and callback name cb, the page runs
        // cb('it\'s'). No name, or no data intent, means nothing is sent.
        if (data != null && requestCode == 5 && !TextUtils.isEmpty(h5CallBackName)) {
            // Below KitKat, evaluateJavascript does not exist, so the call goes through a
            // javascript: URL.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                String jsonText = data.getStringExtra("data") != null ? data.getStringExtra("data") : "";
                jsonText = escapeJsString(jsonText);
                getWebview().loadUrl(String.format("javascript:" + h5CallBackName
                        + "('%s')", jsonText));
            } else {
                String jsonText = data.getStringExtra("data") != null ? data.getStringExtra("data") : "";
                jsonText = escapeJsString(jsonText);
                getWebview().evaluateJavascript(String.format("javascript:" + h5CallBackName
                        + "('%s')", jsonText), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

    // Keeps the text inside the single-quoted JavaScript string literal
    private static String escapeJsString(String text) {
        // Backslashes are doubled first; if they were doubled after the other replacements, the
        // backslashes those replacements add would be doubled too. Example: a\b'c becomes a\\b\'c.
        return text.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URLs marked kwtarget=blank skip the flag update, so the current title bar stays as it
        // is. Every URL is still passed to super, which decides the return value.
        if (!TextUtils.isEmpty(url) && !url.contains("kwtarget=blank")) {
            applyUrlParams(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void setH5CallBack(String h5CallBackName) {
        // Sets the function name that onActivityResult calls for request code 5. Null or empty
        // turns that relay off.
        this.h5CallBackName = h5CallBackName;
    }
}
