/* Stand-in for Android-PickerView (not served by any registry): the app's third name for
 * OnTimeSelectListener, used by the expiry-batch screen. */
package com.bigkoo.pickerview.listener;

/** Called with the wheels' date when returnData() is called. */
public interface TimeSelectListener {
    void onTimeSelected(java.util.Date date, android.view.View v);
}
