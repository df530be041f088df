/*
 * Turns each fragment lifecycle callback into a FragmentEvent pushed into one BehaviorSubject,
 * which RxLifecycle reads to end subscriptions at a chosen event or at the matching one. Callbacks
 * on the way up emit after calling super; those on the way down emit before it. So a stream bound
 * to PAUSE, STOP, DESTROY_VIEW, DESTROY or DETACH ends while the fragment is still in the earlier
 * state. A flag set around view creation and destruction, combined with attach state, tells
 * callers whether the view can still be used. reloadPage rebuilds the view with a detach and
 * attach pair.
 */
package com.quarinex.component.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Root of every fragment: publishes each lifecycle step to lifecycleSubject so Rx streams can be
 * bound to it through bindToLifecycle or bindUntilEvent.
 */
public class KWBaseRxFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so bindToLifecycle can
     * work out the matching end event even when it is bound after the step has passed.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * True from onDestroyView until a new view is created, so late results do not touch views that
     * are gone.
     */
    private boolean destroyedFlag;

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() hands out the stream without its Subject type, so callers cannot push events into
        // it.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycleAndroid maps the latest event to its opposite: a stream bound after
        // CREATE_VIEW ends at DESTROY_VIEW, and one bound after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    public boolean isDestroyedFlag() {
        // True when the view was destroyed, when the fragment is detached from its UI, or when
        // there is no activity. While attached but before the first onViewCreated, it reads false.
        return destroyedFlag || isDetached() || getActivity() == null;
    }

    /**
     * Rebuilds this page: the fragment is detached and attached again, so its view is created anew
     * and the view template runs again. Does nothing while detached or after state was saved.
     */
    public void reloadPage() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        // A reload after the state was saved, or on a destroyed manager, returns without touching
        // the fragment.
        if (manager.isStateSaved() || manager.isDestroyed()) {
            return;
        }
        // Both commits run at once and in this order. Detach tears the view down through
        // onDestroyView, which sets the flag and emits DESTROY_VIEW. Attach then builds the view
        // again through onViewCreated, which clears the flag.
        manager.beginTransaction().detach(this).commitNowAllowingStateLoss();
        manager.beginTransaction().attach(this).commitNowAllowingStateLoss();
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // ATTACH is the first event; bindToLifecycle pairs it with DETACH.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared here, so a view rebuilt after detach and attach reads as alive again once it
        // exists.
        destroyedFlag = false;
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Set before emitting, so a subscriber reacting to DESTROY_VIEW already sees
        // isDestroyedFlag() return true.
        destroyedFlag = true;
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Only onViewCreated clears the flag, so isDestroyedFlag() stays true from here on.
        destroyedFlag = true;
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
