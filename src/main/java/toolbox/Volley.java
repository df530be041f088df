package toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;

/**
 * The app's entry to Volley: builds the started request queue on the given HTTP stack (with
 * Volley's disk cache in the app's cache dir).
 */
public class Volley {

    private Volley() {
    }

    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack) {
        return com.android.volley.toolbox.Volley.newRequestQueue(context, stack);
    }

    public static RequestQueue newRequestQueue(Context context) {
        return com.android.volley.toolbox.Volley.newRequestQueue(context);
    }
}
