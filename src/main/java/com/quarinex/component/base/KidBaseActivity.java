/*
 * A base activity that runs a fixed onCreate template and wires in a presenter, event-bus
 * registration, page tracking and one-at-a-time dialogs. onCreate applies the theme hook,
 * registers with EventBusHelper, attaches a KidViewPresenter, sets the status bar and inflates
 * bindLayoutId into mContentView. It then calls bind, initData, initView, setTranslucentStatusBar,
 * addPresenter and bindData in that order, so subclasses fill in hooks instead of overriding
 * onCreate. openLogin, reLogin and the loading methods forward to the presenter, and
 * showLoadingDialog and showLoginDialog each keep the last dialog so it can be dismissed before
 * the next one. onResume and onPause report the page to the tracking client on an io thread, and
 * onDestroy unregisters and detaches the presenter.
 */
package com.quarinex.component.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.config2.CacheProvider;

import host.PageHost;

import com.quarinex.component.util.PermissionHelper;

import com.quarinex.component.R;
import com.quarinex.component.dialog.ConfirmDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.function.kwim.ImTouchHelper;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.statistic.ReportPoint;
import com.quarinex.component.h5.KidH5Activity;
import com.quarinex.component.interceptor.Interceptor;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.component.router.InviteRouteParams;
import com.quarinex.component.router.RouteParams;
import com.quarinex.component.util.StatusBarUtils;
import com.quarinex.component.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class KidBaseActivity extends KWBaseRxActivity
        implements ActivityView, CacheProvider, Interceptor.ContextProvider, PageHost {

    /**
     * The loading dialog currently tracked; it is dismissed before another one is shown and
     * cleared in onDestroy.
     */
    public KidDialogFragment mPreviousDialog;
    /**
     * Same one-at-a-time tracking as mPreviousDialog, but for login prompts.
     */
    private KidDialogFragment mPreviousLoginDialog;
    public Context mContext;
    /**
     * Root view from setRootLayout; it stays null when bindLayoutId returns 0 or less, and
     * initView then receives null.
     */
    public View mContentView;
    private KidViewPresenter mPresenter;
    /**
     * Created lazily by provideCache.
     */
    private Map<String, Object> mCache;

    /**
     * The presenter-forwarding methods do nothing until this has run and after onDestroy clears
     * mPresenter.
     */
    private void init() {
        mPresenter = new KidViewPresenter();
        mPresenter.attachView(this);
    }

    /**
     * The confirm button calls openLogin with the same eventId and code that were used to build
     * the dialog.
     */
    public KidDialogFragment createLoginDialog(final int eventId, final int code) {
        KidDialogFragment dialog =
                ConfirmDialog.newWithMessage(
                        R.string.base_login_somewhere,
                        R.string.base_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openLogin(eventId, code);
                            }
                        });
        return dialog;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ImTouchHelper sees every event, including ones the dispatch below rejects. An
        // IllegalArgumentException from that dispatch is swallowed and reported as not handled.
        ImTouchHelper.onTouch(ev);
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void firstLogin(int eventId, int code) {
        // Opens the "login" route with InviteRouteParams as a bundle; does nothing when the
        // manager or its router is absent.
        if (InternalManager.getInstance() != null
                && InternalManager.getInstance().getRouter() != null) {
            RouteParams params =
                    new InviteRouteParams().setEventId(eventId).setCode(code);
            InternalManager.getInstance()
                    .getRouter()
                    .kwOpenRouter(this, "login", params.toBundle());
        }
    }

    public void initStatusBar() {
        // On KitKat and below the status bar color is left as it is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            return;
        }
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white));
    }

    /**
     * Prefers the current fragment's command. If that is empty, it falls back to the intent extra
     * "cmd" and then to the second key. getCurrentFragment returns null here, so only the extras
     * count unless a subclass overrides it.
     */
    public String getPageRouterCmd() {
        String routerCmd = null;
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof KidBaseFragment) {
            KidBaseFragment fr = (KidBaseFragment) fragment;
            routerCmd = fr.getPageRouterCmd();
        }
        if (TextUtils.isEmpty(routerCmd)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("cmd")) {
                    routerCmd = bundle.getString("cmd");
                } else if (bundle.containsKey("UkFXX1BBVEg")) {
                    routerCmd = bundle.getString("UkFXX1BBVEg");
                }
            }
        }
        return routerCmd;
    }

    public Fragment getCurrentFragment() {
        return null;
    }

    /**
     * A ReportPoint passed in the intent wins; otherwise the tracking client is asked for one
     * registered under this class's name.
     */
    public ReportPoint getReportPoint() {
        ReportPoint reportPoint =
                getIntent().getParcelableExtra("key_page_point");
        if (reportPoint != null) {
            return reportPoint;
        }
        return InternalManager.getInstance().getTrackClient().findReportPoint(getClass().getName());
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through AdaptScreenUtils.adaptWidth with a design width of
        // 750, so all dimensions this activity reads are scaled to that width.
        int width = 750;
        return com.blankj.utilcode.util.AdaptScreenUtils.adaptWidth(super.getResources(), width);
    }

    public void setTranslucentStatusBar() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme hook runs right after super.onCreate and before any layout is inflated.
        applyStyle2ActivityTheme();
        mContext = this;

        EventBusHelper.register(this);
        init();
        initStatusBar();
        // The layout is inflated before bind and initView, so both see mContentView.
        setRootLayout(bindLayoutId());
        bind(this);
        // Extras may be null when the intent carried none; initData receives them as they are.
        Bundle arguments = getIntent().getExtras();
        initData(arguments, savedInstanceState);
        initView(mContentView);
        setTranslucentStatusBar();
        addPresenter();
        bindData(savedInstanceState);
    }

    public void applyStyle2ActivityTheme() {
        // 如果有代码定制 请在继承类里做额外处理
    }

    @Deprecated
    public void addPresenter() {}

    public boolean supportSwipeback() {
        return false;
    }

    public void setRootLayout(int id) {
        // An id of 0 or less skips inflation, which lets a subclass set its content view another
        // way.
        if (id > 0) {
            mContentView = LayoutInflater.from(this).inflate(id, null);
            setContentView(mContentView);
        }
    }

    public void bind(@NonNull Object object) {}

    @Override
    public void bindData(@androidx.annotation.Nullable Bundle savedInstanceState) {}

    @Override
    public void initData(@androidx.annotation.Nullable Bundle bundle, @androidx.annotation.Nullable Bundle savedInstanceState) {}

    @Override
    public void initView(View contentView) {}

    @Override
    public int bindLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered while teardown runs.
        EventBusHelper.unregister(this);
        super.onDestroy();
        ViewUtils.onActivityDestroyed(this);
        mPreviousDialog = null;
        if (mPresenter != null) {
            // Detached before the field is cleared, so the presenter no longer holds this
            // activity.
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    @SuppressLint("CheckResult")
    public void kwReportPointOnResume() {
        // H5 activities are excluded from this page tracking.
        if (this instanceof KidH5Activity) {
            return;
        }
        // The map runs the report, including getReportPoint, on an io thread. Errors go to an
        // empty consumer, so a failed report is dropped silently.
        Observable.just(true)
                .map(
                        new Function<Boolean, Void>() {
                            @Override
                            public Void apply(Boolean aBoolean) throws Exception {
                                IKWTrackClient client =
                                        InternalManager.getInstance().getTrackClient();
                                if (client != null) {
                                    ReportPoint reportPoint = getReportPoint();
                                    client.onPageResume(
                                            IKWTrackClient.TrackChannel.ALL,
                                            KidBaseActivity.this,
                                            reportPoint != null ? reportPoint.getPageId() : null,
                                            reportPoint != null ? reportPoint.getEventId() : null,
                                            reportPoint != null
                                                    ? reportPoint.getRepoParam()
                                                    : null,
                                            reportPoint != null
                                                    ? reportPoint.getBussinessType()
                                                    : null);
                                }
                                return null;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Void>() {
                            @Override
                            public void accept(Void restInfo) {}
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {}
                        });
    }

    @SuppressLint("CheckResult")
    public void kwReportPointOnPause() {
        if (this instanceof KidH5Activity) {
            return;
        }
        // Same pattern as the resume report, but with no observeOn, since nothing happens on
        // completion.
        Observable.just(true)
                .map(
                        new Function<Boolean, Void>() {
                            @Override
                            public Void apply(Boolean aBoolean) throws Exception {
                                IKWTrackClient client =
                                        InternalManager.getInstance().getTrackClient();
                                if (client != null) {
                                    client.onPagePause(
                                            IKWTrackClient.TrackChannel.ALL, KidBaseActivity.this);
                                }
                                return null;
                            }
                        })
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Consumer<Void>() {
                            @Override
                            public void accept(Void restInfo) throws Exception {}
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {}
                        });
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also go to PermissionHelper after the default handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        kwReportPointOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        kwReportPointOnPause();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openLogin(int eventid, int code) {
        if (mPresenter != null) {
            mPresenter.notifyFirstLogin(eventid, code);
        }
    }

    public void reLogin(int eventid, int code) {
        if (mPresenter != null) {
            mPresenter.showLoginPrompt(eventid, code);
        }
    }

    public void showLoadingProgress() {
        if (mPresenter != null) {
            mPresenter.showLoading();
        }
    }

    public void hideLoadingProgress() {
        if (mPresenter != null) {
            mPresenter.hideLoading();
        }
    }

    public void kwOnLoadingDialogCancel() {
        // for sub class override
    }

    @Override
    public void showLoadingDialog(final KidDialogFragment dialog) {
        try {
            if (mPreviousDialog != null) {
                mPreviousDialog.dismissAllowingStateLoss();
                mPreviousDialog = null;
            }
            if (dialog != null && !dialog.isAdded() && !isFinishing()) {
                dialog.show(getSupportFragmentManager(), null);
                mPreviousDialog = dialog;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void showLoginDialog(int eventId, int code) {
        // Built before the try, then shown with the same one-at-a-time rule used for loading
        // dialogs.
        KidDialogFragment dialog = createLoginDialog(eventId, code);
        try {
            if (mPreviousLoginDialog != null) {
                mPreviousLoginDialog.dismissAllowingStateLoss();
                mPreviousLoginDialog = null;
            }
            if (dialog != null && !dialog.isAdded() && !isFinishing()) {
                dialog.show(getSupportFragmentManager(), null);
                mPreviousLoginDialog = dialog;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    @NonNull
    public Map<String, Object> provideCache() {
        // Created on first request with an initial capacity of 4 and kept for the activity's
        // lifetime.
        if (mCache == null) {
            mCache = new HashMap<>(4);
        }
        return mCache;
    }

    @Override
    public int provideId() {
        // Uses the activity's hashCode as its identifier.
        return hashCode();
    }

    @Override
    public Context provideContext() {
        return this;
    }

    @Deprecated
    public void onEventMainThread(LoginEvent event) {
        event.getEventid();
        provideId();
    }
}
