/*
 * View binder in ButterKnife's generated style for the preheat fragment. The constructor looks up
 * each view by id in the inflated source and assigns it to the matching field on the target,
 * failing if any required view is missing. unbind must be called once at teardown: it nulls every
 * bound field and drops the target, and a second call throws.
 */
package com.daldenia.app.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldenia.app.live.ui.view.likeview.KsgLikeView;
import com.daldenia.component.live.R;

public class LKLiveBasePreheatFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private LKLiveBasePreheatFragment target;

    @UiThread
    public LKLiveBasePreheatFragment_ViewBinding(LKLiveBasePreheatFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing or the view has the wrong type.
        target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover_image, "field 'mCoverImageView'", ImageView.class);
        // Untyped lookup, so the field receives a plain View.
        target.mBackView = Utils.findRequiredView(source, R.id.img_title_back, "field 'mBackView'");
        target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mHeadImageView'", ImageView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
        target.mLookCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mLookCountTextView'", TextView.class);
        target.mLookCountView = Utils.findRequiredView(source, R.id.ll_num, "field 'mLookCountView'");
        // The title bar container with id title_bar_s2b is bound as the top group.
        target.mTopGroupView = Utils.findRequiredView(source, R.id.title_bar_s2b, "field 'mTopGroupView'");
        target.mMonthTextView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthTextView'", TextView.class);
        target.mDayTextView = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayTextView'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTextView'", TextView.class);
        target.mTimeCounterTextView = Utils.findRequiredViewAsType(source, R.id.tv_count_desc, "field 'mTimeCounterTextView'", TextView.class);
        target.mContentTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'mContentTitleTextView'", TextView.class);
        target.mTimeDescGroup = Utils.findRequiredView(source, R.id.group_time_desc, "field 'mTimeDescGroup'");
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
        target.mNoticeBtn = Utils.findRequiredView(source, R.id.btn_notice, "field 'mNoticeBtn'");
        // The like view must be a KsgLikeView, or the typed lookup fails.
        target.mLikeView = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mLikeView'", KsgLikeView.class);
        target.mZanView = Utils.findRequiredView(source, R.id.iv_zan, "field 'mZanView'");
        target.mStoreView = Utils.findRequiredView(source, R.id.iv_store, "field 'mStoreView'");
        target.mUnRedNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_unred_num, "field 'mUnRedNumTextView'", TextView.class);
        target.mNoticeSetedView = Utils.findRequiredViewAsType(source, R.id.tv_notice_setting, "field 'mNoticeSetedView'", TextView.class);
        target.mStateLayout = Utils.findRequiredView(source, R.id.ll_loading, "field 'mStateLayout'");
        target.mShareView = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareView'");
        target.mFullScreenView = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'mFullScreenView'");
        target.mNormalScreenView = Utils.findRequiredView(source, R.id.iv_normal_screen, "field 'mNormalScreenView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        LKLiveBasePreheatFragment target = this.target;
        if (target == null) {
            // A second unbind call throws instead of failing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops every view reference so that the target no longer holds the views.
        target.mCoverImageView = null;
        target.mBackView = null;
        target.mHeadImageView = null;
        target.mNameTextView = null;
        target.mLookCountTextView = null;
        target.mLookCountView = null;
        target.mTopGroupView = null;
        target.mMonthTextView = null;
        target.mDayTextView = null;
        target.mTimeTextView = null;
        target.mTimeCounterTextView = null;
        target.mContentTitleTextView = null;
        target.mTimeDescGroup = null;
        target.mContentView = null;
        target.mNoticeBtn = null;
        target.mLikeView = null;
        target.mZanView = null;
        target.mStoreView = null;
        target.mUnRedNumTextView = null;
        target.mNoticeSetedView = null;
        target.mStateLayout = null;
        target.mShareView = null;
        target.mFullScreenView = null;
        target.mNormalScreenView = null;
    }
}
