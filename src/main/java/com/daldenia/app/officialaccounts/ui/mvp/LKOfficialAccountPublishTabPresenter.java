/*
 * Loads the publish tabs for the current app build and routes a tab choice either to the tab's
 * link or to account creation. getInfo fetches the tabs asynchronously and reports back to the
 * attached view, either as a tab list or as a title message. selectTab reads the stored PersonInfo
 * and passes its id to the tab's target route.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.PublishTabInfo;
import com.daldenia.app.officialaccounts.model.PublishTabResponse;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;
import config.AppConfig;
import network.ServiceFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LKOfficialAccountPublishTabPresenter  extends BSBasePresenterImpl<LKOfficialAccountPublishTabContract.View> implements LKOfficialAccountPublishTabContract.TabPresenter{
    private OfficialAccountApi api= ServiceFactory.create(OfficialAccountApi.class);



    @Override
    public void getInfo() {
        // The host URL depends on AppConfig.isThbApp(); both branches call the same API method.
        String host= AppConfig.isThbApp()?OfficialAccountHost.publishPageUrl:OfficialAccountHost.publishMjUrl;;
        api.getPublishTabs(host)
                .compose(requestTransformer(false))
                .map(new Function<BaseDataEntity3<PublishTabResponse>, PublishTabResponse>() {
                    @Override
                    public PublishTabResponse apply(BaseDataEntity3<PublishTabResponse> raw) throws Exception {
                        return raw.getData();
                    }
                }).subscribe(new Consumer<PublishTabResponse>() {
            @Override
            public void accept(PublishTabResponse response) throws Exception {
                // The result arrives asynchronously, so the view may have detached by then, and
                // nothing is shown in that case. A null or empty tab list shows an empty title
                // instead of tabs.
                if (isViewAttached()){
                    if (response!=null&&response.getContent()!=null&&!response.getContent().isEmpty()){
                        getView().showTabs(response.getContent());
                    }else {
                        getView().showTitle("");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure shows the exception message as the title.
                if (isViewAttached())getView().showTitle(throwable.getMessage());
            }
        });
    }

    @Override
    public void selectTab(PublishTabInfo publishTabInfo) {
        PersonInfo person= Preferences.getObject(PersonInfo.class);
        // With no stored PersonInfo, the user goes to the creation route with creat=true.
        // Otherwise the id is passed as a string, so id 42 becomes "42".
        if (person!=null){
            Router.getInstance().build(publishTabInfo.getLink()).withString("_mp_account_id",person.getId()+"").navigation(getView().provideContext());
        }else {
            Router.getInstance().build("officialaccountperon").withBoolean("creat",true).navigation(getView().provideContext());
        }
    }
}
