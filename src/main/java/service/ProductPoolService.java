package service;

import com.daldenia.component.productpool.model.B2bProductListResponse;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductListResponse;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BApiDataEntity2;
import com.quarinex.common.model.BaseAppEntity;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Product-pool calls of the in-store, B2B distribution and all-platform tabs; each takes its full
 * address (app.retailer.url.RetailerApiUrls).
 */
public interface ProductPoolService {

    /** In-store goods, paged (pageIndex from 1); skuFlag and saleStates ("1,2") filter them. */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> queryGoodsList(@Url String url,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWords") String keyWords,
                                                                  @Query("skuFlag") String skuFlag,
                                                                  @Query("saleStates") String saleStates);

    /** B2B distribution goods: pageNo, pageSize, categoryId, brandId, keyWords. */
    @GET
    Observable<BApiDataEntity2<B2bProductListResponse>> queryB2bProductList(@Url String url,
                                                                           @QueryMap Map<String, Object> params);

    /** Platform SKUs of every pool, paged. */
    @GET
    Observable<BApiDataEntity<PTProductResponse>> queryPtProductPage(@Url String url,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") String pageSize,
                                                                    @Query("category4Id") String category4Id,
                                                                    @Query("brandId") String brandId,
                                                                    @Query("keyWords") String keyWords);

    /** Brands, paged ("0", "10000" for all). */
    @GET
    Observable<BApiDataEntity<ProductBrandResponse>> queryBrandList(@Url String url,
                                                                   @Query("pageNo") String pageNo,
                                                                   @Query("pageSize") String pageSize);

    /** Categories under a parent (a bare list). */
    @GET
    Observable<ArrayList<ProductCategoryInfo>> queryCategoryList(@Url String url,
                                                                @Query("parentCategoryId") String parentCategoryId);
}
