/*
 * Opens the choice menu when the tip is tapped: the dialog is built from the poster view's
 * choiceList and a ChoiceMenuCallback that gets this listener, so the callback can reach the view
 * and the context.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.poster.ui.dialog.BaseMenuDialogV2;

class ChoiceMenuClickListener implements View.OnClickListener {
    public final PosterQCodeView posterView;
    public final Context context;

    public ChoiceMenuClickListener(PosterQCodeView posterQCodeView, Context context) {
        posterView = posterQCodeView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        BaseMenuDialogV2 dialog = BaseMenuDialogV2.newInstance(posterView.choiceList, new ChoiceMenuCallback(this));
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), null);


    }

}
