/*
 * Final holder of one static method taking an inventory contract view and a string; its body is
 * empty.
 */
package app.pos.inventory3;

import com.daldenia.app.pos.pandian.ui.mvp.PosBaseInventoryContract;

public final class InventoryViewHelper {

    public static void showInventoryHint(PosBaseInventoryContract.View view, String sha) {
    }
}
