/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called with the selected row of each wheel when returnData() is called. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
}
