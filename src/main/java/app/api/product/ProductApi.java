package app.api.product;

import com.quarinex.common.model.BaseAppEntity;
import com.quarinex.common.model.BaseDataEntity4;
import com.quarinex.decoration.editer.model.ProductDetailListResponse;
import com.quarinex.decoration.editer.model.ProductDetailResponse;
import com.quarinex.decoration.editer.model.ProductListResponse;
import com.quarinex.decoration.editer.model.QueryGoodsResponse;
import com.quarinex.decoration.marketing.model.GoodsDetails;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ProductApi {


    /**
     * 获取商品列表
     *
     * @param url
     * @param pageIndex
     * @return
     */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> getProductList(@Url String url, @Query("pageIndex") String pageIndex);

    /**
     * 搜索商品
     *
     * @param url
     * @param pageIndex
     * @param keyWords
     * @return
     */
    @GET
    Observable<BaseAppEntity<ProductListResponse>> searchProducts(@Url String url, @Query("pageIndex") String pageIndex, @Query("keyWords") String keyWords);

    /**
     * 根据skuId查询商品详情
     *
     * @param url
     * @param skuId
     * @return
     */
    @GET
    Observable<BaseAppEntity<GoodsDetails>> getGoodsDetails(@Url String url, @Query("skuId") String skuId);

    /**
     * 条码查询商品详情列表
     *
     * @param url
     * @param barcode
     * @return
     */
    @GET
    Observable<BaseDataEntity4<ProductDetailListResponse>> getProductDetailListByBarcode(@Url String url, @Query("barcode") String barcode);

    /**
     * 根据skuId和类目查询
     *
     * @param url
     * @param skuId
     * @param categoryId
     * @return
     */
    @GET
    Observable<BaseDataEntity4<ProductDetailResponse>> getProductDetailByCategory(@Url String url, @Query("skuid") String skuId, @Query("categoryId") String categoryId);


    /**
     * 根据skuId查询
     *
     * @param url
     * @param skuId
     * @return
     */
    @GET
    Observable<BaseDataEntity4<ProductDetailResponse>> getProductDetailBySkuId(@Url String url, @Query("skuid") String skuId);

    /**
     * 条码查询商品
     * @param url
     * @param skuId
     * @return
     */
    @GET
    Observable<BaseDataEntity4<ProductDetailResponse>> getProductDetailByBarcode(@Url String url, @Query("barcode") String skuId);

    /**
     * 根据b2bSkuIds查询商品
     * @param url
     * @param b2bSkuIds
     * @return
     */
    @GET
    Observable<BaseDataEntity4<QueryGoodsResponse>> queryGoodsByB2bSkuIds(@Url String url,@Query("_platform_num") String platformNum, @Query("b2bSkuIds") String b2bSkuIds);
}
