/* Stand-in for Android-PickerView (not served by any registry): the app's second name for
 * OnTimeSelectListener, used by the batch-date screens. */
package com.bigkoo.pickerview.listener;

/** Called with the wheels' date when returnData() is called. */
public interface DateSelectListener {
    void onDateSelect(java.util.Date date, android.view.View v);
}
