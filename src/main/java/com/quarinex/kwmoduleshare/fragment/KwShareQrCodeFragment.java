/*
 * Inflates the share_fragment_qrcode layout on top of KwSharePosterFragment and, after the
 * parent's view setup, hides the cl_qr_and_mini_ll row when wipeFlag or rkhyMode is set.
 */
package com.quarinex.kwmoduleshare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.share3.ShareBuilder;

public class KwShareQrCodeFragment extends KwSharePosterFragment implements ShareBuilder.ImageFetcher {

    /**
     * The entity is set before the fragment is attached, so it is in place when the view is
     * created.
     */
    public static KwShareQrCodeFragment newQrCodeInstance(ShareEntity shareEntity) {
        KwShareQrCodeFragment fragment = new KwShareQrCodeFragment();
        fragment.setShareEntity(shareEntity);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_qrcode, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so this visibility replaces any the parent set; rkhyMode then hides
        // the row even when wipeFlag is false.
        view.findViewById(R.id.cl_qr_and_mini_ll).setVisibility(wipeFlag ? View.GONE : View.VISIBLE);

        if(rkhyMode){
            view.findViewById(R.id.cl_qr_and_mini_ll).setVisibility(View.GONE);
        }
    }
}
