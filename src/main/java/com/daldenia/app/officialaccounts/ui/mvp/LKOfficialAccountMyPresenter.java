/*
 * Drives the profile screen. getInfo requests publish tab data, while getPersonInfo and
 * checkAccounts both run fetchAccountList and then branch on how many accounts came back.
 * fetchAccountList stores the list in Preferences, turns unsuccessful responses into
 * KResultException and tells the View whether more than one account exists before any branching.
 * With one account, it is saved and shown as selected; with none, or on one specific error code,
 * the create page opens. The two entry points differ in how several accounts are handled:
 * getPersonInfo tries the stored choice first, while checkAccounts always shows the list.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.text.TextUtils;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.PersonListInfo;
import com.daldenia.app.officialaccounts.model.PublishTabResponse;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import util.ObjectUtils;

import config.AppConfig;

import network.ServiceFactory;

public class LKOfficialAccountMyPresenter extends BSBasePresenterImpl<LKOfficialAccountMyContract.View> implements LKOfficialAccountMyContract.MyPresenterActions {

    private OfficialAccountApi apiService ;
    /**
     * Holds the most recent list delivered by fetchAccountList.
     */
    private List<PersonInfo> accountList;

    public LKOfficialAccountMyPresenter() {
        apiService = ServiceFactory.create(OfficialAccountApi.class);
    }

    @Override
    public void getInfo() {

        // The endpoint depends on AppConfig.isThbApp(): publishPageUrl when true, publishMjUrl
        // otherwise.
        apiService.getPublishTabs((AppConfig.isThbApp())?OfficialAccountHost.publishPageUrl:OfficialAccountHost.publishMjUrl).compose(applyTransformer(false))
                .map(new Function<BaseDataEntity3<PublishTabResponse>,PublishTabResponse>(){

                    @Override
                    public PublishTabResponse apply(BaseDataEntity3<PublishTabResponse> response) throws Exception {
                        // Returns the data as is, unlike the list requests; under RxJava 2 a null
                        // return from map fails the stream with a NullPointerException, which
                        // lands in the error consumer.
                        return response.getData();
                    }
                })
                .subscribe(new Consumer<PublishTabResponse>() {
            @Override
            public void accept(PublishTabResponse response) throws Exception {
                // showBigV runs only when content is present and non-empty; a missing or empty
                // content list ends in showInfo with an empty string.
                if (response != null && response.getContent() != null && !response.getContent().isEmpty()) {
                    getView().showBigV(response.getBigV());
                } else {
                    getView().showInfo("");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                if(!isViewAttached()){
                    return;
                }
                getView().showInfo(throwable.getMessage());
            }
        });
    }

    /**
     * Builds the request chain without subscribing, so nothing is sent until getPersonInfo or
     * checkAccounts subscribes.
     */
    private Observable<List<PersonInfo>> fetchAccountList() {
        return apiService.getPersonInfoList(OfficialAccountHost.accountListUrl)
                .compose(applyTransformer(false))
                .map(new Function<BaseDataEntity3<List<PersonInfo>>, List<PersonInfo>>() {
                    @Override
                    public List<PersonInfo> apply(BaseDataEntity3<List<PersonInfo>> entity) throws Exception {
                        if (entity != null && entity.isSuccessful()) {
                        } else {
                            // An unsuccessful entity becomes a KResultException with its code and
                            // message, routing to the caller's error consumer.
                            throw new KResultException(entity.getCode(), entity.getMessage());
                        }
                        if (!entity.isSuccessful()) {
                            throw new KResultException(entity.getCode(), entity.getMessage());
                        }
                        PersonListInfo personListInfo = new PersonListInfo();
                        personListInfo.setList(entity.getData());
                        Preferences.save(personListInfo);
                        // A null data field is stored as is but returned as an empty list, so the
                        // next step and the subscribers never get null.
                        return entity.getData() != null ? entity.getData() : new ArrayList<PersonInfo>();
                    }
                }).map(new Function<List<PersonInfo>, List<PersonInfo>>() {
                    @Override
                    public List<PersonInfo> apply(@io.reactivex.annotations.NonNull List<PersonInfo> data) throws Exception {
                        // Runs before either subscriber's branching: two accounts set true, and
                        // one or zero set false.
                        getView().setMultipleAccounts(data.size() > 1);
                        return data;
                    }
                });
    }

    @Override
    public void getPersonInfo() {
        // Without a stored PersonInfo nothing is requested and the View gets no callback at all.
        if (Preferences.get(PersonInfo.class) == null) {
            return;
        }
        fetchAccountList().subscribe(new Consumer<List<PersonInfo>>() {
            @Override
            public void accept(List<PersonInfo> list) throws Exception {
                accountList = saveAccountList(list);
                // An empty list opens the create page, one account is saved and shown as selected,
                // and two or more go through chooseAccount.
                if (ObjectUtils.isEmpty(list)) {
                    onNoAccount();
                } else if (list.size() == 1) {
                    onSingleAccount(list.get(0));
                } else if (list.size() > 1) {
                    onMultipleAccounts(list);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept( Throwable throwable) throws Exception {
                if(!isViewAttached()){
                    return;
                }
                if (throwable instanceof KResultException) {
                    KResultException kResultException = (KResultException) throwable;

                    // That single result code also opens the create page; the error message is
                    // shown afterwards in every case.
                    if (TextUtils.equals(kResultException.getCode(), "6100003")) {
                        onCreateRequired();
                    }

                }
                getView().showError(throwable.getMessage());
            }
        });
    }


    @Override
    public void checkAccounts() {
        // Same flow as getPersonInfo but without the stored-person precondition, and several
        // accounts are always shown as a list.
        fetchAccountList().subscribe(new Consumer<List<PersonInfo>>() {
            @Override
            public void accept(List<PersonInfo> list) throws Exception {
                accountList = saveAccountList(list);
                if (ObjectUtils.isEmpty(list)) {
                    onNoAccount();
                } else if (list.size() == 1) {
                    onSingleAccount(list.get(0));
                } else if (list.size() > 1) {
                    getView().showAccountList(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                if(!isViewAttached()){
                    return;
                }
                if (throwable instanceof KResultException) {
                    KResultException kResultException = (KResultException) throwable;
                    if (TextUtils.equals(kResultException.getCode(), "6100003")) {
                        onCreateRequired();
                    }
                }
                getView().showError(throwable.getMessage());
            }
        });

    }

    private void onNoAccount() {
        openCreatePage();
    }

    private void onCreateRequired() {
        openCreatePage();
    }


    /**
     * Picks the stored PersonInfo out of the list by == on ids. For example, stored id 7 among ids
     * 3 and 7 shows the list's id-7 entry as selected. No stored person, or no match, shows the
     * list.
     */
    private void chooseAccount(List<PersonInfo> list) {
        PersonInfo presetPerson = Preferences.get(PersonInfo.class);

        if (presetPerson == null) {
            getView().showAccountList(list);
            return;
        }
        PersonInfo targetPerson = null;
        for (PersonInfo person : list) {
            if (person.getId() == presetPerson.getId()) {
                targetPerson = person;
                break;
            }
        }
        if (targetPerson != null) {
            getView().showSelectedAccount(targetPerson);
        } else {
            getView().showAccountList(list);
        }
    }

    /**
     * Saves the only account as the current PersonInfo and asks the View to refresh before showing
     * it as selected.
     */
    private void autoSelectAccount(PersonInfo person) {
        Preferences.save(person);
        getView().setNeedRefresh(true);
        getView().showSelectedAccount(person);
    }

    private void onMultipleAccounts(List<PersonInfo> list) {
        chooseAccount(list);
    }

    private void onSingleAccount(PersonInfo person) {
        autoSelectAccount(person);
    }

    private void openCreatePage() {
        // Navigates with creat set to true through the View's context.
        Router.getInstance().build("officialaccountperon")
                .withBoolean("creat", true)
                .navigation(getView().provideContext());
    }

    private List<PersonInfo> saveAccountList(List<PersonInfo> list) {
        this.accountList = list;
        return list;
    }

}
