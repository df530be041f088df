/*
 * Static refreshRecords hook for a boost-record view; its body performs no work.
 */
package app.live.mvp;

import com.daldenia.app.live.ui.mvp.LiveBoostRecordContract;

public final class BoostRecordHelper {

    public static void refreshRecords(LiveBoostRecordContract.View view) {
    }

}
