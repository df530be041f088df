/*
 * Base fragment that drives a fixed setup order and tracks when the page is really shown to the
 * user. onCreate stores the host activity, registers with the event bus and calls initData;
 * onCreateView inflates or reuses the layout from bindLayoutId; onActivityCreated then runs
 * initView, addPresenter and bindData. The isOnResume flag is shared by onResume, onPause,
 * onHiddenChanged and setUserVisibleHint, so page resume and pause reports go out in pairs on an
 * IO thread. Each of these ends in onVisibleToUserChanged, which fires doLazyRequest once the view
 * exists. Loading dialogs and login flows are passed on to a hosting KidBaseActivity.
 */
package com.quarinex.component.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.CacheProvider;

import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.eventbus.LoginEvent;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.statistic.ReportPoint;
import com.quarinex.component.interceptor.Interceptor;
import com.quarinex.component.internal.InternalManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import com.quarinex.component.util.PermissionHelper;

public class KidBaseFragment extends KWBaseRxFragment implements Interceptor.ContextProvider, CacheProvider, provider.ContextProvider {
    /**
     * Lazily created by provideCache with an initial capacity of 4, then kept for the life of the
     * fragment.
     */
    private Map<String, Object> mCache;
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * True while a resume report has been sent without a matching pause. Every path that sends a
     * report checks and flips it first, so two resumes or two pauses never go out in a row.
     */
    public boolean isOnResume = false;
    /**
     * Set after initView runs in onActivityCreated and cleared in onDestroy; lazy loading and the
     * status bar call wait on it.
     */
    public boolean isInitViewed = false;
    /**
     * Set just before doLazyRequest runs, so the lazy request fires at most once per instance.
     */
    public boolean isDataLoaded = false;

    public void setTranslucentStatusBar() {
    }

    public String getPageRouterCmd() {
        Bundle args = getArguments();
        if (args != null) {
            // The cmd key wins when both keys are present; null comes back when there are no
            // arguments or neither key exists.
            if(args.containsKey("cmd")){
                return args.getString("cmd");
            }else if (args.containsKey("UkFXX1BBVEg")) {
                return args.getString("UkFXX1BBVEg");
            }
        }
        return null;
    }

    public ReportPoint getReportPoint() throws JSONException {
        // Looked up by the concrete subclass name, so each page subclass gets its own report
        // point. It may throw JSONException, which the resume pipeline absorbs.
        return InternalManager.getInstance().getTrackClient().getReportPoint(getClass().getName());
    }

    public void showLoadingProgress() {
        // This helper and the three after it do nothing when the host is not a KidBaseActivity,
        // including when the fragment is detached and getActivity returns null.
        if (getActivity() instanceof KidBaseActivity) {
            ((KidBaseActivity) getActivity()).showLoadingProgress();
        }
    }

    public void hideLoadingProgress() {
        if (getActivity() instanceof KidBaseActivity) {
            ((KidBaseActivity) getActivity()).hideLoadingProgress();
        }
    }

    public void openLogin(int eventid, int code) {
        if (getActivity() instanceof KidBaseActivity) {
            ((KidBaseActivity) getActivity()).openLogin(eventid, code);
        }
    }

    public void reLogin(int eventid, int code) {
        if (getActivity() instanceof KidBaseActivity) {
            ((KidBaseActivity) getActivity()).reLogin(eventid, code);
        }
    }

    @Deprecated
    public void addPresenter() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the view is initialised and the flag set before bindData, and
        // bindData runs after addPresenter so a presenter created there is already available.
        initView(getView());
        isInitViewed = true;
        addPresenter();
        bindData(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the activity at creation time and is not refreshed later.
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so event delivery spans the whole
        // fragment lifetime, including while its view is gone.
        EventBusHelper.register(this);
        initData(getArguments(), savedInstanceState);
    }

    public void bind(@NonNull Object target, @NonNull View source) {
    }

    @Override
    public int bindLayoutId() {
        return 0;
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
    }

    public boolean needReportPoint() {
        return true;
    }

    @SuppressLint("CheckResult")
    public void kwReportPointOnResume() {
        // needReportPoint is read on the calling thread; a false value is dropped by the filter
        // and nothing is reported.
        Observable.just(needReportPoint())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .map(new Function<Boolean, Void>() {
                    @Override
                    public Void apply(Boolean aBoolean) throws Exception {
                        // This block runs on an IO thread because of subscribeOn. A missing track
                        // client skips the report, and a null report point sends nulls for all
                        // four report fields.
                        IKWTrackClient client = InternalManager.getInstance().getTrackClient();
                        if (client != null) {
                            ReportPoint report = getReportPoint();
                            client.reportPageResume(IKWTrackClient.TrackChannel.ALL, KidBaseFragment.this, report != null ? report.getPageId() : null, report != null ? report.getEventId() : null, report != null ? report.getRepoParam() : null, report != null ? report.getBussinessType() : null);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // Errors, such as a JSONException from getReportPoint, end here and are
                    // dropped.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void kwReportPointOnPause() {
        Observable.just(needReportPoint())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .map(new Function<Boolean, Void>() {
                    @Override
                    public Void apply(Boolean aBoolean) throws Exception {
                        IKWTrackClient client = InternalManager.getInstance().getTrackClient();
                        if (client != null) {
                            client.reportPagePause(IKWTrackClient.TrackChannel.ALL, KidBaseFragment.this);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Deprecated
    public void onEventMainThread(LoginEvent event) {
        event.getEventid();
        provideId();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
        isInitViewed = false;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public Map<String, Object> provideCache() {
        if (mCache == null) {
            mCache = new HashMap<>(4);
        }
        return mCache;
    }

    @Override
    public void initView(@Nullable View view) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mHidden mirrors the hidden flag so onResume can refuse to report a page that was hidden
        // with a show or hide transaction.
        mHidden = hidden;
        if (!hidden) {
            if (!isOnResume) {
                isOnResume = true;
                kwReportPointOnResume();
            }
        } else {
            if (isOnResume) {
                isOnResume = false;
                kwReportPointOnPause();
            }
        }
        // Called on every change, not only when isOnResume flips, so a page shown again still gets
        // its status bar applied.
        onVisibleToUserChanged(!hidden);
    }

    public boolean mHidden;

    public boolean isFragmentHidden() {
        return mHidden;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (!isOnResume) {
                isOnResume = true;
                kwReportPointOnResume();
            }
        } else {
            if (isOnResume) {
                isOnResume = false;
                kwReportPointOnPause();
            }
        }

        onVisibleToUserChanged(isVisibleToUser);
    }

    public void onVisibleToUserChanged(boolean visibleToUser) {
        if (visibleToUser && isInitViewed) {
            setTranslucentStatusBar();
        }
        // Example: a pager page first becomes visible before its view exists, so isInitViewed is
        // false and nothing loads. When onResume later passes true with isInitViewed set,
        // isDataLoaded is still false, so the flag is set and doLazyRequest runs; later visits
        // skip it.
        if (shouldDoLazyRequest(visibleToUser, isInitViewed)) {
            isDataLoaded = true;
            doLazyRequest();
        }
    }

    /**
     * Overridable rule for the lazy request; the default needs a visible page, an initialised view
     * and no earlier lazy load.
     */
    public boolean shouldDoLazyRequest(boolean visibleToUser, boolean isInitViewed) {
        return visibleToUser && isInitViewed && !isDataLoaded;
    }

    public void doLazyRequest() {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOnResume) {
            isOnResume = false;
            kwReportPointOnPause();
        }
        // isOnResume is always false at this point, so this only reports the page as not visible
        // and never triggers a lazy request.
        onVisibleToUserChanged(isOnResume);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three visibility checks must pass: the pager hint, the framework hidden state and
        // the copy kept by onHiddenChanged. If setUserVisibleHint already set isOnResume, no
        // second resume report is sent.
        if (getUserVisibleHint() && !isHidden() && !isFragmentHidden() && !isOnResume) {
            isOnResume = true;
            kwReportPointOnResume();
        }
        // Passes the current flag even when it did not change here, so a page made visible earlier
        // still gets its lazy load once its view is ready.
        onVisibleToUserChanged(isOnResume);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int provideId() {
        // The hash code serves as this fragment's id for login and event matching; it identifies
        // the instance, not the page type.
        return this.hashCode();
    }

    @Override
    public Context provideContext() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    /**
     * 布局 id 有效时加载该布局作为根视图，否则返回 null
     *
     * @param layoutResID 布局 id
     * @param inflater
     * @param container
     * @return view
     */
    public View setRootLayout(int layoutResID, @NonNull LayoutInflater inflater, ViewGroup container) {
        // Only positive ids are inflated. The layout is inflated without a parent, so the
        // container is ignored and attaching is left to the fragment manager.
        if (layoutResID > 0) {
            return inflater.inflate(layoutResID, null);
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // A non-positive layout id leaves view creation to the superclass.
        if (bindLayoutId() <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // If the fragment already has a root, it is detached from its old parent before being
        // returned, since a view that still has a parent cannot be added to another container.
        View rootView = getView();
        if (rootView == null) {
            rootView = setRootLayout(bindLayoutId(), inflater, container);
        } else {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        // bind runs on both the newly inflated root and the reused one.
        bind(this, rootView);
        return rootView;
    }
}
