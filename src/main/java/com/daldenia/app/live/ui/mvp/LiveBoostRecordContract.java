/*
 * Declares the boost-record contracts: a refresh-list view with an extra empty-state call, and
 * AwardActions, which receives share and details actions for a single award entry.
 */
package com.daldenia.app.live.ui.mvp;

import com.quarinex.common.base.refresh.BaseRecyclerRefreshContact;
import com.daldenia.app.live.ui.module.LiveBoostAwardResult;

public interface LiveBoostRecordContract {

    interface View extends BaseRecyclerRefreshContact.View {

        void showEmptyView();

    }

    interface AwardActions {

        void onAwardShare(LiveBoostAwardResult.ListBean award);

        void onAwardDetails(LiveBoostAwardResult.ListBean award);

    }

}
