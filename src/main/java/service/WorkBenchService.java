package service;

import com.quarinex.common.net.bean.AppBean4BApi;
import com.quarinex.common.net.bean.AppBean4SSO;
import com.daldenia.app.component.model.TLRChanelList;
import com.daldenia.app.home.model.TLRResActivityModel;
import com.daldenia.app.home.model.TLRValetOrder;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The workbench's requests (TLRWorkBenchPresenter); each takes its absolute URL from WorkBenchUrls.
 */
public interface WorkBenchService {

    /** Valet-order amounts of the logged-in user for this month, week and day. */
    @GET
    Observable<AppBean4BApi<TLRValetOrder>> getValetOrder(@Url String url);

    /** Incentive activities. */
    @GET
    Observable<AppBean4BApi<TLRResActivityModel>> getResActivityList(@Url String url);

    /** Function groups of the workbench (userId, mobileToken, loginSourceCode, _platform_num). */
    @GET
    Observable<AppBean4SSO<TLRChanelList>> getChannelList(@Url String url, @QueryMap Map<String, Object> params);
}
