/*
 * A DialogFragment base that publishes each lifecycle callback as a FragmentEvent on a
 * BehaviorSubject. RxLifecycle transformers use these events to end streams at a chosen event, or
 * at the matching end of the current phase. A layout-id path builds the content view, with
 * initData run in onViewCreated and then initView and bindData run in onActivityCreated. show
 * falls back to a state-loss commit when the normal show throws. findListener looks up a callback
 * interface on the parent fragment or the activity. onResume posts a DialogEvent for subclasses
 * other than LoadingDialog and ConfirmDialog.
 */
package com.quarinex.component.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarinex.component.base.KWBaseRxActivity;
import com.quarinex.component.eventbus.EventBusHelper;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import provider.ContextProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import app.share3.ActivityResult;

import com.trello.rxlifecycle2.LifecycleProvider;

public class KidDialogFragment extends DialogFragment
        implements LifecycleProvider<FragmentEvent>, ContextProvider {

    /**
     * BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still knows the current phase.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Set in onCreateView and used by setRootLayout; it is null until the first onCreateView.
     */
    public LayoutInflater layoutInflater;

    @Override
    public int bindLayoutId() {
        // 0 means no layout, so onCreateView defers to the DialogFragment implementation.
        return 0;
    }

    @Override
    public void initView(@Nullable View rootView) {
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        // A positive id inflates once. If a view already exists, it is detached from its old
        // parent and returned again, since a view that still has a parent cannot be added to
        // another.
        if (this.bindLayoutId() <= 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            View rootView = this.getView();
            if (rootView == null) {
                rootView = this.setRootLayout(this.bindLayoutId(), inflater, container);
            } else {
                ViewParent parent = rootView.getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(rootView);
                }
            }

            return rootView;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initData has already seen the arguments when initView and
        // bindData run. bindData receives the saved state, not the arguments.
        this.initView(this.getView());
        this.bindData(savedInstanceState);
    }

    public View setRootLayout(int layoutResID, @NonNull LayoutInflater inflater,
            ViewGroup container) {
        // Inflates with the stored layoutInflater rather than the inflater parameter, so
        // onCreateView must have run first. An id of 0 or less yields null.
        return layoutResID <= 0 ? null : this.layoutInflater.inflate(layoutResID, container, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this fragment first clears an earlier add of the same instance before show
            // adds it again. If show throws, for example after the host state was saved, the
            // fragment is added with commitAllowingStateLoss instead. A null manager makes
            // beginTransaction throw, and the catch then ends in the early return.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            if (manager == null) {
                return;
            }

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    public static <T> T findListener(DialogFragment dialogFragment, Class<T> listenerInterface) {
        Fragment fragment = dialogFragment.getParentFragment();
        // The parent fragment is checked before the activity. The unchecked cast is guarded by
        // isAssignableFrom, and null is returned when neither one implements the interface.
        if (fragment != null && listenerInterface.isAssignableFrom(fragment.getClass())) {
            return (T) fragment;
        }

        FragmentActivity activity = dialogFragment.getActivity();
        if (activity != null && listenerInterface.isAssignableFrom(activity.getClass())) {
            return (T) activity;
        }

        return null;
    }

    public final Observable<ActivityResult> bindLifeActivityResult(
            PublishSubject<ActivityResult> subject) {
        FragmentActivity activity = getActivity();
        // Only a KWBaseRxActivity host can supply results. Any other host gets an empty Observable
        // that completes at once.
        if (activity instanceof KWBaseRxActivity) {
            KWBaseRxActivity kwBaseRxActivity = (KWBaseRxActivity) activity;
            return kwBaseRxActivity.bindLifeActivityResult(subject);
        } else {
            return Observable.empty();
        }
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // Completes the bound stream when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the counterpart of the latest event; for example CREATE_VIEW maps to
        // DESTROY_VIEW and RESUME maps to PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Start-side events are emitted after super and end-side events before it, so streams
        // bound until an end event finish before the fragment tears down.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // initData gets the arguments bundle here, before onActivityCreated runs initView and
        // bindData.
        initData(getArguments(), savedInstanceState);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Every other subclass posts an empty-text DialogEvent on each resume, not only the first
        // one.
        if (!(this instanceof LoadingDialog) && !(this instanceof ConfirmDialog)) {
            EventBusHelper.post(new DialogEvent(""));
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

}
