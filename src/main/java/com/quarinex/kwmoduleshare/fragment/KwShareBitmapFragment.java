package com.quarinex.kwmoduleshare.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.component.base.KidBaseFragment;
import com.quarinex.kwmoduleshare.R;
import com.quarinex.kwmoduleshare.model.ShareEntity;

import app.share3.ShareBuilder;
import io.reactivex.Observable;

/**
 * Shows a ready poster picture (the entity's image bytes) on the poster screen and hands the same
 * bytes to whichever channel shares it. newInstance must be used so the entity is set.
 */
public class KwShareBitmapFragment extends KidBaseFragment implements ShareBuilder.ImageFetcher {

    private ShareEntity shareEntity;

    public static KwShareBitmapFragment newInstance(ShareEntity shareEntity) {
        KwShareBitmapFragment fragment = new KwShareBitmapFragment();
        fragment.shareEntity = shareEntity;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_fragment_bitmap, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.share_iv_bitmap);
        byte[] bytes = getImageBytes();
        if (bytes.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.share_icon_image_default);
        }
    }

    /** The poster bytes whatever the channel; empty when the entity has no picture. */
    @Override
    public Observable<byte[]> loadImageBytes(String channel) {
        return Observable.just(getImageBytes());
    }

    private byte[] getImageBytes() {
        byte[] bytes = shareEntity != null ? shareEntity.getImageBytes() : null;
        return bytes != null ? bytes : new byte[0];
    }
}
