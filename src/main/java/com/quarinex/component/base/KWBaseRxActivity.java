package com.quarinex.component.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.share3.ActivityResult;

import com.blankj.utilcode.util.KeyboardUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Root of every activity: publishes each lifecycle step to lifecycleSubject so Rx streams can be
 * bound to it (bindToLifecycle / bindUntilEvent), and forwards activity results to the subjects
 * handed to bindLifeActivityResult.
 */
public class KWBaseRxActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private PublishSubject<ActivityResult> activityResultSubject;
    /**
     * Uid of the signed-in user this page was opened for; set by pages that follow the account.
     */
    private String myUid;

    /** This page, for subclasses that hand it on as a Context or Activity. */
    protected Activity mActivity = this;

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    /**
     * The next activity results are published to subject until this activity is destroyed.
     */
    public final Observable<ActivityResult> bindLifeActivityResult(PublishSubject<ActivityResult> subject) {
        activityResultSubject = subject;
        return subject.compose(this.<ActivityResult>bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultSubject != null) {
            activityResultSubject.onNext(new ActivityResult(requestCode, resultCode, data));
        }
    }

    /**
     * Closes the page. Used by presenters through their view interface.
     */
    public void finishActivity() {
        if (!isFinishing()) {
            super.finish();
        }
    }

    /**
     * Closes the page without going through a subclass's finish() override, so a subclass whose
     * finish() asks for confirmation can still close itself.
     */
    public void closeActivity() {
        super.finish();
    }

    /**
     * Pages opened without the extras they need close themselves.
     */
    public void handleMissingExtras() {
        closeActivity();
    }

    /**
     * Runs after a back press has been handled: the soft keyboard is not left open over the
     * previous page.
     */
    public void afterBackPressed() {
        KeyboardUtils.hideSoftInput(this);
    }

    public void setMyUid(String uid) {
        this.myUid = uid;
    }

    public String getMyUid() {
        return myUid;
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
