/*
 * Maps a channel tag to a new streaming fragment. Only an exact match on CHANNEL_RTC yields the
 * RTC fragment; CHANNEL_RTMP, any other tag and null all fall back to PLRTMPFragment.
 */
package app.stream;

import android.text.TextUtils;

import com.daldenia.app.live.stream.rtc.PLRTCFragment;
import com.daldenia.app.live.stream.rtmp.RTMPBaseFragment;
import com.daldenia.app.live.stream.rtmp.pili.PLRTMPFragment;

public class StreamFragmentFactory {
    public static final String CHANNEL_RTMP = "STREAM_CHANNEL_QN_RTMP";
    public static final String CHANNEL_RTC = "STREAM_CHANNEL_QN_RTC";

    public static RTMPBaseFragment createFragment(String channelTag) {
        if (TextUtils.equals(channelTag, CHANNEL_RTC)) {
            return new PLRTCFragment();
        }
        return new PLRTMPFragment();
    }
}
