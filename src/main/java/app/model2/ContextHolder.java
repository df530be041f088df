/*
 * Gives its subclasses one settable Android Context field, which stays null until setContext is
 * called.
 */
package app.model2;

import android.content.Context;

public abstract class ContextHolder {
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
