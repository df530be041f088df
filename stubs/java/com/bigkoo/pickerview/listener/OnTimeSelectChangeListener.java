/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called each time a wheel moves. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
