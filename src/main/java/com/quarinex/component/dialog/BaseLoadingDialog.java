/*
 * Gives loading dialogs the shared MiddleLoadingDialogTheme style and hands view creation to the
 * subclass's createContentView, which does not receive the saved state.
 */
package com.quarinex.component.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quarinex.component.R;

public abstract class BaseLoadingDialog extends KidDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate, before the dialog is built, which is when DialogFragment
        // applies the theme.
        setStyle(STYLE_NORMAL, R.style.MiddleLoadingDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);
}
