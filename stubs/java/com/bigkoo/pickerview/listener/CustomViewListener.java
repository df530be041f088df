/* Stand-in for Android-PickerView (not served by any registry): the app's second name for
 * CustomListener. */
package com.bigkoo.pickerview.listener;

/** Called once with the inflated custom layout, to wire its buttons. */
public interface CustomViewListener {
    void customLayout(android.view.View v);
}
