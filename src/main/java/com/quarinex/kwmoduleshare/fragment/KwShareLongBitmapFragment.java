/*
 * Full-screen share variant that places a child fragment from the config into share_fl_container.
 * When that child is a ShareBuilder.ImageFetcher, it loads image bytes for the tapped channel into
 * the entity before sharing. fetchShareKey always errors here, so the base class substitutes its
 * fallback key and neither the provider nor the loader is consulted.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.share2.ShareConfig;
import app.share3.ShareBuilder;

import app.sharechannel.ShareChannel;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.function.net.KidException;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class KwShareLongBitmapFragment extends KwShareFragment {


    private static final String extraTag = "tag_fragment_share_extra";

    private Fragment extraFragment;


    public static KwShareLongBitmapFragment createLongBitmap(ShareConfig builder) {
        KwShareLongBitmapFragment fragment = new KwShareLongBitmapFragment();
        fragment.setShareParamBox(builder);
        return fragment;
    }

    /**
     * Does nothing for a null fragment or when a fragment with this tag is already in the child
     * manager, so rebinding does not replace an existing child.
     */
    private void replaceChildFragment(Fragment fragment, int id, String tag) {
        if (fragment == null) {
            return;
        }

        Fragment oFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (oFragment != null) {
            return;
        }

        getChildFragmentManager().beginTransaction().
                replace(id, fragment, tag).
                commitAllowingStateLoss();
    }

    @Override
    public Observable<ShareEntity> prepareEntity(final ShareChannel channel, final ShareEntity bizBuilder) {

        // The bytes are requested by channel id and written into the shared entity, and that
        // emission then continues into buildShareEntity; a child that is not a fetcher falls back
        // to the base pass-through.
        if (extraFragment instanceof ShareBuilder.ImageFetcher) {
            return ((ShareBuilder.ImageFetcher) extraFragment).loadImageBytes(channel.getChannel()).
                    map(new Function<byte[], ShareEntity>() {
                        @Override
                        public ShareEntity apply(byte[] bytes) throws Exception {
                            bizBuilder.setImageBytes(bytes);
                            return bizBuilder;
                        }
                    });
        }

        return super.prepareEntity(channel, bizBuilder);
    }


    @Override
    public void bindChannels(View parent, List<ShareChannel> channels, int w) {
        // The w argument is ignored in favour of share_40dp. share_iv_close has no null check, so
        // the layout must contain it.
        super.bindChannels(parent, channels, getResources().getDimensionPixelSize(R.dimen.share_40dp));
        replaceChildFragment(extraFragment, R.id.share_fl_container, extraTag);
        parent.findViewById(R.id.share_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public Observable<String> fetchShareKey() {
        // buildShareEntity turns this error into ViewUtils.safeString(null), and shareKey is not
        // set on that path.
        return Observable.error(new KidException());
    }

    public Fragment getFragmentExtra() {
        return extraFragment;
    }

    @Override
    public void notifyResult(ShareChannel channel) {
        super.notifyResult(channel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super, so this normal full-screen style replaces the no-frame bottom style;
        // super still creates keyLoader and runs the null check.
        setStyle(KidDialogFragment.STYLE_NORMAL, R.style.ShareTheme_Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.share_fragment_open_bitmap, container, true);

        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);

        return rootView;
    }


    @Override
    public void setShareParamBox(ShareConfig shareParamBox) {
        super.setShareParamBox(shareParamBox);
        // Read after the base copy; createLongBitmap calls this method, so extraFragment is set
        // before onCreate and bindChannels.
        extraFragment = shareParamBox.getFragmentExtra();
    }
}
