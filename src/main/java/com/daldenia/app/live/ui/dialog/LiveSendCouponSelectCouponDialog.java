/*
 * Shows a confirm dialog for sending one coupon, configured through the nested builder's argument
 * bundle. The builder stores a title and coupon in the bundle and adds a fixed confirm text. The
 * dialog reads them back in initData and shows the coupon name in the tv_name view. On confirm, it
 * passes the stored coupon to a CouponSelectListener before the base class finishes the confirm.
 */
package com.daldenia.app.live.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseCustomConfirmDialog;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.daldenia.component.live.R;

public class LiveSendCouponSelectCouponDialog extends BaseCustomConfirmDialog {

    public TextView titleView;
    public String title;
    public CouponDetailsInfo coupon;
    /**
     * Found through KidDialogFragment.findListener rather than passed in, and stays null if the
     * dialog has no arguments.
     */
    public LiveSendCouponSelectCouponDialog.CouponSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.live_send_coupon_select_coupon_dialog_layout;
    }

    @Override
    public void onConfirm() {
        // The listener is called before super.onConfirm, so it gets the coupon while the base
        // confirm handling has not yet run.
        if (listener != null) {
            listener.onCouponSelected(coupon);
        }
        super.onConfirm();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        titleView.setText(title);
    }

    @Override
    public void initData(@Nullable Bundle dataBundle, Bundle savedInstanceState) {
        // All three fields come from the arguments. Without a bundle, title, coupon and listener
        // stay null, and confirming then does nothing beyond the base behaviour.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            coupon = bundle.getParcelable("coupon");
            listener = KidDialogFragment.findListener(this, LiveSendCouponSelectCouponDialog.CouponSelectListener.class);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        titleView = view.findViewById(R.id.tv_name);
        // A missing coupon leaves the view's layout text as it is, instead of failing on
        // getC_name.
        if (coupon != null){
            titleView.setText(coupon.getC_name());
        }
    }

    /**
     * Collects arguments in one Bundle. Each setter returns the builder for chaining, and calling
     * a setter twice overwrites the earlier value under the same key.
     */
    public static final class CouponDialogBuilder {
        public Bundle args;

        public CouponDialogBuilder() {
            this.args = new Bundle();

        }

        public LiveSendCouponSelectCouponDialog.CouponDialogBuilder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public LiveSendCouponSelectCouponDialog.CouponDialogBuilder setCoupon(CouponDetailsInfo coupon) {
            args.putParcelable("coupon", coupon);
            return this;
        }

        public LiveSendCouponSelectCouponDialog build() {
            LiveSendCouponSelectCouponDialog dialog = new LiveSendCouponSelectCouponDialog();
            // A fixed text under KEY_CONFIRM_TEXT is added to the caller's arguments at build
            // time, so every built dialog carries it.
            args.putString("KEY_CONFIRM_TEXT", "发送到直播间");
            dialog.setArguments(args);
            return dialog;
        }
    }

    public interface CouponSelectListener {
        void onCouponSelected(CouponDetailsInfo coupon);
    }
}
