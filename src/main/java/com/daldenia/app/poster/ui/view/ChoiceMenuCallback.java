/*
 * Handles a pick from the choice menu that ChoiceMenuClickListener opens. Menu id "1" opens the
 * album picker with the poster view's album options. Any other id navigates through the Router to
 * a fixed address.
 */
package com.daldenia.app.poster.ui.view;

import android.app.Activity;
import android.text.TextUtils;

import com.quarinex.album.AlbumManager;
import com.quarinex.router.Router;
import com.daldenia.app.poster.ui.dialog.BaseMenuDialogV2;
import com.daldenia.app.poster.ui.model.BaseMenuInfo;

import album.launch.AlbumLaunchBuilder;

class ChoiceMenuCallback implements BaseMenuDialogV2.MenuSelectListener {
    public final ChoiceMenuClickListener clickListener;

    public ChoiceMenuCallback(ChoiceMenuClickListener choiceMenuClickListener) {
        clickListener = choiceMenuClickListener;
    }

    @Override
    public void onSelect(BaseMenuInfo menuInfo) {
        // TextUtils.equals accepts a null id, and a null id takes the router branch.
        if (TextUtils.equals("1", menuInfo.getId())) {
            AlbumLaunchBuilder launchBuilder = AlbumManager.getInstance()
                    .setOptions(clickListener.posterView.options);
            launchBuilder.launch((Activity) clickListener.context, clickListener.posterView.paramsInfo.getId());
        } else {
            Router.getInstance().build("http://app.daldenia.cn/m/lsgc/minicode/generate?type=1")
                    .navigation(clickListener.context);
        }
    }
}
