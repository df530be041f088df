/*
 * Retrofit declarations for product pool calls: listing and searching products, brands, categories
 * and authorized stores, and adding, editing or changing the sale state of pool goods. Every
 * method takes its endpoint through @Url, so callers supply the path at runtime and the interface
 * fixes only the HTTP verb, the parameter keys and the response envelope. Each call returns an
 * RxJava Observable that performs the request when subscribed, and most results come wrapped in
 * BaseAppEntity, BApiDataEntity or BApiDataEntity2.
 */
package app.decoration.api;

import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BApiDataEntity2;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.decoration.editer.model.AddNewProductPoolResponse;
import com.quarinex.decoration.editer.model.AddProductPoolResponse;
import com.quarinex.decoration.editer.model.EditNewPoolGoodsRequest;
import com.quarinex.decoration.editer.model.EditPoolGoodsRequest;
import com.quarinex.decoration.editer.model.NewProductListResponse;
import com.quarinex.decoration.editer.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.quarinex.decoration.editer.model.ProductCategoryInfo;
import com.quarinex.decoration.editer.model.ProductListResponse;
import com.quarinex.decoration.editer.model.ProductPoolListModel;
import com.quarinex.decoration.editer.model.SaleStateItem;
import com.quarinex.decoration.editer.model.SearchProductPoolRequest;
import com.quarinex.decoration.editer.model.UnsalePoolGoodsResponse;
import com.quarinex.decoration.marketing.model.AuthStoreResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 商品池相关接口
 */
public interface ProductPoolApi2 {
    /**
     * Every entry of the map is sent as a query parameter, so the caller decides both keys and
     * values.
     */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> getProductList(@Url String path, @QueryMap Map<String, String> param);

    @GET //品牌分页
    Observable<BApiDataEntity<ProductBrandResponse>> getProductBrands(@Url String path, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Sent as an x-www-form-urlencoded body with exactly two fields, ids and platformNum.
     */
    @FormUrlEncoded //更新区id与平台id
    @POST
    Observable<BApiDataEntity2<Map<String, String>>> updatePoolIdsPlatform(@Url String path, @Field("ids") String poolIds, @Field("platformNum") String platformNum);

    /**
     * Unlike the other calls, the category list is decoded as a bare array with no envelope around
     * it.
     */
    @GET
    Observable<ArrayList<ProductCategoryInfo>> getProductCategories(@Url String path, @Query("parentCategoryId") String parentCategoryId);

    @GET // 授权门店
    Observable<BaseAppEntity<AuthStoreResponse>> getAuthStores(@Url String path);

    /**
     * Retrofit leaves out any query parameter whose value is null, so unused filters such as
     * brandId can be passed as null.
     */
    @GET
    Observable<BApiDataEntity<PTProductResponse>> getPtProducts(@Url String path,
                                                                @Query("pageNo") String pageNo,
                                                                @Query("pageSize") String pageSize,
                                                                @Query("category4Id") String category4Id,
                                                                @Query("brandId") String brandId,
                                                                @Query("keyWords") String keyWords);

    /**
     * The page number goes out under the key pageIndex, not pageNo, and the page size is an int
     * here.
     */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> searchProducts(@Url String path, @Query("pageIndex") String pageNo, @Query("pageSize") int pageSize, @Query("keyWords") String keyWords);

    @POST
    Observable<BApiDataEntity<ProductPoolListModel>> searchProductPool(@Url String path, @Body SearchProductPoolRequest request);

    /**
     * The list itself becomes the request body, and the raw envelope type leaves any payload
     * untyped.
     */
    @POST
    Observable<BaseAppEntity> updateSaleStates(@Url String path, @Body List<SaleStateItem> request);

    @POST
    Observable<BApiDataEntity2<AddNewProductPoolResponse>> addNewPoolGoods(@Url String path, @Body EditNewPoolGoodsRequest request);

    /**
     * The platform number is sent under the key "_platform_num".
     */
    @GET
    Observable<BaseAppEntity<UnsalePoolGoodsResponse>> getUnsalePoolGoods(@Url String path, @Query("_platform_num") String platformNum, @Query("poolId") String poolId, @Query("storeIds") String storeIds);

    @POST
    Observable<BaseAppEntity<AddProductPoolResponse>> addPoolGoods(@Url String path, @Body EditPoolGoodsRequest request);

    /**
     * Shares the request type with addPoolGoods but returns an untyped envelope.
     */
    @POST
    Observable<BaseAppEntity> editPoolGoods(@Url String path, @Body EditPoolGoodsRequest request);

    /**
     * The pool id key is lowercase poolid, unlike poolId used by getUnsalePoolGoods.
     */
    @GET
    Observable<BApiDataEntity2<NewProductListResponse>> getNewProductList(@Url String path, @Query("poolid") String poolid);
}
