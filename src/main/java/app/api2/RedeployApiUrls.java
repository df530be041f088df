/*
 * Holds the server endpoint addresses for the goods-transfer screens. These cover batch lookup,
 * available stock, transfer-out and transfer-in orders, pending-receipt lists and transfer-order
 * generation. Each address is the shared bsmBoxUrl base followed by a relative path with no
 * leading slash, so any separator has to come from that base.
 */
package app.api2;

import com.quarinex.common.net.host.HostUrls;

/**
 * Each field is a static final String built from bsmBoxUrl once, when this class initializes, so a
 * base changed afterwards is not picked up by these constants.
 */
public class RedeployApiUrls {

	/**根据商品ID和序列号查询商品名称、品牌等信息*/
    public static final String goodsBatchListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/goodsRepertoryFind/getBatchListPort.do";

    /**获取指定门店指定商品可用的库存*/
    public static final String stocksListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployout/getStocksList.do";

    /**调出仓库点击确定，生成调出单（调拨单号）*/
	public static final String redeployOutUrl =HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployin/getRedeployOutNew.do";

    /**保存调拨出库信息*/
    public static final String redeploySaveUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployout/redeploySaveNew.do";

    /**生成调拨订单*/
    public static final String redeployOrderAdjustSaveUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployout/redeployOrderAdjustSaveNew.do";

    /**  调拨入库未保存数据，调入门店点击确定，生成调拨入库单， 生成未保存的数据*/
    public static final String redeployInListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployin/list.do";

    /** 查询待收货的单 */
    public static final String orderListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployorder/getOrderList.do";

    /**查询新增的调拨订单*/
    public static final String newOrderUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployorder/getNew.do";

    /** 用于生成调拨入库的数据 */
    public static final String generateRedeployInUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/redeployin/newRedeployOutGenerateRedeployIn.do";

    /** Name used by PdaAllocateProductPeriodRequest; same endpoint as goodsBatchListUrl. */
    public static final String GOODS_BATCH_LIST_URL = goodsBatchListUrl;
}
