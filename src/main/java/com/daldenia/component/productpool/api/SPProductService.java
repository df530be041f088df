/*
 * Declares the Retrofit calls for the goods list, the category tree and the brand list. Each call
 * posts its params map as form-encoded fields to the absolute address passed in url. It returns an
 * RxJava Observable that emits the parsed response wrapped in BApiDataEntity: goods and brands
 * come as one page with a total, categories as a plain list.
 */
package com.daldenia.component.productpool.api;

import com.daldenia.component.productpool.model.SPBrandInfo;
import com.daldenia.component.productpool.model.SPCategoryInfo;
import com.daldenia.component.productpool.model.SPListPage;
import com.daldenia.component.productpool.model.SPProductInfo;
import com.quarinex.common.model.BApiDataEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the live-goods tab (tab_sp_op) on the retailer goods service
 * (RetailerApiUrls.skuListAppUrl, pubNavUrl, brandInfoUrl). Every call takes the absolute address;
 * the query goes as form fields.
 */
public interface SPProductService {

    /**
     * Nothing is sent until the Observable is subscribed, and each subscription sends a new
     * request.
     */
    @FormUrlEncoded
    @POST
    Observable<BApiDataEntity<SPListPage<SPProductInfo>>> querySkuList(@Url String url,
                                                                       @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BApiDataEntity<List<SPCategoryInfo>>> queryCategories(@Url String url,
                                                                      @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BApiDataEntity<SPListPage<SPBrandInfo>>> queryBrands(@Url String url,
                                                                    @FieldMap Map<String, Object> params);
}
