/*
 * Subclasses supply the AdapterView to work on and must never return null.
 */
package widget;

import android.widget.AdapterView;

import androidx.annotation.NonNull;

public abstract class AdapterViewProvider {
    @NonNull
    public abstract AdapterView<?> getAdapterView();
}
