/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called with the wheels' date when returnData() is called. */
public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
