/*
 * BitmapShareChannel variant whose poster is a QR code: its one override supplies a
 * KwShareQrCodeFragment built from the share entity, while the constructor passes id, type,
 * resolver and host fragment straight to the parent.
 */
package app.share;

import androidx.fragment.app.Fragment;

import app.share3.ShareBuilder;

import com.quarinex.kwmoduleshare.fragment.KwShareQrCodeFragment;
import com.quarinex.kwmoduleshare.impl.BitmapShareChannel;
import com.quarinex.kwmoduleshare.model.ShareEntity;

public class QrCodeShareChannel extends BitmapShareChannel {

    public QrCodeShareChannel(String channelId, int type, ShareBuilder.LinkTypeResolver provider, Fragment host) {
        super(channelId, type, provider, host);
    }

    @Override
    public Fragment createPosterFragment(ShareEntity shareEntity) {
        return KwShareQrCodeFragment.newQrCodeInstance(shareEntity);
    }

}
