/*
 * Shows a frameless dialog pinned to the bottom of the screen and stretched to its full width,
 * with two choices for getting a poster image. The first opens the album picker, set up for one
 * cropped and compressed image at the aspect the dialog was created with. The second opens the
 * product search route and posts a CropAspectEvent carrying the same aspect. The aspect pair
 * travels in the fragment arguments set by newInstance, while the host context and request code
 * come from setPickerTarget. onCreate falls back to the fragment's activity when no host was set,
 * and restores the request code from saved state.
 */
package com.daldenia.app.poster.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.linkkids_poster.R;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.router.Router;

import event.CropAspectEvent;

public class PosterImageDialog extends BaseDialogFragment {

    private AlbumMediaOptions mediaOptions;
    private Context hostContext;
    /**
     * Stays 0 until setPickerTarget or a saved state supplies a value; both buttons pass it
     * unchanged to the screen they open.
     */
    private int requestCode;
    private TextView albumButton;
    private TextView productsButton;

    /**
     * Read from the arguments in onCreate, and both stay 0 when there are no arguments; the pair
     * goes unchanged into the crop options and into the posted event.
     */
    private int aspectX;
    private int aspectY;

    /**
     * The aspect values go into the arguments bundle rather than into fields, so they outlive
     * recreation of the fragment; onCreate reads them back under the same two keys.
     */
    public static PosterImageDialog newInstance(int aspectX, int aspectY) {
        PosterImageDialog verifyContentDialog = new PosterImageDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("AspectX", aspectX);
        bundle.putInt("AspectY", aspectY);
        verifyContentDialog.setArguments(bundle);

        return verifyContentDialog;
    }

    /**
     * Call this before a button can be tapped. Both click handlers cast hostContext to Activity,
     * so a null or non-Activity context fails there. The request code is kept in the saved state,
     * and a recreated fragment uses its own activity as the host.
     */
    public void setPickerTarget(Context hostContext, int requestCode) {
        this.hostContext = hostContext;
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
        // Each value has its own fallback: the host defaults to the attached activity, and the
        // request code keeps the value given to setPickerTarget unless a saved one exists.
        if (hostContext == null) {
            hostContext = getActivity();
        }
        if (savedInstanceState != null) {
            // On recreation the fields start fresh, so the value written in onSaveInstanceState is
            // read back here, with the current value as the default when the key is absent.
            requestCode = savedInstanceState.getInt("RequestCode", requestCode);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            aspectX = arguments.getInt("AspectX", 0);
            aspectY = arguments.getInt("AspectY", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.decoration_poster_img_dialog, container, false);

        albumButton = rootView.findViewById(R.id.ablum);
        productsButton = rootView.findViewById(R.id.products);

        // Widening the content to the display width and giving the window bottom gravity makes the
        // frameless dialog sit at the bottom edge, edge to edge.
        rootView.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Options are built here rather than in the builder chain of onCreate, because the aspect
        // fields have been filled by then: one image only, no camera or video, crop on at aspectX
        // by aspectY, compressed.
        AlbumMediaOptions.Builder builder = new AlbumMediaOptions.Builder();
        builder.enableCamera(false).enableVideo(false).imageOnly().singleSelect().aspect(aspectX, aspectY).enableCrop(true).maxCount(1).compress();
        mediaOptions = builder.build();

        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the options to the album manager and opens it for the host with the stored
                // request code, then closes the dialog without waiting for any result.
                AlbumManager.getInstance().setOptions(mediaOptions).open((Activity) hostContext, requestCode);
                // dismissAllowingStateLoss does not throw if the click arrives after the state has
                // already been saved.
                dismissAllowingStateLoss();
            }
        });

        productsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route itself carries no aspect values; they reach listeners only through the
                // CropAspectEvent posted right after navigation starts.
                Router.getInstance().build("decoration_search_product").navigation((Activity) hostContext, requestCode);
                CropAspectEvent event = new CropAspectEvent();
                event.setAspectX(aspectX);
                event.setAspectY(aspectY);
                EventBusHelper.post(event);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the request code needs saving here, since the aspect pair already lives in the
        // arguments and the host is taken from the activity again in onCreate.
        outState.putInt("RequestCode", requestCode);
    }

    @Override
    public void onDialogHook() {

    }
}
