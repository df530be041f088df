/*
 * Static IM-send hook taking a presenter, content and type; its body performs no work.
 */
package app.live.mvp;

import com.daldenia.app.live.ui.mvp.ILiveIMContract;

public final class LiveIMHelper {

    public static void sendIMMessage(ILiveIMContract.LiveIMPresenter liveIMPresenter, String content, int type) {
    }
}
