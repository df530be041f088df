/* Stand-in for Android-PickerView (not served by any registry): the app's third name for
 * CustomListener. */
package com.bigkoo.pickerview.listener;

/** Called once with the inflated custom layout, to wire its buttons. */
public interface CustomLayoutListener {
    void onCustomLayout(android.view.View v);
}
