package com.quarinex.kwmoduleshare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.kwmoduleshare.R;

import app.share2.ShareConfig;

/**
 * The panel for a share through one chosen channel: it shows nothing and starts that channel as
 * soon as it is on screen (or closes when that channel is not available). It stays (invisible) while the channel needs a host for results, and
 * closes when the share ends in any way.
 */
public class KwShareEmptyFragment extends KwShareFragment {

    private boolean started;

    public static KwShareEmptyFragment createEmpty(ShareConfig config) {
        KwShareEmptyFragment fragment = new KwShareEmptyFragment();
        fragment.setShareParamBox(config);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(KidDialogFragment.STYLE_NO_FRAME, R.style.ShareTheme_Dialog_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void initViews(View view) {
        if (started) {
            return;
        }
        started = true;
        // the chosen channel was left out as not available here (e.g. no WeChat app): the share
        // ends at once
        if (channels == null || channels.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        performShare(channels.get(0));
    }

    @Override
    public void onShareCancel() {
        super.onShareCancel();
        dismissAllowingStateLoss();
    }

    @Override
    public void onShareFail() {
        super.onShareFail();
        dismissAllowingStateLoss();
    }
}
