package com.daldenia.app.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinex.basic.base.mvp.ExBasePresenter;
import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.home.R;

import router.Route;

/**
 * Scan screen behind the commands "commonscan" and "lsscan". The caller names the receiver of the
 * code with the extra "callbackName"; the code goes back as an LSScanToH5Event carrying that name
 * (H5 pages fall back to their default scan callback when it is empty) and, for callers that
 * opened this screen for a result, as the extra "scanResult" with RESULT_OK.
 *
 * The code arrives from a hardware scanner, which types it into the input field and ends it with
 * Enter (or Tab / Space / D-pad centre), or is typed by hand and confirmed. The camera preview
 * belongs to the camera scanner and is not part of this screen.
 */
@Route(path = "commonscan")
public class B2BCommonCaptureActivity extends BSBaseActivity {

    public static final String EXTRA_CALLBACK_NAME = "callbackName";
    public static final String EXTRA_SCAN_RESULT = "scanResult";

    private EditText codeInput;
    private String callbackName;
    /**
     * Scanners send the confirm key twice (down and up, sometimes repeated); the first code
     * delivered ends the screen, so later ones are ignored.
     */
    private boolean delivered;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_common_capture;
    }

    @Override
    public void initData(Bundle bundle, Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        callbackName = getIntent().getStringExtra(EXTRA_CALLBACK_NAME);
    }

    @Override
    public void initView(View view) {
        codeInput = findViewById(R.id.et_scan_code);
        codeInput.requestFocus();
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        codeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (isConfirmKey(keyCode)) {
                    // Both halves are consumed so the key does not also move focus or insert text;
                    // the code is taken on key up.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        submit();
                    }
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_scan_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.tv_scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private static boolean isConfirmKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER
                || keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_SPACE
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    private void submit() {
        String code = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.home_scan_empty));
            return;
        }
        onScanResult(code);
    }

    /**
     * Hands a scanned code back to the page that asked for it and closes the screen. Also the
     * entry point for a camera decoder, should one be attached.
     */
    public void onScanResult(String code) {
        if (delivered || TextUtils.isEmpty(code)) {
            return;
        }
        delivered = true;
        EventBusHelper.post(new LSScanToH5Event(code, callbackName));
        Intent data = new Intent();
        data.putExtra(EXTRA_SCAN_RESULT, code);
        if (!TextUtils.isEmpty(callbackName)) {
            data.putExtra(EXTRA_CALLBACK_NAME, callbackName);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public ExBasePresenter createPresenter() {
        // No presenter is used on this screen.
        return null;
    }
}
