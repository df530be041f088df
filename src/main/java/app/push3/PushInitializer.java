/*
 * Registers the Umeng push delegate only for channel names ending in "channel", and only on the
 * two vendor ids checked below. Any other channel, a null channel or any other vendor registers
 * nothing.
 */
package app.push3;

import android.content.Context;

import com.quarinex.thirdpush.umengpush.UmengPushDelegate;

import device.ManufacturerUtil;

public class PushInitializer {
    public static void initPush(final Context context, String channel, boolean isProduct) {
        if (channel != null && channel.endsWith("channel")) {
            if (ManufacturerUtil.getVendorId(context) == 5) {
                UmengPushDelegate umengPushDelegate = new UmengPushDelegate();
                umengPushDelegate.register(context);
                umengPushDelegate.setProduct(isProduct);
            } else if (ManufacturerUtil.getVendorId(context) == 3) {
                UmengPushDelegate umengPushDelegate = new UmengPushDelegate();
                // Vendor 3 differs from vendor 5 only by turning on the audio-only flag before
                // registering.
                umengPushDelegate.setONLY_USE_AUDIO(true);
                umengPushDelegate.register(context);
                umengPushDelegate.setProduct(isProduct);
            }
        }
    }
}
