/*
 * Loads the user's official accounts and decides which one to use, storing the list and the choice
 * in Preferences. loadAccountList converts an unsuccessful response into a KResultException, then
 * branches on the list size. With none it opens the create page, and with one it selects that
 * account at once. Several accounts are matched against the previously stored PersonInfo or handed
 * to the View to choose from. selectAccount stores the person and posts a DelayEvent so other
 * listeners can react.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.text.TextUtils;

import com.quarinex.basic.network.exception.KResultException;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.router.Router;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.PersonListInfo;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import util.ObjectUtils;

import event.DelayEvent;

import network.ServiceFactory;

public class LKOfficialAccountMainPresenter extends BSBasePresenterImpl<LKOfficialAccountMainContract.View> implements LKOfficialAccountMainContract.MainPresenterActions {

    private OfficialAccountApi apiService ;
    /**
     * Last list received from the server, also replaceable through setAccountList; null until a
     * load succeeds or the setter is called.
     */
    private List<PersonInfo> accountList;

    public LKOfficialAccountMainPresenter() {
        apiService = ServiceFactory.create(OfficialAccountApi.class);;
    }

    @Override
    public void loadAccountList() {
        apiService.getPersonInfoList(OfficialAccountHost.accountListUrl).compose(applyTransformer(true))
                .map(new Function<BaseDataEntity3<List<PersonInfo>>,List<PersonInfo>>() {
                    @Override
                    public List<PersonInfo> apply(BaseDataEntity3<List<PersonInfo>> entity) throws Exception {
                        // An unsuccessful entity becomes a KResultException carrying its code and
                        // message, which sends control to the error consumer instead of the
                        // success path.
                        if (entity != null && entity.isSuccessful()) {
                        } else {
                            throw new KResultException(entity.getCode(), entity.getMessage());
                        }
                        if (!entity.isSuccessful()) {
                            throw new KResultException(entity.getCode(), entity.getMessage());
                        }
                        PersonListInfo personListInfo = new PersonListInfo();
                        personListInfo.setList(entity.getData());
                        // The whole list is written to Preferences before the subscriber sees it,
                        // so a stored copy exists even if the View is gone.
                        Preferences.save(personListInfo);
                        return entity.getData();
                    }
                }).subscribe(new Consumer<List<PersonInfo>>() {
            @Override
            public void accept(List<PersonInfo> list) throws Exception {
                accountList = saveAccountList(list);
                // Branches on size: an empty list opens the create page, 1 selects that account
                // directly, and 2 or more go through chooseAccount.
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
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof KResultException) {
                    KResultException kResultException = (KResultException) throwable;

                    // Only this one result code leads to the create page; every error, this one
                    // included, is still passed to onTokenReceived below.
                    if (TextUtils.equals(kResultException.getCode(), "6100003")) {
                        onCreateRequired();
                    }

                }
                getView().onTokenReceived(throwable.getMessage());

            }
        });
    }

    private List<PersonInfo> saveAccountList(List<PersonInfo> list) {
        this.accountList = list;
        return list;
    }

    private void onNoAccount() {
        openCreatePage();
    }

    private void onSingleAccount(PersonInfo person) {
        autoSelect(person);
    }

    private void onMultipleAccounts(List<PersonInfo> list) {
        chooseAccount(list);
    }

    private void onCreateRequired() {
        openCreatePage();
    }

    private void autoSelect(PersonInfo person) {
        selectAccount(person);
    }

    private void chooseAccount(List<PersonInfo> list) {
        // Looks up the stored PersonInfo and compares ids with ==. For stored id 7 and a list with
        // ids 3 and 7, the list's own id-7 object goes to onPersonSelected. No stored person, or
        // no match, shows the full list instead.
        PersonInfo presetPerson = Preferences.get(PersonInfo.class);

        if (presetPerson == null) {
            getView().onPersonsLoaded(list);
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
            getView().onPersonSelected(targetPerson);
        } else {
            getView().onPersonsLoaded(list);
        }
    }

    private void openCreatePage() {
        // Opens the create route with the boolean flag creat set to true, using the View's
        // context, so a View must still be attached here.
        Router.getInstance().build("officialaccountperon")
                .withBoolean("creat", true)
                .navigation(getView().provideContext());
    }

    public void setAccountList(List<PersonInfo> accountList) {
        this.accountList = accountList;
    }


    @Override
    public List<PersonInfo> getAccountList() {
        return accountList;
    }

    @Override
    public void selectAccount(PersonInfo person) {
        // Stores the person as the current PersonInfo, which chooseAccount later reads back, then
        // posts a DelayEvent with creat false.
        Preferences.save(person);
        DelayEvent delayEvent = new DelayEvent();
        delayEvent.setCreat(false);
        EventBusHelper.post(delayEvent);
    }
}
