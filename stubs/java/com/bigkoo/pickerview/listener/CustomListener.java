/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. */
package com.bigkoo.pickerview.listener;

/** Called once with the inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(android.view.View v);
}
