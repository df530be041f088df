package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.LKVideoDetail;

/**
 * Contract of the video detail page: load the detail, like or take the like back, and count a
 * share.
 */
public interface LKOfficialAccountVideoDetailContract {

    interface Presenter {
        void loadVideoDetail(String topicId);

        void toggleUpvote(LKVideoDetail detail);

        void addToFavorites(LKVideoDetail detail);
    }

    interface View extends BSBaseView {
        void loadVideoDetail();

        /**
         * detail may be null when the response carries no data.
         */
        void setVideoDetail(LKVideoDetail detail);

        /**
         * 1 liked, 2 like taken back.
         */
        void setZanStatus(int checkStatus);

        /**
         * The share was counted by the server.
         */
        void onShareSuccess();
    }
}
