package com.daldenia.component.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.basic.base.mvp.ExBaseView;

import java.util.HashMap;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0007\b&\u0018\0*\b\b\0\u0010\u0002*\u00020\u0001*\u000e\b\u0001\u0010\u0004*\b\u0012\u0004\u0012\u00028\u00000\u00032\u00020\u0005B\u0007\u00a2\u0006\u0004\b\u0014\u0010\fJ\u0019\u0010\t\u001a\u00020\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ\u000f\u0010\u000b\u001a\u00020\bH$\u00a2\u0006\u0004\b\u000b\u0010\fJ\u000f\u0010\r\u001a\u00020\bH$\u00a2\u0006\u0004\b\r\u0010\fJ\u0017\u0010\u0010\u001a\u00020\b2\u0006\u0010\u000f\u001a\u00020\u000eH\u0016\u00a2\u0006\u0004\b\u0010\u0010\u0011R\u0016\u0010\u0012\u001a\u00020\u000e8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0015"}, d2 = {"Lcom/daldenia/component/ui/fragment/UVLazyFragment;", "Lcom/quarinex/basic/base/mvp/ExBaseView;", "V", "Lcom/quarinex/basic/base/mvp/ExBasePresenter;", "P", "Lcom/daldenia/component/ui/fragment/UVBaseFragment;", "Landroid/os/Bundle;", "savedInstanceState", "", "bindData", "(Landroid/os/Bundle;)V", "doLazyBusiness", "()V", "onVisible", "", "isVisibleToUser", "setUserVisibleHint", "(Z)V", "isDataLoaded", "Z", "<init>", "component_release"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public abstract class UVLazyFragment<V extends ExBaseView, P extends ExBasePresenter<V>> extends UVBaseFragment<V, P> {
    public boolean isDataLoaded;
    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public abstract void doLazyBusiness();

    public abstract void onVisible();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        if (getUserVisibleHint() && !this.isDataLoaded) {
            doLazyBusiness();
            this.isDataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
            if (!this.isDataLoaded && this.isInitViewed) {
                doLazyBusiness();
                this.isDataLoaded = true;
            }
        }
    }
}
