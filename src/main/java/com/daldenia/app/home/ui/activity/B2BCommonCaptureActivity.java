package com.daldenia.app.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.Result;
import com.quarinex.common.function.event.LSScanToH5Event;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.scan.zxing.activity.CaptureActivity;
import com.daldenia.app.home.R;

import router.Route;

/**
 * Scan screen behind the commands "commonscan" and "lsscan": the camera scanner. The caller names
 * the receiver of the code with the extra "callbackName"; the code goes back as an LSScanToH5Event
 * carrying that name (H5 pages fall back to their default scan callback when it is empty) and, for
 * callers that opened this screen for a result, as the extra "scanResult" with RESULT_OK.
 */
@Route(path = "commonscan")
public class B2BCommonCaptureActivity extends CaptureActivity {

    public static final String EXTRA_CALLBACK_NAME = "callbackName";

    private String callbackName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackName = getIntent().getStringExtra(EXTRA_CALLBACK_NAME);
        findViewById(R.id.tv_scan_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_common_capture;
    }

    /** Hands the decoded code back to the page that asked for it and closes the screen. */
    @Override
    public void handleDecode(Result result, Bundle bundle) {
        String code = result.getText();
        EventBusHelper.post(new LSScanToH5Event(code, callbackName));
        Intent data = new Intent();
        data.putExtra(EXTRA_SCAN_RESULT, code);
        if (!TextUtils.isEmpty(callbackName)) {
            data.putExtra(EXTRA_CALLBACK_NAME, callbackName);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
