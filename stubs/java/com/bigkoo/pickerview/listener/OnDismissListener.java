/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called with the picker after it closes. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
