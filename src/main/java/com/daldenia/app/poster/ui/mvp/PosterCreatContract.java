/*
 * Declares the view and presenter pair for the component-based poster screen: the presenter's
 * loadPosterData gathers the data and answers through the view's showComponents, showSharePic,
 * setShareKey and showMessage callbacks.
 */
package com.daldenia.app.poster.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.poster.ui.model.BBSSharePicEntry;
import com.daldenia.app.poster.ui.model.ParamsInfo;

import java.util.ArrayList;
import java.util.Map;

public interface PosterCreatContract {
    interface View extends BSBaseView {
        void showMessage(String message);

        void showComponents(ArrayList<ParamsInfo> list);

        void showSharePic(BBSSharePicEntry entry);

        void setShareKey(String shareKey);
    }

    interface Presenter {
        void track(Map<String, Object> params, String key, boolean debug);

        void loadPosterData(String url, String id, String type, String sharePicUrl);
    }

}
