/*
 * Retrofit GET for the coupon list; every map entry is sent as a query parameter of the given URL.
 */
package app.api.product;

import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.decoration.marketing.model.CouponListInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CouponApi {
   @GET
   Observable<BaseDataEntity3<CouponListInfo>> fetchCouponList(@Url String url, @QueryMap Map<String,String> param);
}
