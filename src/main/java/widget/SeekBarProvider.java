/*
 * Subclasses supply the SeekBar to work on and must never return null.
 */
package widget;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

public abstract class SeekBarProvider {
    @NonNull
    public abstract SeekBar getSeekBar();
}
