/* Stand-in for the Flutter engine embedding (io.flutter; not served by any registry). There is no
 * Flutter engine in this build, so no Dart code runs:
 * the view a Flutter UI is drawn in; here it names the page it would show and its parameters. */
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public class FlutterView extends FrameLayout {

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** shows the page name and its parameters, one "key = value" line each */
    public void showPage(String url, Map<String, Object> params) {
        StringBuilder text = new StringBuilder("Flutter page: ").append(url);
        if (params != null) {
            for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
                text.append('\n').append(entry.getKey()).append(" = ").append(entry.getValue());
            }
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(32, 96, 32, 32);
        removeAllViews();
        addView(label);
    }
}
