/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. The picker is a dialog holding the app's custom layout (its
 * buttons wired by the builder's CustomListener) with a row of NumberPicker wheels added below. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnDismissListener;

/** Dialog shell shared by the time and option pickers. */
public abstract class BasePickerView {
    protected final Context context;
    protected View contentView;
    protected LinearLayout wheelsLayout;
    private Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Inflates the custom layout (or a plain column when layoutRes is 0) and puts the wheels into
     * its view with id "timepicker"/"optionspicker" when it has one, otherwise at its end.
     */
    protected void initViews(int layoutRes, String wheelHolderName) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        ViewGroup holder = null;
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, column, false);
            int holderId = context.getResources().getIdentifier(wheelHolderName, "id", context.getPackageName());
            View found = holderId != 0 ? contentView.findViewById(holderId) : null;
            if (found instanceof ViewGroup) {
                holder = (ViewGroup) found;
            } else if (contentView instanceof ViewGroup && !(contentView instanceof FrameLayout)) {
                holder = (ViewGroup) contentView;
            }
            column.addView(contentView);
        } else {
            contentView = column;
        }
        if (holder == null) holder = column;
        holder.addView(wheelsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(column);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(BasePickerView.this);
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    /** Finds a view of the custom layout. */
    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Hands the current wheel values to the select listener. */
    public abstract void returnData();
}
