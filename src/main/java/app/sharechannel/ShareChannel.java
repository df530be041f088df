package app.sharechannel;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.share2.ShareConfig;

/**
 * One way of sharing shown in the share panel (WeChat, QQ, poster, save image, copy link, ...).
 */
public interface ShareChannel {

    /** Drawable resource of the channel's icon. */
    int getIcon();

    /** String resource of the channel's title. */
    int getTitle();

    /** Code of the channel, reported with the share result. */
    String getChannel();

    /** Whether the channel can be used on this device (for example the app it needs is installed). */
    boolean isAvailable(Context context);

    /**
     * Shares the config's entity. extra is the caller's third value (the share key or a tag).
     * Returns true when the share was started and the panel should report the channel.
     */
    boolean share(Fragment fragment, ShareConfig config, String extra, ShareCallback callback);

    /**
     * Shares only when the fragment is still attached and the channel is available; otherwise
     * returns false and nothing happens.
     */
    default boolean tryShare(Fragment fragment, ShareConfig config, String extra, ShareCallback callback) {
        Context context = fragment.getContext();
        if (context == null || !isAvailable(context)) {
            return false;
        }
        return share(fragment, config, extra, callback);
    }
}
