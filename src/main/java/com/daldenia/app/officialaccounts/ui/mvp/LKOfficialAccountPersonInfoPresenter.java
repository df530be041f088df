/*
 * Presenter for a person-info screen that saves personal info through the official-account API,
 * fetches a skill tag list and loads a three-level district hierarchy for a picker. District
 * loading first tries a list cached in preferences for up to seven days. Otherwise it asks the
 * AppLocationManager and writes any fresh result back to preferences with a timestamp. The nested
 * district tree is reshaped into three position-aligned lists for the view. Most callbacks check
 * that the view is still attached before touching it.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.quarinex.basic.utils.preferences.ObjectPreferences;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountDistrict;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.app.officialaccounts.model.PublishTabResponse;
import com.daldenia.component.location.AppLocationManager;
import com.daldenia.component.location.model.AppLocationDistrict;

import kotlin.Unit;
import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;
import config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import event.DelayEvent;

import network.ServiceFactory;

public class LKOfficialAccountPersonInfoPresenter extends BSBasePresenterImpl<LKOfficialAccountPersonInfoContract.View>
        implements LKOfficialAccountPersonInfoContract.PersonInfoPresenterActions {

    private String selectedTag;
    private OfficialAccountApi apiService = ServiceFactory.create(OfficialAccountApi.class);

    /**
     * Preference key for the district list stored as an object; loadDistricts writes it and
     * loadCachedDistricts reads it back with the same TypeReference.
     */
    public static final String spLocationDistrict = "sp_location_district";
    /**
     * Preference key for the millisecond timestamp of the last successful district fetch, which
     * sets the seven-day cache window.
     */
    public static final String updateTimeKey = "key_update_time";
    public static final String locationDistrictContentKey = "key_locatioin_district_content";


    @Override
    public void savePerson(PersonInfo info) {
        // On success the view is told first, then a DelayEvent is broadcast so event-bus
        // subscribers can react to the save.
        apiService.savePersonInfo(OfficialAccountHost.mpAccountUrl, info)
                .compose(defaultTransformer())
                .subscribe(new Consumer<BaseDataEntity3>() {
                    @Override
                    public void accept(BaseDataEntity3 response) throws Exception {
                        // A null or unsuccessful response ends here with no view callback at all,
                        // unlike a thrown error, which shows its message.
                        if (response == null || !response.isSuccessful()) {
                            return;
                        }
                        getView().onSavePersonSuccess();
                        DelayEvent delayEvent = new DelayEvent();
                        // The event is flagged as not a creation, since this path updates existing
                        // person info.
                        delayEvent.setCreat(false);
                        EventBusHelper.post(delayEvent);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showErrorMessage(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getTagList() {

        // The tab config URL depends on which app build is running, as reported by
        // AppConfig.isThbApp().
        String reqUrl = AppConfig.isThbApp() ? OfficialAccountHost.publishPageUrl : OfficialAccountHost.publishMjUrl;
        apiService.getPublishTabConfig(reqUrl)
                .compose(transformer(false)).subscribe(new Consumer<BaseDataEntity3<PublishTabResponse>>() {
            @Override
            public void accept(BaseDataEntity3<PublishTabResponse> response) throws Exception {
                if (!isViewAttached()) {
                    return;
                }
                // A missing layer anywhere from the response down to its skill_tag list is
                // reported as a failure with an empty message.
                if (response == null || !response.isSuccessful()
                        || response.getData() == null || response.getData().getSkill_tag() == null) {
                    getView().onTagListFailed("");
                } else {
                    getView().showTags(response.getData().getSkill_tag());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (!isViewAttached()) {
                    return;
                }
                // Network or parsing errors use the same empty-message failure as a bad response,
                // so the view handles both alike.
                getView().onTagListFailed("");

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestLocation(AppLocationManager manager) {
        // Progress is shown before the load starts and is hidden either once districts arrive or
        // in the error consumer.
        if (isViewAttached()) {
            getView().showLoadingProgress();
        }
        // Cached or freshly fetched lists are produced on the io scheduler and handed to the
        // consumers on the Android main thread.
        loadDistricts(manager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppLocationDistrict>>() {
                    @Override
                    public void accept(List<AppLocationDistrict> districts) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (districts == null || districts.isEmpty()) {
                            // RxJava routes an exception thrown inside this consumer to the error
                            // consumer below, which shows this message and hides the progress.
                            throw new RuntimeException("获取区位信息失败");
                        }

                        getView().hideLoadingProgress();

                        // Three parallel lists indexed by position: childItems.get(i) holds the
                        // children of rootItems.get(i), and grandchildItems.get(i).get(j) holds the
                        // children of childItems.get(i).get(j).
                        List<LKOfficialAccountDistrict> rootItems = new ArrayList<>();
                        List<List<LKOfficialAccountDistrict>> childItems = new ArrayList<>();
                        List<List<List<LKOfficialAccountDistrict>>> grandchildItems = new ArrayList<>();
                        // Example: districts [A] where A has children [B, E], B has children [C,
                        // D] and E's list is null gives rootItems [A], childItems [[B, E]] and
                        // grandchildItems [[[C, D], []]].
                        for (AppLocationDistrict rootDistrict : districts) {
                            rootItems.add(new LKOfficialAccountDistrict(rootDistrict));

                            if (rootDistrict.getList() != null) {
                                List<LKOfficialAccountDistrict> rootChildren = new ArrayList<>();
                                List<List<LKOfficialAccountDistrict>> rootGrandchildren = new ArrayList<>();
                                for (AppLocationDistrict subDistrict : rootDistrict.getList()) {
                                    rootChildren.add(new LKOfficialAccountDistrict(subDistrict));
                                    if (subDistrict.getList() != null) {
                                        List<LKOfficialAccountDistrict> subDistrictChildren = new ArrayList<>();
                                        for (AppLocationDistrict subSubDistrict : subDistrict.getList()) {
                                            subDistrictChildren.add(new LKOfficialAccountDistrict(subSubDistrict));
                                        }
                                        rootGrandchildren.add(subDistrictChildren);
                                    } else {
                                        // Empty placeholders keep the indices aligned. For
                                        // example, a root with a null child list still adds one
                                        // empty entry to both childItems and grandchildItems.
                                        rootGrandchildren.add(new ArrayList<LKOfficialAccountDistrict>());
                                    }
                                }
                                childItems.add(rootChildren);
                                grandchildItems.add(rootGrandchildren);
                            } else {
                                // A root with no child list still gets an empty entry in both
                                // nested lists, so rootItems.get(i) lines up with index i of each.
                                childItems.add(new ArrayList<LKOfficialAccountDistrict>());
                                grandchildItems.add(new ArrayList<List<LKOfficialAccountDistrict>>());
                            }
                        }
                        getView().showDistricts(rootItems, childItems, grandchildItems);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The progress is hidden here too, so a failed load does not leave the
                        // spinner showing.
                        getView().showErrorMessage(throwable.getMessage());
                        getView().hideLoadingProgress();
                    }
                });
    }



    /**
     * 访问区位信息, 优先从sp中获取 否则从接口中获取
     */
    @androidx.annotation.NonNull
    private Observable<List<AppLocationDistrict>> loadDistricts(AppLocationManager manager) {
        // A non-null cached observable skips the location manager entirely; only a null result
        // falls through to a live fetch.
        Observable<List<AppLocationDistrict>> observable = loadCachedDistricts();
        if (observable == null) {
            // Observable.create is lazy, so fetchDistricts runs only when subscribed, which
            // requestLocation places on the io scheduler.
            observable = Observable.create(new ObservableOnSubscribe<List<AppLocationDistrict>>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<List<AppLocationDistrict>> emitter) throws Exception {
                    manager.fetchDistricts(new Function1<List<? extends AppLocationDistrict>, Unit>() {
                        @Override
                        public Unit invoke(List<? extends AppLocationDistrict> districts) {
                            // Only a non-null list is cached and timestamped, so a null result
                            // never overwrites an earlier cache.
                            if (districts != null) {
                                Preferences.putLong(updateTimeKey,System.currentTimeMillis());
                                ObjectPreferences.putObject(spLocationDistrict, (List<AppLocationDistrict>) districts, new TypeReference<List<AppLocationDistrict>>() {
                                });
                            }
                            emitter.onNext((List<AppLocationDistrict>) districts);
                            emitter.onComplete();
                            return null;
                        }
                    }, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String message) {
                            // A manager failure message becomes a RuntimeException, so the view's
                            // error consumer shows it through getMessage().
                            emitter.onError(new RuntimeException(message));
                            emitter.onComplete();
                            return null;
                        }
                    });
                }
            });
        }
        return observable;
    }

    /**
     * Returns null to mean no usable cache, which sends loadDistricts to the live fetch.
     */
    private Observable<List<AppLocationDistrict>> loadCachedDistricts() {
        // The cache is read only when the view itself is a Context, such as an Activity; any other
        // view always causes a live fetch.
        if (getView() == null || !(getView() instanceof Context)) {
            return null;
        }
        long updateTime = Preferences.getLong(updateTimeKey, 0L);
        // The window is 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int; with no
        // stored time the default 0 makes the age huge, so the cache counts as stale.
        if (System.currentTimeMillis() - updateTime > 7 * 24 * 3600 * 1000 ) {
            return null;
        }
        List<AppLocationDistrict> districts = ObjectPreferences.getObject(spLocationDistrict, new TypeReference<List<AppLocationDistrict>>() {
        });
        if (districts == null) {
            return null;
        } else {
            // The cached list is emitted once, then the stream completes, just as a live fetch
            // does.
            return Observable.just(districts);
        }
    }
}
