/*
 * Hosts an H5 page as a child fragment beneath a native title bar, and styles and drives that bar
 * from the start URL and from calls the page makes. initData reads the start URL and derives
 * naviType from its naviType query parameter. initView binds the title views, adjusts the layout
 * for the scroll-gradient mode, and adds the content fragment under a fixed tag. Many public
 * methods look that child up by tag and forward to it when it is a KidH5Fragment. The
 * WebViewListener callbacks run the other way, letting the page set titles, right-hand buttons,
 * share visibility, colours and scroll-driven transparency, with titles cached per URL in
 * titleMap.
 */
package com.quarinex.component.h5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarinex.component.R;
import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.component.dialog.ConfirmDialog;
import com.quarinex.component.function.net.KidException;
import com.quarinex.component.interceptor.Interceptor;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.router.WebRouteParams;
import com.quarinex.common.utils.KeyboardUtils2;
import com.quarinex.component.util.ImageWithBarBean;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.component.util.SettingsUtil;
import com.quarinex.component.util.StatusBarUtils;
import com.quarinex.component.util.TextFormatUtils;
import com.quarinex.component.util.ViewUtils;
import com.tencent.mm.opensdk.modelbiz.WXInvoiceAuthInsert;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此Fragment内含一个titleview和一个同样是Fragment的内容区域
 */
public class KidH5FragmentWithTitle extends KidBaseFragment
        implements View.OnClickListener, WebViewListener {

    /**
     * Navigation styles held in naviType. parseNaviType maps the URL values "1", "2" and "3" to
     * these constants, so the query value is never stored as it stands.
     */
    public static final int NAVI_TYPE_SOLID = 1;
    /**
     * Default style, used when naviType is absent or unrecognised. In the normal layout it also
     * hides the title divider line.
     */
    public static final int NAVI_TYPE_GRADIENT = 16;
    /**
     * Full-page style: the full-page layout is used, the status bar is translucent, and the title
     * bar starts transparent and fades in as the page scrolls.
     */
    public static final int NAVI_TYPE_GRADUAL = 256;
    /**
     * 标题内容
     */
    private TextView tvTitle;
    /**
     * 分享按钮
     */
    private ImageView ivShare;
    /**
     * 关闭页面按钮
     */
    private ImageView ivCancel;
    /**
     * 返回按钮
     */
    private ImageView ivBack;

    /**
     * Two page-configurable right-hand slots, each a text/icon pair. controlRightAction fills slot
     * 1 from "button0" and slot 2 from "button1", and only one view of a pair is shown at a time.
     */
    private ImageView ivRight1;
    private ImageView ivRight2;
    /**
     * Only tinted by applyMainColor and exposed through getRightTv; nothing else in this class
     * sets its text or listener.
     */
    private TextView tvRight;
    private TextView tvRight1;
    private TextView tvRight2;

    /**
     * 该Fragment的content区域Fragment tag
     */
    private final String contentFragmentTag = "H5_CONTENT_FRAGMENT_TAG";
    /**
     * 标题
     */
    private String title;
    /**
     * 标题也并不是一成不变的,一个H5部分页面标题可能不一致
     */
    private Map<String, String> titleMap;
    /**
     * 标题
     */
    private View titleView;
    /**
     * Optional backdrop view behind the title bar. When a gradual config is applied, it carries
     * the coloured background and its alpha does the fading, so titleView can stay fully opaque
     * with a transparent background.
     */
    private View fakeView;
    /**
     * 标题分隔线
     */
    private View titleBottomLine;
    /**
     * 页面初始url
     */
    public String webUrl;
    private boolean hasGradualBg; //渐变背景由fakeView承载
    private boolean titleVisible = true;//渐变颜色，页面滚动之后title是否可见

    /**
     * 导航样式，取自url参数naviType
     * <p>
     * 支持的样式：纯色背景1，渐变16，滚动渐变背景256
     */
    private int naviType;

    /**
     * Builds one right-hand slot from a JSON string sent by the page, using the keys title,
     * titleColor, icon, link, method and methodAlways. Text takes priority over an icon, and if
     * neither is given both views are hidden and lose their listeners. Empty input, a missing view
     * or malformed JSON leaves the slot as it was.
     */
    private void configureRightButton(TextView titleBtn, ImageView iconBtn, String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        if (titleBtn == null || iconBtn == null) {
            return;
        }
        try {
            //由js端配置右侧按钮的文案、图标和点击行为
            JSONObject jsonObject = new JSONObject(jsonStr);
            final String title = jsonObject.optString("title");
            String titleColor = jsonObject.optString("titleColor");
            final String icon = jsonObject.optString("icon");
            final String link = jsonObject.optString("link");
            final String method = jsonObject.optString("method");
            final String methodAlways = jsonObject.optString("methodAlways");
            // On click, a non-empty link goes through the app interceptor, and otherwise a
            // non-empty method is loaded into the web view as a URL. methodAlways is loaded
            // afterwards in both cases, including when link is set.
            View.OnClickListener rightListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(link)) {
                        // The Interceptor passed as the last argument opens whatever URL it
                        // receives as a new "kwh5" route built from WebRouteParams, and returns
                        // true.
                        InternalManager.getInstance()
                                .getInterceptor()
                                .intercept(
                                        KidH5FragmentWithTitle.this,
                                        link,
                                        null,
                                        new Interceptor() {
                                            @Override
                                            public boolean intercept(
                                                    ContextProvider contextProvider,
                                                    final String url,
                                                    String flag,
                                                    Interceptor next) {
                                                WebRouteParams params = new WebRouteParams();
                                                params.setUrl(url);
                                                InternalManager.getInstance()
                                                        .getRouter()
                                                        .kwOpenRouter(
                                                                contextProvider.provideContext(),
                                                                "kwh5",
                                                                params.toBundle());
                                                return true;
                                            }
                                        });
                    } else if (!TextUtils.isEmpty(method)) {
                        getWebview().loadUrl(method);
                    }
                    if (!TextUtils.isEmpty(methodAlways)) {
                        getWebview().loadUrl(methodAlways);
                    }
                }
            };
            // Example: {"title":"Help","icon":"x.png"} shows the text button with the listener and
            // hides the icon button, clearing its listener, so the icon is never loaded.
            if (!TextUtils.isEmpty(title)) {
                titleBtn.setText(title);
                if (!TextUtils.isEmpty(titleColor)) {
                    // A malformed titleColor is ignored and the current text colour is kept.
                    try {
                        titleBtn.setTextColor(Color.parseColor(titleColor));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                titleBtn.setOnClickListener(rightListener);
                titleBtn.setVisibility(View.VISIBLE);
                iconBtn.setOnClickListener(null);
                iconBtn.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(icon)) {
                // Clears any previous image first, so an old icon is not shown while Glide fetches
                // the new one.
                iconBtn.setImageResource(0);
                iconBtn.setVisibility(View.VISIBLE);
                iconBtn.setOnClickListener(rightListener);
                loadIconInto(icon, iconBtn);
                titleBtn.setOnClickListener(null);
                titleBtn.setVisibility(View.GONE);
            } else {
                iconBtn.setOnClickListener(null);
                iconBtn.setVisibility(View.GONE);
                titleBtn.setOnClickListener(null);
                titleBtn.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects "url,callbackName" and needs exactly two comma-separated parts. For ",onCard" the
     * parts are "" and "onCard": the callback name is stored on the content fragment, then the
     * method returns because the URL is empty. "url," splits into a single part, since split drops
     * trailing empty strings, so nothing happens at all.
     */
    private void handleWxInsertCard(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        String[] array = value.split(",");
        if (array.length != 2) {
            return;
        }

        //回调名称
        String methodName = array[1];
        if (!TextUtils.isEmpty(methodName)) {
            Fragment fragment = getContentFragment();
            if (fragment instanceof KidH5Fragment) {
                KidH5Fragment contentFragment = (KidH5Fragment) fragment;
                contentFragment.setWxInsertCardMethodName(methodName);
            }
        }

        //直接跳转的url
        String wxurl = array[0];
        if (TextUtils.isEmpty(wxurl)) {
            return;
        }
        String appid;
        // Any failure while reading the app id becomes a KidException. It is not caught here, so
        // it reaches whoever called kwSetKeyAndValue.
        try {
            appid = InternalManager.getInstance().getAppProxy().getThirdAccount().getWxAppid();
        } catch (Exception e) {
            throw new KidException("wxappid == null");
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid);
        WXInvoiceAuthInsert.Req req = new WXInvoiceAuthInsert.Req();
        req.url = wxurl;
        api.sendReq(req);
    }

    /**
     * Sharing is done entirely by the content fragment. This class only forwards the request with
     * argument 0.
     */
    private void openContentShare() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.openShare(0);
        }
    }

    /**
     * Registers the app id with the API and reports isWXAppInstalled, together with the page's
     * value, back to the content fragment. Nothing is reported if the child is not a
     * KidH5Fragment. A failure to get the app id throws KidException, as in handleWxInsertCard.
     */
    private void checkWxInstalled(String value) {
        String appid;
        try {
            appid = InternalManager.getInstance().getAppProxy().getThirdAccount().getWxAppid();
        } catch (Exception e) {
            throw new KidException("wxappid == null");
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appid, true);
        api.registerApp(appid);

        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.callBackForWxInstall(api.isWXAppInstalled(), value);
        }
    }

    /**
     * Applies a page-supplied title style. mainColor always tints the controls first, and then the
     * background is chosen by naviType: solid uses defaultBgColor, and gradient needs both start
     * and end colours for a left-to-right gradient. Color.parseColor throws on a bad colour
     * string, which stops the method part-way; setTitleConfig swallows that exception.
     */
    private void applyTitleConfig(TitleConfig titleConfig) {
        if (mContext == null) {
            return;
        }
        if (titleView == null) {
            return;
        }
        applyMainColor(titleConfig.getMainColor());
        if (naviType == NAVI_TYPE_SOLID) {
            if (!TextUtils.isEmpty(titleConfig.getDefaultBgColor())) {
                titleView.setBackgroundColor(Color.parseColor(titleConfig.getDefaultBgColor()));
            }
        } else if (naviType == NAVI_TYPE_GRADIENT) {
            if (!TextUtils.isEmpty(titleConfig.getStartBgColor())
                    && !TextUtils.isEmpty(titleConfig.getEndBgColor())) {
                GradientDrawable drawableBg =
                        new GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{
                                        Color.parseColor(titleConfig.getStartBgColor()),
                                        Color.parseColor(titleConfig.getEndBgColor())
                                });
                titleView.setBackground(drawableBg);
            }
        } else if (naviType == NAVI_TYPE_GRADUAL) {
            // In gradual mode the bar takes the colour but starts at alpha 0, so onScrollChanged
            // fades it in. With hideTitle or showTitle and a fakeView, the colour moves to
            // fakeView and titleView becomes transparent at alpha 1, which keeps its buttons
            // visible. hasGradualBg then sends later fades to fakeView. hideTitle also hides the
            // title text until the page has scrolled at least 20.
            if (!TextUtils.isEmpty(titleConfig.getGradualBgColor())) {
                titleView.setBackgroundColor(Color.parseColor(titleConfig.getGradualBgColor()));
                titleView.setAlpha(0);
                if (titleConfig.isHideTitle() && fakeView != null) {
                    fakeView.setAlpha(0);
                    fakeView.setBackgroundColor(Color.parseColor(titleConfig.getGradualBgColor()));
                    hasGradualBg = true;
                    titleVisible = false;
                    titleView.setBackgroundColor(
                            ContextCompat.getColor(mContext, android.R.color.transparent));
                    titleView.setAlpha(1);
                    tvTitle.setVisibility(View.GONE);
                } else if (titleConfig.isShowTitle() && fakeView != null) {
                    fakeView.setAlpha(0);
                    fakeView.setBackgroundColor(Color.parseColor(titleConfig.getGradualBgColor()));
                    hasGradualBg = true;
                    titleVisible = true;
                    titleView.setBackgroundColor(
                            ContextCompat.getColor(mContext, android.R.color.transparent));
                    titleView.setAlpha(1);
                }
            }
        }
    }

    /**
     * titleMap is used without null checks by onReceivedTitle, onPageFinished and getShareTitle,
     * so it must exist before any web callback arrives.
     */
    private void init() {
        titleMap = new HashMap<>();
    }

    /**
     * Tints every title-bar control with one colour, using text colour for TextViews and a colour
     * filter for icons. It needs the views bound in initView, and Color.parseColor throws on an
     * unparsable value.
     */
    private void applyMainColor(String mainColor) {

        if (TextUtils.isEmpty(mainColor)) {
            return;
        }
        int color = Color.parseColor(mainColor);

        tvTitle.setTextColor(color);
        ivBack.setColorFilter(color);
        ivCancel.setColorFilter(color);

        ivRight2.setColorFilter(color);
        tvRight2.setTextColor(color);

        ivRight1.setColorFilter(color);
        tvRight1.setTextColor(color);

        ivShare.setColorFilter(color);
        tvRight.setTextColor(color);
    }

    private void setTitleText(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 创建刚开始设置到Content区域的Fragment,子类可以重写改变
     *
     * @param arguments 参数
     */
    public Fragment createContentFragment(Bundle arguments) {
        // Passes this fragment as the web view listener, which is how the page's title, scroll and
        // button callbacks reach this class.
        return KidH5Fragment.getInstance(arguments, this);
    }

    @Override
    public int bindLayoutId() {
        // The layout depends on naviType, so initData must already have parsed it.
        if (isFullPageMode()) {
            return R.layout.activity_h5_full_page;
        } else {
            return R.layout.activity_h5_page;
        }
    }

    @Override
    public void initData(
            @Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        if (arguments != null) {
            // Reads the start URL from the fragment's arguments, so that the navigation style is
            // parsed from that URL.
            this.webUrl = arguments.getString("key_web_url");
        }
        // parseNaviType reads webUrl, so it must run after the URL is read. Until it
        // runs, naviType is 0, which matches no style, so isFullPageMode() is false.
        parseNaviType();
        init();
    }

    private void parseNaviType() {
        try {
            String strType = TextFormatUtils.getQueryParam(webUrl, "naviType");
            //可以确定是明确指定了导航图类型
            if (TextUtils.equals("1", strType)) {
                naviType = 1;
            } else if (TextUtils.equals("2", strType)) {
                naviType = 16;
            } else if (TextUtils.equals("3", strType)) {
                naviType = 256;
            } else {
                //默认渐变型
                naviType = NAVI_TYPE_GRADIENT;
            }
        } catch (Exception e) {
            naviType = NAVI_TYPE_GRADIENT;
        }
    }

    @Override
    public void initView(@Nullable View rootView) {
        // The whole style setup below sits in a try whose exceptions are discarded, so the view
        // binding after it still runs if any of it fails.
        super.initView(rootView);
        try {
            //用于标题栏渐变控制
            fakeView = rootView.findViewById(R.id.fake_view);
            titleView = rootView.findViewById(R.id.title_view);
            titleBottomLine = rootView.findViewById(R.id.title_bottom_line);
            if (isFullPageMode()) {
                //全屏模式标题栏初始透明
                titleView.setAlpha(0);
                if (fakeView != null) {
                    //调整用于渐变的view的布局
                    fakeView.setAlpha(0);
                    // The backdrop is sized to cover the status bar plus the title bar: status bar
                    // height plus main_tab_height, at full width.
                    ConstraintLayout.LayoutParams params =
                            new ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    KeyboardUtils2.getStatusBarHeight()
                                            + getResources()
                                            .getDimensionPixelOffset(
                                                    R.dimen.main_tab_height));
                    fakeView.setLayoutParams(params);
                }
            } else {
                if (naviType == NAVI_TYPE_GRADIENT) {
                    titleBottomLine.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

        // These views are looked up without null checks and are used directly later, so both
        // layouts must contain all of these ids.
        tvTitle = rootView.findViewById(R.id.tv_h5_title);
        ivCancel = rootView.findViewById(R.id.iv_h5_cancel);
        tvRight = rootView.findViewById(R.id.iv_h5_right_tv);

        tvRight1 = rootView.findViewById(R.id.iv_h5_right_tv_1);
        tvRight2 = rootView.findViewById(R.id.iv_h5_right_tv_2);

        ivShare = rootView.findViewById(R.id.iv_h5_share);
        ivRight1 = rootView.findViewById(R.id.iv_h5_right_1);
        ivRight2 = rootView.findViewById(R.id.iv_h5_right_2);

        ivShare.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        ivBack = rootView.findViewById(R.id.iv_h5_back);
        ivBack.setOnClickListener(this);
        // Decided once here. It is not recomputed if webUrl or the arguments change later.
        ivBack.setVisibility(shouldShowBackButton() ? View.VISIBLE : View.GONE);

        // Every delegating method finds the child by contentFragmentTag. The tag used here must
        // match getContentFragment. commitAllowingStateLoss lets the add go through even after
        // state is saved, and in that case the transaction may not survive a restore.
        // A page restored with this fragment is kept and delegates to it again.
        Fragment contentFragment = getContentFragment();
        if (contentFragment instanceof KidH5Fragment) {
            ((KidH5Fragment) contentFragment).setOnWebViewListener(this);
        } else if (contentFragment == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(
                            R.id.fl_container,
                            createContentFragment(getArguments()),
                            contentFragmentTag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * In full-page mode the status bar is made translucent on top of the base setup, so page
     * content can draw beneath it.
     */
    @Override
    public void setTranslucentStatusBar() {
        super.setTranslucentStatusBar();
        if (getActivity() != null && isFullPageMode()) {
            StatusBarUtils.setTranslucent(getActivity(), null);
        }
    }

    /**
     * getChildFragmentManager throws IllegalStateException when this fragment has no host. That,
     * and any other failure, gives null here, so every delegating method then does nothing.
     */
    public Fragment getContentFragment() {
        try {
            return getChildFragmentManager().findFragmentByTag(contentFragmentTag);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A KidH5Activity host always shows the back button, whatever the URL or arguments say.
     */
    public boolean isHostedInActivity() {
        return mContext instanceof KidH5Activity;
    }

    public boolean isFullPageMode() {
        return naviType == NAVI_TYPE_GRADUAL;
    }

    /**
     * 是否显示返回按钮：宿主为KidH5Activity，或url/参数中showTitleBackView为1
     */
    public boolean shouldShowBackButton() {
        if (isHostedInActivity()) {
            return true;
        }
        if (TextUtils.equals(ViewUtils.getUrlParam(webUrl, "showTitleBackView"), "1")) {
            return true;
        }
        Bundle arguments = getArguments();
        return arguments != null && TextUtils.equals(arguments.getString("showTitleBackView"), "1");
    }

    public void sendMessage() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.sendMessage();
        }
    }

    /**
     * The bundle becomes the fragment arguments. initData reads the start URL from them, and
     * createContentFragment passes them to the child.
     */
    public static KidH5FragmentWithTitle newInstance(Bundle bundle) {
        KidH5FragmentWithTitle titleFragment = new KidH5FragmentWithTitle();
        titleFragment.setArguments(bundle);
        return titleFragment;
    }

    /**
     * Same as newInstance, but the arguments are built from a WebRouteParams holding only the URL.
     */
    public static KidH5FragmentWithTitle newInstanceWithUrl(String url) {
        WebRouteParams params = new WebRouteParams();
        params.setUrl(url);
        Bundle arguments = params.toBundle();
        KidH5FragmentWithTitle titleFragment = new KidH5FragmentWithTitle();
        titleFragment.setArguments(arguments);
        return titleFragment;
    }

    /**
     * Share and back are forwarded to the content fragment. Close asks for confirmation first, and
     * "是" finishes the whole host activity, not just this fragment.
     */
    @Override
    public void onClick(View v) {
        final int resId = v.getId();
        if (resId == R.id.iv_h5_share) {
            //分享
            openContentShare();
        } else if (resId == R.id.iv_h5_cancel) {
            //关闭
            ConfirmDialog confirmDialog =
                    ConfirmDialog.newWithMessageAndNegText(
                            "是否关闭当前页面？",
                            "是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Activity activity = getActivity();
                                    if (activity != null) {
                                        activity.finish();
                                    }
                                }
                            },
                            "否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
            confirmDialog.show(getChildFragmentManager(), null);
        } else if (resId == R.id.iv_h5_back) {
            //返回
            onBackPressed();
        }
    }

    /**
     * Only the content fragment handles back, and only when it is a KidH5Fragment. Nothing here
     * pops this fragment or closes the activity.
     */
    public void onBackPressed() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.onBackPressed();
        }
    }

    public String getCurrentUrl() {
        String currentUrl = null;
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            currentUrl = contentFragment.getCurrentUrl();
        }
        return currentUrl;
    }

    /**
     * The child fragment does not get this change by itself, so it is passed on by hand.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = getContentFragment();
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
    }

    /**
     * setUserVisibleHint is not passed to child fragments by itself, so the hint is forwarded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Fragment fragment = getContentFragment();
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Override point for subclasses to change whether the page's share request is honoured. By
     * default the page's value is used as it is.
     */
    @Override
    public boolean enableShareModify(String url, boolean enable) {
        return enable;
    }

    /**
     * Hiding the button also removes its listener, and showing it sets this fragment as the
     * listener again. Before initView, ivShare is null and the call does nothing.
     */
    @Override
    public void enableShare(String url, boolean enable) {
        if (ivShare != null) {
            boolean show = enableShareModify(url, enable);
            ivShare.setOnClickListener(show ? this : null);
            ivShare.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Native callers have no page URL, so an empty string is passed to enableShareModify.
     */
    public void setShareEnabled(boolean enable) {
        enableShare("", enable);
    }

    /**
     * Reports the stored danmu setting to the page. SettingsUtil reads it from mContext.
     */
    @Override
    public boolean getKwDanMuStatus() {
        return SettingsUtil.isDanMuOpen(mContext);
    }

    /**
     * From here to onReceivedTitle, each listener method returns a fixed answer or does nothing,
     * so pages calling these features get this host's default answers unless a subclass overrides
     * them.
     */
    @Override
    public String getscribekillArrayStr(String scribeid) {
        return null;
    }

    @Override
    public boolean blockInvokeWebviewMethod() {
        return false;
    }

    @Override
    public void subscribekill(String skuid, String startdate, String enddate) {

    }

    @Override
    public void unsubscribekill(String order, String skuid, String status) {

    }

    @Override
    public void chooseCity(String cityName, String cityCode) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

    }

    @Override
    public boolean enableLongLisenter() {
        return true;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {

    }

    @Override
    public boolean onJsPrompt(WebView webView, String url, JsPromptResult jsPromptResult) {
        return false;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return true;
    }

    @Override
    public void onHideCustomView() {

    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

    }

    /**
     * Caches the title under the web view's URL at the moment the title arrives, so onPageFinished
     * can restore it on a later visit and getShareTitle can look it up.
     */
    @Override
    public void onReceivedTitle(WebView view, final String title) {
        this.title = title;
        titleMap.put(view.getUrl(), title);
        setTitleText(title);
    }

    /**
     * Returns null when the child is missing or is not a KidH5Fragment.
     */
    public WebView getWebview() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            return contentFragment.getWebview();
        }
        return null;
    }

    /**
     * Share becomes clickable only after the first load completes. Visibility is still controlled
     * separately by enableShare.
     */
    @Override
    public void onLoadComplete(WebView view) {
        if (ivShare != null) {
            ivShare.setEnabled(true);
        }
    }

    public void onRefresh() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.onRefresh();
        }
    }

    /**
     * Only in gradual mode. Which view fades depends on hasGradualBg: fakeView when a coloured
     * backdrop was configured, otherwise titleView. Example: top 150 gives alpha 150/300 = 0.5.
     * Top 10 snaps to 0, and top 301 snaps to 1. Between 20 and 300 the alpha is linear, so it
     * jumps from 0 to about 0.067 at 20.
     */
    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        //滚动渐变模式：滚动距离超过300时标题栏完全不透明，小于20时完全透明
        if (titleView != null && naviType == NAVI_TYPE_GRADUAL) {
            if (top > 300) {
                if (hasGradualBg && fakeView != null) {
                    tvTitle.setVisibility(View.VISIBLE);
                    fakeView.setAlpha(1);
                } else {
                    titleView.setAlpha(1);
                }
            } else if (top < 20) {
                // With hideTitle the title text is hidden again near the top. With showTitle it
                // stays visible all the time.
                if (hasGradualBg && fakeView != null) {
                    if (!titleVisible) {
                        tvTitle.setVisibility(View.GONE);
                    }
                    fakeView.setAlpha(0);
                } else {
                    titleView.setAlpha(0);
                }
            } else if (hasGradualBg && fakeView != null) {
                tvTitle.setVisibility(View.VISIBLE);
                fakeView.setAlpha(top * 1f / 300);
            } else {
                titleView.setAlpha(top * 1f / 300);
            }
        }
    }

    @Override
    public void hideNavigationBar(String param) {

    }

    @Override
    public void initiateRefresh(String url) {

    }

    @Override
    public void onPageStarted(WebView webView, String url) {
    }

    /**
     * Restores a cached title for URLs seen before, for example after going back, because
     * onReceivedTitle may not fire again. The close button is shown only when the back button is
     * allowed and the web view has history to go back to.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        //已缓存的标题直接显示
        if (titleMap.containsKey(url)) {
            setTitleText(title = titleMap.get(url));
        }
        ivCancel.setVisibility(shouldShowBackButton() && webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMiniProgramWithUserName(Bundle params) {
    }

    @Override
    public String getActivityID() {
        return "";
    }

    @Override
    public void saveHistoryPoolID(boolean open, String activityID) {
    }

    @Override
    public void clearActivityID(String activityID) {
    }

    /**
     * Only the exact string "1" for "visiable" shows the close button, and only if the back button
     * is allowed. params must not be null.
     */
    @Override
    public void controlLeftAction(Bundle params) {
        boolean visiable = TextUtils.equals("1", params.getString("visiable"));
        if (ivCancel != null) {
            ivCancel.setVisibility(
                    shouldShowBackButton() && visiable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A missing or empty key leaves that slot exactly as it was, since configureRightButton
     * returns early on empty input.
     */
    @Override
    public void controlRightAction(Bundle params) {
        String button1 = params.getString("button0");
        String button2 = params.getString("button1");

        configureRightButton(tvRight1, ivRight1, button1);
        configureRightButton(tvRight2, ivRight2, button2);
    }

    /**
     * The text is used as both the clip label and its content. Any Throwable, such as a missing
     * clipboard service, shows the failure toast. Empty messages fall back to the string
     * resources. Nothing happens when the text is empty or mContext is null.
     */
    @Override
    public void copyText(String text, String copySucMsg, String copyFailMsg) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (mContext != null) {
            try {
                ClipboardManager clipboardManager =
                        (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(text, text);
                clipboardManager.setPrimaryClip(clipData);

                ViewUtils.showToast(
                        mContext,
                        TextUtils.isEmpty(copySucMsg)
                                ? getString(R.string.text_copy_success)
                                : copySucMsg);
            } catch (Throwable throwable) {
                ViewUtils.showToast(
                        mContext,
                        TextUtils.isEmpty(copyFailMsg)
                                ? getString(R.string.text_copy_fail)
                                : copyFailMsg);
            }
        }
    }

    @Override
    public boolean ignoreHttps() {
        return false;
    }

    public void disableRefresh() {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.disableRefresh();
        }
    }

    @Override
    public boolean enableRefresh(String url) {
        if (url != null && InternalManager.getInstance() != null && InternalManager.getInstance().getWebviewProvider() != null) {
            List<String> strings = InternalManager.getInstance().getWebviewProvider().getDisableRefreshDomains();
            if (strings != null) {
                for (String string : strings) {
                    if (url.contains(string)) {
                        return false;
                    }
                }
            }
        }
        return TextUtils.isEmpty(url) || !url.contains("refresh=no");
    }

    @Override
    public String getKwGps() {
        return null;
    }

    @Override
    public void getgps() {
    }

    public void commitGps(String json) {
        Fragment fragment = getContentFragment();
        if (fragment instanceof KidH5Fragment) {
            KidH5Fragment contentFragment = (KidH5Fragment) fragment;
            contentFragment.commitGps(json);
        }
    }

    /**
     * Direct access to title-bar views for callers outside this class. All of them are null before
     * initView.
     */
    public TextView getRightTv() {
        return tvRight;
    }

    /**
     * Index 0 is the share button, not a third configurable slot.
     */
    public ImageView getRightIv0() {
        return ivShare;
    }

    public ImageView getRightIv1() {
        return ivRight1;
    }

    public ImageView getRightIv2() {
        return ivRight2;
    }

    /**
     * Parsed with fastjson into TitleConfig. Any exception, including bad JSON, an unparsable
     * colour or unbound views, is discarded, which can leave the style partly applied.
     */
    @Override
    public void setTitleConfig(String titleConfigStr) {
        if (TextUtils.isEmpty(titleConfigStr)) {
            return;
        }
        try {
            TitleConfig config = JSON.parseObject(titleConfigStr, TitleConfig.class);
            applyTitleConfig(config);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the title cached for this URL. If there is none, it falls back to any cached title in
     * HashMap iteration order, which is not insertion order. It returns null when nothing is
     * cached.
     */
    @Override
    public String getShareTitle(String url) {
        String currentTitle = titleMap.get(url);
        //获取不到就取第一个
        if (TextUtils.isEmpty(currentTitle) && !titleMap.isEmpty()) {
            Collection<String> result = titleMap.values();
            if (!result.isEmpty()) {
                Iterator<String> iterator = result.iterator();
                if (iterator.hasNext()) {
                    currentTitle = iterator.next();
                }
            }
        }
        return currentTitle;
    }

    /**
     * Returns the raw naviType constant: 1, 16 or 256.
     */
    public int getStatusState() {
        return naviType;
    }

    /**
     * Gives 0 before initView, and also before the first layout pass, since getHeight is 0 until
     * then.
     */
    @Override
    public int getTitleBarHeight() {
        if (titleView != null) {
            return titleView.getHeight();
        }
        return 0;
    }

    /**
     * From here to kwSetKeyAndValue, the listener methods again return fixed defaults or do
     * nothing.
     */
    @Override
    public int getCheckInState() {
        return 0;
    }

    @Override
    public void setCheckInState(int state) {
    }

    @Override
    public String getBabyInfo() {
        return "";
    }

    @Override
    public void openWeiXin(String wxAppId) {
    }

    @Override
    public String fetchIMGroupMemberInfo(String groupCode) {
        return null;
    }

    @Override
    public void openKnowledgeBox() {

    }

    @Override
    public String invokeKnowledgeLibrary(String link) {
        return "false";
    }

    @Override
    public void saveImagesWithQr(List<ImageWithBarBean> image) {

    }

    @Override
    public void saveImageWithBase64(String base64Image) {

    }

    @Override
    public boolean needReportPoint() {
        return false;
    }

    @Override
    public String kwDiskConfigLocal() {
        return null;
    }

    @Override
    public void kwDiskConfigRemote(String config) {

    }

    @Override
    public void kwOpenAr(Object uiManagerModule, Bundle bundle) {

    }

    @Override
    public void kwSelectStore(String storeCode, String eventName) {
    }

    /**
     * Only two keys are acted on, and all others are ignored. KidException from either branch is
     * not caught here.
     */
    @Override
    public void kwSetKeyAndValue(String key, String value) {
        if (TextUtils.equals("wx_is_install", key)) {
            checkWxInstalled(value);
        } else if (TextUtils.equals("wx_insert_card", key)) {
            //微信发卡
            handleWxInsertCard(value);
        }
    }

    @Override
    public void onFragmentCreated() {

    }

    @Override
    public String kwQueryValueByKey(String key) {
        return null;
    }

    /**
     * Both helpers simply return this fragment's mContext. loadIconInto uses them to convert its
     * dp sizes to pixels.
     */
    public static Context contextForTitleHeight(KidH5FragmentWithTitle fragmentWithTitle) {
        return fragmentWithTitle.mContext;
    }

    public static Context contextForIconHeight(KidH5FragmentWithTitle fragmentWithTitle) {
        return fragmentWithTitle.mContext;
    }

    /**
     * Loads a remote icon as a bitmap with all disk caching. The view is set to 46dp tall, and its
     * width is the bitmap scaled to 28dp tall but at least 46dp. At density 2 (92 and 56 px), a
     * 100x50 bitmap gives 112x92 and a 40x40 bitmap gives 92x92. FIT_CENTER then fits the image
     * inside that box.
     */
    public void loadIconInto(String rightImgUrl, ImageView imageView) {

        final ImageView iconView = imageView;
        Glide.with(mContext)
                .asBitmap()
                .load(rightImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(
                        new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(
                                    @NonNull Bitmap resource,
                                    @Nullable
                                            Transition<? super Bitmap>
                                            transition) {
                                // The load finishes asynchronously, so views are left alone once
                                // the host activity is gone or finishing.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (resource == null) {
                                    return;
                                }
                                int baseHeight =
                                        ScreenUtils.dip2px(
                                                KidH5FragmentWithTitle.contextForTitleHeight(
                                                        KidH5FragmentWithTitle.this),
                                                46);
                                int iconHeight =
                                        ScreenUtils.dip2px(
                                                KidH5FragmentWithTitle.contextForIconHeight(
                                                        KidH5FragmentWithTitle.this),
                                                28);
                                int iconWidth =
                                        (int)
                                                (resource.getWidth()
                                                        * (iconHeight * 1f
                                                        / resource.getHeight()));
                                // The minimum keeps narrow icons at least as wide as the bar is
                                // tall, so the touch target stays square.
                                iconWidth = Math.max(baseHeight, iconWidth);
                                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                                layoutParams.width = iconWidth;
                                layoutParams.height = baseHeight;
                                iconView.setLayoutParams(layoutParams);
                                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                iconView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
    }

    /**
     * Fixed defaults again: URL loading and clearing history are not handled here.
     */
    @Override
    public boolean loadUrl(WebView view, String url) {
        return false;
    }

    @Override
    public void onMessageReceived(String msg) {

    }

    @Override
    public boolean cleanWebViewHistory() {
        return false;
    }

}
