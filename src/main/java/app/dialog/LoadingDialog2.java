/*
 * Centered, frameless loading dialog with an optional message line. The constructor inflates the
 * layout and finds the message view before it applies the message, because setMessage relies on
 * messageView already being set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daldenia.component.R;

public class LoadingDialog2 extends Dialog {

    private TextView messageView;

    public LoadingDialog2(Context context) {
        this(context, null);
    }

    public LoadingDialog2(Context context, String message) {
        super(context, R.style.DialogNoFrame);
        setContentView(com.daldenia.android.flutter.R.layout.flutter_loading);

        messageView = findViewById(R.id.tv_message);

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);

        setMessage(message);

    }

    public void dismissLoading() {
        // Dismisses only while the dialog is showing, so a repeated call does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showLoading() {
        show();
    }

    public void setMessage(String message) {
        // Empty text and the literal string "null" are ignored, which leaves the view's visibility
        // and text unchanged. A later valid message makes the view visible.
        if (!TextUtils.isEmpty(message) && !TextUtils.equals("null", message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

}
