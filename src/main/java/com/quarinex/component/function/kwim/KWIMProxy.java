package com.quarinex.component.function.kwim;

import android.content.Context;

/**
 * Instant-messaging service the host may supply (ComponentHost.getKwIm); the IM share channel sends
 * shared links through it.
 */
public interface KWIMProxy {

    /** sends the described content to an IM conversation the user picks */
    void share(Context context, KWIMOptions options);
}
