/*
 * Holds retailer and marketing endpoint URLs, most built by appending fixed paths to the
 * ServerHostUrls base hosts. Extending HostUrls lets ServerHostUrls be named without
 * qualification. The newer goods-retailer endpoints instead use retailerHost, which is built from
 * the app configuration. All fields are static final and are set once in textual order when the
 * class is initialized.
 */
package app.retailer.url;

import config.AppConfig;

import com.quarinex.common.net.host.HostUrls;

public class RetailerApiUrls extends HostUrls {

    /**
     * The BASE_BASEHOST value goes between "retailer." and the trailing slash; if getValue returns
     * null, %s writes the text "null". This field must stay above the fields that use it, since
     * Java rejects forward references by simple name in static initializers.
     */
    public static final String retailerHost = String.format("https://retailer.%s/", AppConfig.getValue("BASE_BASEHOST"));

    //商品列表接口
    public static final String goodsListUrl = ServerHostUrls.appHostUrl + "lkapp/api/mbGoods/loadGoodsList.do";

    //b2c查询接口
    public static final String b2bQueryUrl = ServerHostUrls.appHostUrl + "bapi/product-api/productB2b/queryB2b2cList";

    //b2b分类列表接口
    public static final String b2bCategoryListUrl = ServerHostUrls.miniAppBasicUrl + "bapi/czyl-product-pool-api/app/productB2b/qryCategoryList.do";

    //b2c分类树列表接口
    public static final String b2cCategoryTreeUrl = ServerHostUrls.miniAppBasicUrl +"bapi/czyl-product-pool-api/app/productB2c/qryCategoryTree.do";

    //b2b品牌列表接口
    public static final String b2bBrandListUrl = ServerHostUrls.miniAppBasicUrl + "bapi/czyl-product-pool-api/app/productB2b/qryBrandList.do";


    //keh分销接口
    public static final String fxzSkuPageUrl = ServerHostUrls.bapiHostUrl + "czyl-order-api/rmcInner/fxzSkuPage.do";

    //sku列表接口
    public static final String skuListUrl = ServerHostUrls.bapiHostUrl + "czyl-order-api/retailSku/skuList.do";

    //marketing搜索
    public static final String marketingSearchUrl = ServerHostUrls.appHostUrl + "mktsearch/api/v1/query";

    /**
     * Fetched from cmsHostUrl as a JSON file, not from the app host like the other marketing URLs.
     */
    public static final String marketingTypeJsonUrl = ServerHostUrls.cmsHostUrl + "publish/999/mkt_type.json";

    /**
     * 线下营销服务
     */
    public static final String marketingListUrl=ServerHostUrls.appHostUrl + "bstoreserviceapi/bstore-service-api/rk/serviceQuery/querySalableMarketingList.do";

    //品牌查询接口
    public static final String brandListUrl = ServerHostUrls.appHostUrl + "lkapp/api/mbGoods/loadBrandList.do";

    //分类接口
    public static final String goodsCateTreeUrl = ServerHostUrls.appHostUrl + "lkapp/api/mbGoods/loadGoodsCateTree.do";


    //新分销接口

    /**
     * //货号对应sku列表
     */
    public static final String skuListAppUrl = retailerHost + "goods-retailer/skuBase/querySkuListToApp";

    /**
     *  //查询分类列表
     */
    public static final String pubNavUrl = retailerHost + "goods-retailer/pubNav/QueryPubNavBySomeCondition";

    /**
     * Like the other retailerHost URLs, this follows the configured base host rather than a
     * ServerHostUrls field.
     */
    public static final String brandInfoUrl = retailerHost + "goods-retailer/brand/queryBrandInfoByBrandIds";

}
