/*
 * Creates the live-play fragment, passing the chasing-frame setting in a Bundle to
 * LivePlayForQiNiuFragment.newInstance.
 */
package app.live.player;

import android.os.Bundle;

import com.daldenia.app.live.stream.media.MediaBaseFragment;
import com.daldenia.app.live.stream.media.pili.LivePlayForQiNiuFragment;

public class MediaFragmentFactory {
    public static MediaBaseFragment createFragment(String url, int chasingFrame) {
        Bundle args = new Bundle();
        // The fragment has to read this value under the exact key "chasingFrame".
        args.putInt("chasingFrame", chasingFrame);
        return LivePlayForQiNiuFragment.newInstance(args);
    }


}
