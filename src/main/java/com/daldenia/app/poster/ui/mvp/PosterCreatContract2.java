/*
 * Declares the view and presenter pair for the CMS poster screen: loadCmsPoster fetches the data,
 * and results come back through the view's showCmsPoster, setShareKey and showMessage.
 */
package com.daldenia.app.poster.ui.mvp;

import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.poster.ui.model.CmsPoster;

import java.util.Map;

public interface PosterCreatContract2 {
    interface View extends BSBaseView {
        void showMessage(String message);

        void showCmsPoster(CmsPoster entity);

        void setShareKey(String shareKey);
    }

    interface Presenter {
        void track(Map<String, Object> params, String key, boolean debug);

        void loadCmsPoster(String url, String cmsId);
    }

}
