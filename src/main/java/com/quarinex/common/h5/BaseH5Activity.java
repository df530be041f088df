/*
 * Hosts a web page in an activity whose native title bar is set up from launch parameters and then
 * from the query parameters of each page the web view loads. On creation it finds the title bar
 * views, registers a local broadcast receiver for feedback-icon hiding, and reads richText,
 * hideFeedback, hideTitle and statusBarColor either from the launch URL or from plain intent
 * extras. Page starts and eligible URL overrides rerun the same title, status-bar and feedback
 * handling, so the bar follows navigation. File chooser requests from the page open the album
 * picker with ALBUM_PICTURE, and onActivityResult answers the stored web callback; a result for
 * request code 5 is passed to the page function named by h5CallBack.
 */
package com.quarinex.common.h5;

import android.annotation.SuppressLint;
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
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.model.Photo;
import com.quarinex.component.h5.KidH5Activity;
import com.quarinex.component.util.ViewUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.font.TypeFaceTextView;
import com.quarinex.router.Router;
import com.daldenia.component.R;
import com.quarinex.common.utils.TitleBarUtils;

import activity.ActivityHelper;
import app.ui.DisplayUtils;

public class BaseH5Activity extends KidH5Activity {
    public ImageView ivH5Cancel;
    public ImageView ivH5Share;
    public ImageView ivH5Back;
    public FrameLayout flTitle;
    public LinearLayout llTitle;
    public LinearLayout rightLayout;
    public TypeFaceTextView tvH5Title,tvRight0;
    public ImageView mIvRight1, mIvRight2;
    public static final int TAKE_PICTURE = 1;
    /**
     * Request code given to the album picker by both chooser methods and matched in
     * onActivityResult.
     */
    public static final int ALBUM_PICTURE = 2;
    public static final int APPLY_PERMISSION = 3;
    /**
     * Name of the page function called with the result for request code 5; when null or empty, no
     * call is made.
     */
    public String h5CallBack;
    public View titleBottomLine;
    public ImageView ivRightComment;

    /**
     * Value read in onCreate; when it is "1", hideFeedback keeps the comment icon hidden whatever
     * later URLs or broadcasts say.
     */
    public String hideFeedback;
    public HideFeedbackReceiver receiver;
    /**
     * Set by hideTitle and read by onHideCustomView, so leaving full-screen content does not bring
     * back a title the page asked to hide.
     */
    public boolean isHideTitle;
    public String richText;
    public ImageView mIvClose;
    public String bankcardPic;
    public String statusBarColor;
    public Uri mCameraPicUri = null;


    @Override
    public boolean enableShareModify(String url, boolean canModifyTitle) {
        String cmd = ViewUtils.getUrlParam(url, "cmd");
        boolean resultCmd = TextUtils.equals(cmd, "share");
        String shareType = ViewUtils.getUrlParam(url, "shareType");
        boolean resultShareType = TextUtils.equals(shareType, "1");
        return (resultCmd && resultShareType) || canModifyTitle;
    }

    @Override
    public int createContentView() {
        // onCreate uses the found views without null checks, so either layout needs the title view
        // IDs looked up there.
        if(isTitleSpecial()) {
            return R.layout.common_activity_h5_full_page_withtitleid;
        } else {
            return R.layout.common_activity_h5_page_withtitleid;
        }
    }

    @Override
    public Fragment createInnerFragment(Bundle bundle) {
        return BaseH5Fragment.getInstance(bundle, this);
    }

    @Override
    public void controlRightAction(Bundle bundle) {
        // After the base class handles the buttons, any non-empty button0, button1 or button2
        // entry hides the comment icon so it does not show beside page-defined buttons.
        super.controlRightAction(bundle);
        String button0 = bundle.getString("button0");
        String button1 = bundle.getString("button1");
        String button2 = bundle.getString("button2");
        if(!TextUtils.isEmpty(button0) || !TextUtils.isEmpty(button1) || !TextUtils.isEmpty(button2)) {
            if(ivRightComment != null){
                ivRightComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, since Android rejects window features requested after
        // the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        // The receiver registered here is unregistered in onDestroy.
        initBroadcast();
        flTitle = findViewById(R.id.fl_title);
        llTitle = findViewById(R.id.ll_title_layout);
        tvH5Title = findViewById(R.id.tv_h5_title);
        mIvClose = findViewById(R.id.iv_h5_cancel);
        ivH5Back = findViewById(R.id.iv_h5_back);
        ivH5Share = findViewById(R.id.iv_h5_share);
        titleBottomLine = findViewById(R.id.title_bottom_line);
        rightLayout = findViewById(R.id.right_layout);

        mIvRight1 = findViewById(R.id.iv_h5_right_1);
        mIvRight2 = findViewById(R.id.iv_h5_right_2);
        // The 12dp padding shrinks each icon inside its view; FIT_XY then stretches the drawable
        // to fill the padded area.
        int padding = DisplayUtils.dpToPx(12.0F);
        mIvRight1.setScaleType(ImageView.ScaleType.FIT_XY);
        mIvRight1.setPadding(padding, padding, padding, padding);
        mIvRight2.setScaleType(ImageView.ScaleType.FIT_XY);
        mIvRight2.setPadding(padding, padding, padding, padding);
        ivH5Share.setScaleType(ImageView.ScaleType.FIT_XY);
        ivH5Share.setPadding(padding, padding, padding, padding);




        tvRight0 = findViewById(R.id.iv_h5_right_tv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // setMargins takes pixels, so this 30 is not scaled by screen density.
        layoutParams.setMargins(0,0,30,0);
        tvRight0.setLayoutParams(layoutParams);
        // When the launch extra under this key equals "kwh5", the four settings are query
        // parameters of key_web_url; otherwise each is an intent extra of the same name. Both
        // branches apply them in the same order.
        if (TextUtils.equals("kwh5", getIntent().getStringExtra("UkFXX1BBVEg"))) {
            String url = getIntent().getStringExtra("key_web_url");
            richText = ViewUtils.getUrlParam(url, "richText");
            hideFeedback = ViewUtils.getUrlParam(url, "hideFeedback");
            String hideTitle = ViewUtils.getUrlParam(url, "hideTitle");
            String statusBarColor =ViewUtils.getUrlParam(url, "statusBarColor");
            initRightTv(hideFeedback);
            hideTitle(hideTitle);
            setStatusBarColor(statusBarColor);
        } else {
            richText = getIntent().getStringExtra("richText");
            hideFeedback = getIntent().getStringExtra("hideFeedback");
            String hideTitle = getIntent().getStringExtra("hideTitle");
            String statusBarColor = getIntent().getStringExtra("statusBarColor");
            initRightTv(hideFeedback);
            hideTitle(hideTitle);
            setStatusBarColor(statusBarColor);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onHideCustomView() {
        // Restores the title only if the page did not ask to hide it, then locks portrait again.
        super.onHideCustomView();
        if(!isHideTitle){
            llTitle.setVisibility(View.VISIBLE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // While full-screen content is shown the title is hidden and the sensor may rotate the
        // screen.
        super.onShowCustomView(view, callback);
        llTitle.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen; portrait clears that and forces the status bar back.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unused")
    private void setRichText(String url){
        richText = url;
    }

    public String getRichText(){
        // Never returns null; an unset value gives the empty string.
        return richText == null ? "" : richText;
    }

    public void initRightTv(String hide){
        // Only "1" skips the icon; any other value, null included, builds a 46dp icon and appends
        // it to rightLayout. Each call adds another icon, so hideFeedback calls this only when
        // ivRightComment is still null.
        if (TextUtils.equals(hide, "1")){
            return;
        }else {
            ivRightComment = new ImageView(this);
            int padding = DisplayUtils.dpToPx(12.0F);
            ivRightComment.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(46.0F), DisplayUtils.dpToPx(46.0F));
            rightLayout.addView(ivRightComment,layoutParams);
            ivRightComment.setImageResource(R.drawable.comment_icon);
            ivRightComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebView webView = getWebview();
                    if (webView != null){
                        String url = webView.getUrl();
                        // When the web view reports nothing, both link and title fall back to the
                        // launch key_web_url, so the title can end up being the URL.
                        if (TextUtils.isEmpty(webView.getUrl())){
                            url = getIntent().getExtras().getString("key_web_url");
                        }
                        String title = webView.getTitle();
                        if (TextUtils.isEmpty(webView.getTitle())){
                            title = getIntent().getExtras().getString("key_web_url");
                        }
                        Router.getInstance().build("comment")
                                .withString("title", title)
                                .withString("link", url)
                                .navigation(BaseH5Activity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url) {
        super.onPageStarted(webView, url);
        // Each page start reapplies the title, status bar and feedback settings from the new URL.
        handleUrl(url);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String cmd = ViewUtils.getUrlParam(url, "cmd");
        // Only URLs without kwtarget=blank and with no cmd or cmd=share reach handleUrl; for
        // example ?cmd=share&hideTitle=1 hides the title. The return value always comes from the
        // base class.
        if(!TextUtils.isEmpty(url) && !url.contains("kwtarget=blank") && (TextUtils.isEmpty(cmd) || TextUtils.equals(cmd, "share"))) {
            handleUrl(url);
        }
        return super.shouldOverrideUrlLoading(view,url);
    }

    private void handleUrl(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        // A missing parameter is treated as "not 1" by hideTitle, so a URL without hideTitle shows
        // the title again even if an earlier page hid it.
        String hide = ViewUtils.getUrlParam(url, "hideFeedback");
        String hideTitle = ViewUtils.getUrlParam(url, "hideTitle");
        String statusBarColor =ViewUtils.getUrlParam(url, "statusBarColor");
        hideTitle(hideTitle);
        setStatusBarColor(statusBarColor);
        hideFeedback(hide);
    }

    public void setH5CallBack(String h5CallBack) {
        this.h5CallBack = h5CallBack;
    }

    public void setStatusBarColor(String color){
        // With no color given, the look follows getStatusState.
        if(TextUtils.isEmpty(color)){
            int statusState = getStatusState();
            // 16 selects the gradient bar with white icons, 256 the transparent bar with icon
            // colors untouched, and any other state the white bar with black icons.
            if (statusState == 16) {
                mIvClose.setColorFilter(Color.WHITE);
                ivH5Share.setColorFilter(Color.WHITE);
                ivH5Back.setColorFilter(Color.WHITE);
                tvH5Title.setTextColor(Color.WHITE);
                titleBottomLine.setVisibility(View.GONE);
                TitleBarUtils.setGradientTitleBar(this, llTitle, R.drawable.titlebar_gradient_bg, true);
            } else if (statusState == 256) {
                TitleBarUtils.setPlainTitleBar(this, llTitle, R.drawable.titlebar_transparent_bg, true);
            } else {
                mIvClose.setColorFilter(Color.BLACK);
                ivH5Share.setColorFilter(Color.BLACK);
                ivH5Back.setColorFilter(Color.BLACK);
                tvH5Title.setTextColor(Color.BLACK);
                titleBottomLine.setVisibility(View.GONE);
                TitleBarUtils.setPlainTitleBar(this, llTitle, R.drawable.titlebar_white_bg, true);

            }
        }else{
            // Any non-empty color gives the gradient bar with white icons; then "1" selects dark
            // mode for the status bar and any other value, such as "ff0000", light mode.
            mIvClose.setColorFilter(Color.WHITE);
            ivH5Share.setColorFilter(Color.WHITE);
            ivH5Back.setColorFilter(Color.WHITE);
            tvH5Title.setTextColor(Color.WHITE);
            titleBottomLine.setVisibility(View.GONE);
            TitleBarUtils.setGradientTitleBar(this, llTitle, R.drawable.titlebar_gradient_bg, true);
            if("1".equals(color)){
                StatusBarHelper.setDarkMode(this);
            }else {
                StatusBarHelper.setLightMode(this);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Prefers the photo's id-based media URI, falls back to its path-based URI, and stays null
        // when no photo came back.
        if (requestCode == ALBUM_PICTURE) {
            Photo photo = null;
            if (data != null) {
                photo = AlbumManager.getResultPhoto(data);
            }
            Uri uri = photo != null ? photo.getMediaUriOfId() != null ? photo.getMediaUriOfId() : photo.getMediaUriOfPath() : null;
            // On cancel or an empty pick both stored callbacks get null, so the page's file input
            // completes with no file.
            if (uri == null)
            {
                if (uploadMsg != null) {
                    uploadMsg.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                return;
            }
            // Whichever callback the chooser stored is answered: the older one with a single URI,
            // the newer one with a one-element array.
            if (uploadMsg != null) {
                uploadMsg.onReceiveValue(uri);
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            }
        }
        // Needs non-null data, request code 5 and a callback name; the "data" extra, or "" when
        // absent, is escaped and quoted into the call. For h5CallBack "onDone" and data it's, the
        // script is onDone('it\'s').
        if (data != null && requestCode == 5 && !TextUtils.isEmpty(h5CallBack)) {
            // evaluateJavascript exists only from KitKat, so older systems run the script as a
            // javascript: URL through loadUrl.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                getWebview().loadUrl(String.format("javascript:" + h5CallBack + "('%s')", escapeJs(data.getStringExtra("data") != null ? data.getStringExtra("data") : "")));
            } else {
                getWebview().evaluateJavascript(String.format("javascript:" + h5CallBack + "('%s')", escapeJs(data.getStringExtra("data") != null ? data.getStringExtra("data") : "")), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        }
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void initBroadcast() {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new HideFeedbackReceiver();
        IntentFilter intentFilter = new IntentFilter("hideFeedback");
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }

    private void hideTitle(String hide) {
        // Only exactly "1" hides the title; null or any other value shows it.
        isHideTitle = TextUtils.equals(hide, "1");
        if (isHideTitle) {
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
    }

    private void hideFeedback(String hide) {
        // Either the new value or the launch value being "1" hides the icon; launch hideFeedback=1
        // with URL hideFeedback=0 stays hidden.
        if (TextUtils.equals(hide, "1") || TextUtils.equals(hideFeedback, "1")) {
            if (null!=ivRightComment){
                ivRightComment.setVisibility(View.GONE);
            }
        } else {
            if (ivRightComment != null) {
                ivRightComment.setVisibility(View.VISIBLE);
            }else {
                // Reached with hide not "1", so initRightTv builds and shows a new icon.
                initRightTv(hide);
            }
        }
    }

    /**
     * The private constructor lets only this activity create the receiver; it acts on action
     * "hideFeedback" and passes its "hide" extra on.
     */
    public class HideFeedbackReceiver extends BroadcastReceiver {

        private HideFeedbackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("hideFeedback".equals(intent.getAction())){
                String hide = intent.getStringExtra("hide");
                hideFeedback(hide);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Set by the chooser methods and answered in onActivityResult once the album picker returns.
     */
    public ValueCallback<Uri> uploadMsg;
    public ValueCallback<Uri[]> filePathCallback;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public synchronized boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Null chooser params become null accept types, which createAlbumOptions treats as show
        // all.
        String[] acceptTypes = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        AlbumManager.getInstance().setOptions(createAlbumOptions(acceptTypes)).startForResult(this, ALBUM_PICTURE);
        // Stored after the picker starts; the answer comes later in onActivityResult.
        this.filePathCallback = filePathCallback;
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public synchronized void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The single accept type is wrapped in an array so the same filtering rules apply.
        AlbumMediaOptions options = createAlbumOptions(new String[]{acceptType});
        AlbumManager.getInstance().setOptions(options).startForResult(this, ALBUM_PICTURE);
        this.uploadMsg = uploadMsg;
        super.openFileChooser(uploadMsg, acceptType, capture);
    }

    private AlbumMediaOptions createAlbumOptions(String[] filterType) {
        AlbumMediaOptions.Builder builder = new AlbumMediaOptions.Builder();
        // No accept types means all media with image defaults.
        if (filterType == null || filterType.length <= 0) {
            builder.showAll();
            builder.withImageDefaults();
        } else {
            boolean sync = false;
            for (String filter : filterType) {
                if (TextUtils.isEmpty(filter) || TextUtils.equals(filter, "*/*")) {
                    builder.showAll();
                    builder.withImageDefaults();
                    sync = true;
                    break;
                }

                if (filter.startsWith("image/")) {
                    builder.showImage();
                    builder.withImageDefaults();
                    sync = true;
                } else if (filter.startsWith("video/")) {
                    builder.showVideo();
                    sync = true;
                }
            }

            // No entry matched, as with ["application/pdf"], so all media are shown rather than an
            // empty filter.
            if (!sync) {
                builder.showAll();
                builder.withImageDefaults();
            }
        }
        return builder.build();
    }


}
