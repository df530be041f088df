/*
 * Declares the view and presenter interfaces for the screen where a video is picked for
 * publishing.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;

public interface LKOfficialAccountPublishChooseVideoContract {


    public interface View extends BSBaseView {

        void onVideoChosen();
    }


    public interface Presenter {
        void selectVideo(String filePath);
    }
}
