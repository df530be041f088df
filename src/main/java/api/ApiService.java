package api;

import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.MKTTypeListModel;
import com.daldenia.component.productpool.model.PTNewProductBrandResponse;
import com.daldenia.component.productpool.model.PTNewProductCategoryResponse;
import com.daldenia.component.productpool.model.PTProductResponse;
import com.daldenia.component.productpool.model.ProductBrandResponse;
import com.daldenia.component.productpool.model.ProductCategoryInfo;
import com.daldenia.component.productpool.model.ProductListResponse;
import com.daldenia.component.productpool.model.SalableMarketingListItem;
import com.quarinex.common.model.BApiDataEntity;
import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.common.model.BaseDataEntity6;
import com.quarinex.common.model.CMSBaseDataEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Product-pool calls of the distribution, platform, marketing-tool and service tabs; each takes
 * its full address (app.retailer.url.RetailerApiUrls).
 */
public interface ApiService {

    /** Distribution goods, paged (pageIndex from 1); skuFlag and saleStates ("1,2") filter them. */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> getProductList(@Url String url,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWords") String keyWords,
                                                                  @Query("skuFlag") String skuFlag,
                                                                  @Query("saleStates") String saleStates);

    /** Platform SKUs, paged, by category and brand. */
    @GET
    Observable<BApiDataEntity<PTProductResponse>> getProductList(@Url String url,
                                                                @Query("pageNo") int pageNo,
                                                                @Query("pageSize") String pageSize,
                                                                @Query("category4Id") String category4Id,
                                                                @Query("brandId") String brandId,
                                                                @Query("keyWords") String keyWords);

    /** Brands, paged ("0", "10000" for all). */
    @GET
    Observable<BApiDataEntity<ProductBrandResponse>> getBrands(@Url String url,
                                                              @Query("pageNo") String pageNo,
                                                              @Query("pageSize") String pageSize);

    /** Same call as getBrands. */
    @GET
    Observable<BApiDataEntity<ProductBrandResponse>> getBrandList(@Url String url,
                                                                 @Query("pageNo") String pageNo,
                                                                 @Query("pageSize") String pageSize);

    /** Categories under a parent (a bare list). */
    @GET
    Observable<ArrayList<ProductCategoryInfo>> getCategories(@Url String url,
                                                            @Query("parentCategoryId") String parentCategoryId);

    /** Same call as getCategories. */
    @GET
    Observable<ArrayList<ProductCategoryInfo>> getCategoryList(@Url String url,
                                                              @Query("parentCategoryId") String parentCategoryId);

    /** Marketing tools of a store, filtered by rule / task type, paged. */
    @GET
    Observable<BaseDataEntity3<MKTListModel>> getMktList(@Url String url,
                                                         @Query("ks") String ks,
                                                         @Query("deptCode") String deptCode,
                                                         @Query("rule_type") String ruleType,
                                                         @Query("rule_sub_type") String ruleSubType,
                                                         @Query("task_type") String taskType,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("keyWords") String keyWords);

    /** The marketing-tool type filter (a CMS file). */
    @GET
    Observable<CMSBaseDataEntity<MKTTypeListModel>> getMktTypes(@Url String url);

    /** New-pool goods of a platform, paged, by category and brand. */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> getNewProductList(@Url String url,
                                                                     @Query("platformNum") String platformNum,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("keyWords") String keyWords,
                                                                     @Query("skuFlag") String skuFlag,
                                                                     @Query("saleStates") String saleStates,
                                                                     @Query("cateId") String cateId,
                                                                     @Query("brandId") String brandId,
                                                                     @Query("isNew") String isNew);

    /** Brands of a platform's new pool, paged. */
    @GET
    Observable<BaseAppEntity<PTNewProductBrandResponse>> getNewBrandList(@Url String url,
                                                                         @Query("pageIndex") String pageIndex,
                                                                         @Query("pageSize") String pageSize,
                                                                         @Query("platformNum") String platformNum);

    /** Category tree of a platform's new pool. */
    @GET
    Observable<BaseAppEntity<PTNewProductCategoryResponse>> getNewCategoryList(@Url String url,
                                                                               @Query("platformNum") String platformNum);

    /** Service products a store may sell, paged. */
    @GET
    Observable<BaseDataEntity6<List<SalableMarketingListItem>>> getMarketingList(@Url String url,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") String pageSize,
                                                                                @Query("keyWords") String keyWords);
}
