package com.daldenia.component.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.quarinex.component.eventbus.EventBusHelper;

import com.quarinex.component.eventbus.LoginExpiresEvent;

import kotlin.Deprecated;
import kotlin.Metadata;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.basic.base.mvp.ExBaseView;
import com.quarinex.component.base.KidBaseActivity;
import com.daldenia.component.ui.fragment.UVBaseFragment;

import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.util.ScreenUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Deprecated(
        message = "BSBaseActivity"
)
@Metadata(
        bv = {1, 0, 3},
        d1 = {
                "\u0000|\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u0000\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0011\n\u0002\u0018\u0002\n\u0002\b\t\b'\u0018\u0000 S*\b\b\u0000\u0010\u0002*\u00020\u0001*\u000e\b\u0001\u0010\u0004*\b\u0012\u0004\u0012\u00028\u00000\u00032\u00020\u00012\u00020\u0005:\u0001SB\u0007\u00a2\u0006\u0004\bR\u0010\bJ\u000f\u0010\u0007\u001a\u00020\u0006H\u0004\u00a2\u0006\u0004\b\u0007\u0010\bJ\u000f\u0010\t\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\t\u0010\bJ\u0017\u0010\f\u001a\u00020\u00062\u0006\u0010\u000b\u001a\u00020\nH\u0014\u00a2\u0006\u0004\b\f\u0010\rJ\u0019\u0010\u0010\u001a\u00020\u00062\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u000f\u0010\u0013\u001a\u00020\u0012H$\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u000f\u0010\u0015\u001a\u00028\u0001H$\u00a2\u0006\u0004\b\u0015\u0010\u0016J#\u0010\u0018\u001a\u00020\u00062\b\u0010\u0017\u001a\u0004\u0018\u00010\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0016\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u000f\u0010\u001a\u001a\u00020\u0006H\u0002\u00a2\u0006\u0004\b\u001a\u0010\bJ\u0019\u0010\u001b\u001a\u00020\u00062\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0014\u00a2\u0006\u0004\b\u001b\u0010\u0011J\u000f\u0010\u001c\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b\u001c\u0010\bJ\u0017\u0010\u001f\u001a\u00020\u00062\b\u0010\u001e\u001a\u0004\u0018\u00010\u001d\u00a2\u0006\u0004\b\u001f\u0010 J\u001f\u0010$\u001a\u00020\u00122\u0006\u0010\"\u001a\u00020!2\u0006\u0010\u001e\u001a\u00020#H\u0016\u00a2\u0006\u0004\b$\u0010%J\u000f\u0010&\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b&\u0010\bJ\u0017\u0010(\u001a\u00020\u00062\u0006\u0010'\u001a\u00020\u000eH\u0014\u00a2\u0006\u0004\b(\u0010\u0011J\u001b\u0010+\u001a\u000e\u0012\u0004\u0012\u00020*\u0012\u0004\u0012\u00020\n0)H\u0016\u00a2\u0006\u0004\b+\u0010,J\u000f\u0010.\u001a\u00020-H\u0016\u00a2\u0006\u0004\b.\u0010/J\u000f\u00100\u001a\u00020!H\u0004\u00a2\u0006\u0004\b0\u00101J\u001d\u00106\u001a\u00020\u00062\u0006\u00103\u001a\u0002022\u0006\u00105\u001a\u000204\u00a2\u0006\u0004\b6\u00107J\u000f\u00108\u001a\u00020\u0006H\u0014\u00a2\u0006\u0004\b8\u0010\bR\"\u0010:\u001a\u0002098\u0004@\u0004X\u0084.\u00a2\u0006\u0012\n\u0004\b:\u0010;\u001a\u0004\b<\u0010=\"\u0004\b>\u0010?R$\u0010@\u001a\u0004\u0018\u00010*8\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b@\u0010A\u001a\u0004\bB\u0010C\"\u0004\bD\u0010ER$\u0010F\u001a\u0004\u0018\u00018\u00018\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\bF\u0010G\u001a\u0004\bH\u0010\u0016\"\u0004\bI\u0010JR\"\u0010L\u001a\u00020K8\u0004@\u0004X\u0084.\u00a2\u0006\u0012\n\u0004\bL\u0010M\u001a\u0004\bN\u0010O\"\u0004\bP\u0010Q\u00a8\u0006T"},
        d2 = {"Lcom/daldenia/component/ui/activity/UVBaseActivity;", "Lcom/quarinex/basic/base/mvp/ExBaseView;", "V", "Lcom/quarinex/basic/base/mvp/ExBasePresenter;", "P", "Lcom/quarinex/component/base/KidBaseActivity;", "", "addWindowFeatures", "()V", "applyStyle2ActivityTheme", "", "target", "bind", "(Ljava/lang/Object;)V", "Landroid/os/Bundle;", "savedInstanceState", "bindData", "(Landroid/os/Bundle;)V", "", "checkLogin", "()Z", "createPresenter", "()Lcom/quarinex/basic/base/mvp/ExBasePresenter;", "bundle", "initData", "(Landroid/os/Bundle;Landroid/os/Bundle;)V", "initMvpPresenter", "onCreate", "onDestroy", "Lcom/quarinex/component/eventbus/LoginExpiresEvent;", "event", "onEventMainThread", "(Lcom/quarinex/component/eventbus/LoginExpiresEvent;)V", "", "keyCode", "Landroid/view/KeyEvent;", "onKeyDown", "(ILandroid/view/KeyEvent;)Z", "onPostResume", "outState", "onSaveInstanceState", "", "", "provideCache", "()Ljava/util/Map;", "Landroid/content/Context;", "provideContext", "()Landroid/content/Context;", "provideIdentifier", "()I", "Ljava/lang/Runnable;", "action", "", "delay", "runOnUiThreadDelay", "(Ljava/lang/Runnable;J)V", "setTranslucentStatusBar", "Landroid/app/Activity;", "mActivity", "Landroid/app/Activity;", "getMActivity", "()Landroid/app/Activity;", "setMActivity", "(Landroid/app/Activity;)V", "mMyUid", "Ljava/lang/String;", "getMMyUid", "()Ljava/lang/String;", "setMMyUid", "(Ljava/lang/String;)V", "presenter", "Lcom/quarinex/basic/base/mvp/ExBasePresenter;", "getPresenter", "setPresenter", "(Lcom/quarinex/basic/base/mvp/ExBasePresenter;)V", "Lbutterknife/Unbinder;", "unBinder",
        "Lbutterknife/Unbinder;", "getUnBinder", "()Lbutterknife/Unbinder;", "setUnBinder", "(Lbutterknife/Unbinder;)V",
        "<init>", "Companion",
        "component_release"},
        k = 1,
        mv = {1, 1, 15}
)
public abstract class UVBaseActivity<V extends ExBaseView, P extends ExBasePresenter<V>> extends KidBaseActivity implements ExBaseView {

    @NotNull
    public Activity mActivity;
    @NotNull
    public Unbinder unBinder;
    @Nullable
    public P presenter;
    @Nullable
    public String mMyUid;
    public static final UVBaseActivity.Companion Companion = new UVBaseActivity.Companion((DefaultConstructorMarker)null);
    public static final int loginCode;
    public static final int reLoginCode;

    public final int identityHash() {
        return this.hashCode();
    }

    public final void postDelayedToDecor(@NotNull Runnable action, long delay) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        decorView.postDelayed(action, delay);
    }

    @NotNull
    public final Activity getMActivity() {
        Activity activity = this.mActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        }
        return activity;
    }

    public final void setMActivity(@NotNull Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.mActivity = activity;
    }

    @NotNull
    public final Unbinder getUnBinder() {
        Unbinder unbinder = this.unBinder;
        if (unbinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unBinder");
        }

        return unbinder;
    }

    public final void setUnBinder(@NotNull Unbinder unbinder) {
        Intrinsics.checkParameterIsNotNull(unbinder, "<set-?>");
        this.unBinder = unbinder;
    }

    @Nullable
    public final String getMMyUid() {
        return this.mMyUid;
    }

    public final void setMMyUid(@Nullable String uid) {
        this.mMyUid = uid;
    }

    private final void initPresenter() {
        this.presenter = this.createPresenter();
        P created = this.presenter;
        if (created != null) {
            created.attachView((V) this);
        }

    }

    @Nullable
    public final P getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(@Nullable P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void applyStyle2ActivityTheme() {
        super.applyStyle2ActivityTheme();
        StatusBarHelper.setLightMode(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle inState) {
        this.initPresenter();
    }

    @Override
    public void bind(@NotNull Object target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        super.bind(target);
        Unbinder unbinder = ButterKnife.bind(this);
        Intrinsics.checkExpressionValueIsNotNull(unbinder, "ButterKnife.bind(this)");
        this.unBinder = unbinder;
    }

    @Override
    public void bindData(@Nullable Bundle inState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.mActivity = this;
        this.lockScreenPortrait();
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    @NotNull
    public Map<String, Object> provideCache() {
        Map<String, Object> cache = super.provideCache();
        Intrinsics.checkExpressionValueIsNotNull(cache, "super.provideCache()");
        return cache;
    }

    @Override
    @NotNull
    public Context provideContext() {
        return this;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        P current = this.presenter;
        if (current != null) {
            current.detachView();
        }

        Unbinder unbinder = this.unBinder;
        if (unbinder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unBinder");
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDestroy();
    }

    public final void onEventMainThread(@Nullable LoginExpiresEvent event) {
        if (event != null) {
            boolean top;
            try {
                Method isTopOfTask = Activity.class.getDeclaredMethod("isTopOfTask");
                Intrinsics.checkExpressionValueIsNotNull(isTopOfTask, "Activity::class.java.get…aredMethod(\"isTopOfTask\")");
                isTopOfTask.setAccessible(true);
                Object result = isTopOfTask.invoke(this);
                top = result instanceof Boolean && ((Boolean)result).booleanValue();
            } catch (Exception e) {
                e.printStackTrace();
                top = this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            }
            if (top) {
                this.reLogin(this.provideId(), UVBaseActivity.reLoginCode);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        List<Fragment> fragmentList = manager.getFragments();
        Intrinsics.checkExpressionValueIsNotNull(fragmentList, "manager.fragments");
        if (!fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof UVBaseFragment && ((UVBaseFragment)fragment).dispatchKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTranslucentStatusBar() {
        ScreenUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
    }

    public final void lockScreenPortrait() {
        ScreenUtils.setScreenPortrait(this);
    }

    @NotNull
    public abstract P createPresenter();

    public abstract boolean isLoginRequired();

    public static final int getLoginCode() {
        return loginCode;
    }

    public static final int getReLoginCode() {
        return reLoginCode;
    }

    public View findCachedView(int id) {
        if(this.viewCache==null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view==null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if(this.viewCache!=null) {
            this.viewCache.clear();
        }

    }

    public HashMap viewCache;


    public static final class Companion {

        public final int getLOGIN_CODE() {
            return UVBaseActivity.getLoginCode();
        }

        public final int getRE_LOGIN_CODE() {
            return UVBaseActivity.getReLoginCode();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }

    static {
        int appNameRes = com.quarinex.component.R.string.app_name;
        loginCode = appNameRes;
        reLoginCode = appNameRes + 1;
    }
}
