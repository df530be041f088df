/*
 * Loads the work bench screen through three requests and passes the results to the attached view.
 * The valet order request runs on its own and fills the header. The channel list request carries
 * login fields read from AppConfigManager. Once it emits, its result is zipped with the activity
 * list request, so the activity request only starts after the channel response arrives. The
 * combined list holds the activity page first and the first function group second, and each is
 * included only when it has content.
 */
package com.daldenia.app.home.mvp;

import com.quarinex.common.base.BSBasePresenterImpl;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.daldenia.app.component.model.TLRChanelList;
import com.daldenia.app.home.model.TLRResActivityModel;
import com.daldenia.app.home.model.TLRValetOrder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.quarinex.common.function.AppConfigManager;

import service.WorkBenchService;
import service.WorkBenchUrls;

import network.ServiceFactory;

public class TLRWorkBenchPresenter extends BSBasePresenterImpl<TLRWorkBenchContract.View> implements TLRWorkBenchContract.Presenter {

    /**
     * Created once per presenter and shared by all three requests.
     */
    public final WorkBenchService api = ServiceFactory.create(WorkBenchService.class);

    @Override
    public void loadData() {
        // Built here but not subscribed; it only runs when it is zipped inside the channel-list
        // flatMap below. Errors become an empty bean, so a failed activity request drops the
        // activity section instead of failing the zip.
        Observable<AppBean4BApi<TLRResActivityModel>> activityObservable = api.getResActivityList(WorkBenchUrls.RES_ACTIVITY_LIST)
                .compose(resultTransformer(false))
                .onErrorReturn(new Function<Throwable, AppBean4BApi<TLRResActivityModel>>() {
                    @Override
                    public AppBean4BApi<TLRResActivityModel> apply(Throwable throwable) throws Exception {
                        return new AppBean4BApi<>();
                    }
                });

        /**
         * 获取代客单信息
         */
        api.getValetOrder(WorkBenchUrls.VALET_ORDER)
                .subscribeOn(Schedulers.io())
                .compose(resultTransformer(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppBean4BApi<TLRValetOrder>>() {
                    @Override
                    public void accept(AppBean4BApi<TLRValetOrder> orderAppBean4BApi) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // An exception thrown inside the RxJava onNext consumer is routed to the
                        // error consumer below. A null or unsuccessful response is therefore
                        // handled the same way as a network failure.
                        if (orderAppBean4BApi == null || !orderAppBean4BApi.isSuccessful()) {
                            throw new RuntimeException();
                        }
                        getView().setWorkBenchHeadData(orderAppBean4BApi.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On any failure, including an unsuccessful response, the header is set
                        // with null.
                        getView().setWorkBenchHeadData(null);
                    }
                });

        Map<String, Object> param = new HashMap<>();
        // The login info is read when loadData runs, so the request uses whatever user, token and
        // platform number are current at that moment.
        LSLoginInfoModel loginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
        param.put("userId", loginInfoModel.getUserId());
        param.put("mobileToken", loginInfoModel.getToken());
        param.put("loginSourceCode", "app");
        param.put("_platform_num", loginInfoModel.getPlatformNum());

        /**
         * 获取首页功能
         */
        api.getChannelList(WorkBenchUrls.CHANNEL_LIST, param)
                .onErrorReturn(new Function<Throwable, AppBean4SSO<TLRChanelList>>() {
                    @Override
                    public AppBean4SSO<TLRChanelList> apply(Throwable throwable) throws Exception {
                        // A failed channel request is replaced by a bean with only its error code
                        // set. The chain keeps going, so the activity list is still loaded.
                        AppBean4SSO<TLRChanelList> sso = new AppBean4SSO<>();
                        sso.setErrCode("0");
                        return sso;
                    }
                })
                .flatMap(new Function<AppBean4SSO<TLRChanelList>, ObservableSource<List<Object>>>() {
                    @Override
                    public ObservableSource<List<Object>> apply(AppBean4SSO<TLRChanelList> sso) throws Exception {
                        // Zip pairs the activity response with this single channel result and
                        // produces one combined list.
                        return Observable.zip(activityObservable, Observable.just(sso), new BiFunction<AppBean4BApi<TLRResActivityModel>, AppBean4SSO<TLRChanelList>, List<Object>>() {
                            @Override
                            public List<Object> apply(AppBean4BApi<TLRResActivityModel> activityModelAppBean4BApi, AppBean4SSO<TLRChanelList> sso) throws Exception {
                                List<Object> result = new ArrayList<>();
                                // The activity page is added only when the response is successful
                                // and has at least one row. For example, a successful response
                                // with an empty rows list adds nothing.
                                if (activityModelAppBean4BApi != null && activityModelAppBean4BApi.isSuccessful()
                                        && activityModelAppBean4BApi.getData() != null
                                        && activityModelAppBean4BApi.getData().rows != null && !activityModelAppBean4BApi.getData().rows.isEmpty()) {
                                    result.add(activityModelAppBean4BApi.getData());
                                }
                                // Only the first function group is used, and only if it exists and
                                // has at least one item; any further groups are ignored.
                                if (sso != null && sso.getData() != null
                                        && sso.getData().functions != null
                                        && !sso.getData().functions.isEmpty()
                                        && sso.getData().functions.get(0).items != null
                                        && !sso.getData().functions.get(0).items.isEmpty()) {
                                    result.add(sso.getData().functions.get(0));

                                }
                                // This list can be empty when neither section qualifies, and the
                                // view still receives it.
                                return result;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Object>>() {
                    // Runs on the main thread; the view check skips results that arrive after the
                    // view has detached.
                    @Override
                    public void accept(List<Object> data) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().setWorkBenchHomeData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Reached only for errors that neither onErrorReturn handler absorbs, such
                        // as one thrown while building the zipped list.
                        getView().showToast(throwable.getMessage());
                    }
                });
    }
}
