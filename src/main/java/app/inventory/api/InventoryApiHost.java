/*
 * Builds the inventory-count service addresses as static string constants, each the shared base
 * appHostUrl followed by a relative path. One path sits under retailApp-web and the rest under
 * its/, split into its/api/ request endpoints and its/countTask/ task endpoints. Because the
 * fields are static final, each string is joined once when the class is initialised, so the base
 * in effect at that moment is the one kept.
 */
package app.inventory.api;

import com.quarinex.common.net.host.HostUrls;

/**
 * The relative paths have no leading slash, so appHostUrl must end with one; with a base of "h/",
 * the batch stocks address becomes "h/its/api/comm/getBatchStocksList.do".
 */
public class InventoryApiHost extends HostUrls {

    /**
     * 查询负责的部门
     */
    public static final String chargeDepartmentUrl = ServerHostUrls.appHostUrl + "retailApp-web/user/getChargeDepartment.do";
    /**
     * 获取盘点单列表
     */
    public static final String countTableListUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/queryCountTableList.do";

    /**
     * 获取盘点计划单
     */
    public static final String countPlanUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/queryCountPlan.do";

    /**
     * 批次商品条码名称库存信息
     */
    public static final String batchStocksUrl = ServerHostUrls.appHostUrl + "its/api/comm/getBatchStocksList.do";


    /**
     * 获取商品信息
     */
    public static final String goodInfoUrl = ServerHostUrls.appHostUrl + "its/api/goodInfo/getGoodInfo.do";


    /**
     * 获取盘点计划列表
     */
    public static final String countPlanListUrl = ServerHostUrls.appHostUrl + "its/api/inventoryPlan/queryCountPlanList.do";

    /**
     * 获取单据编号
     */
    public static final String billNumberUrl = ServerHostUrls.appHostUrl + "its/api/comm/getBillNumber.do";

    /**
     * 查询盘点位置
     */
    public static final String locationListUrl = ServerHostUrls.appHostUrl + "its/api/comm/queryLocationList.do";


    /**
     * 保存盘点单
     */
    public static final String saveCountTableUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/save.do";

    /**
     * 更新盘点单
     */
    public static final String updateCountTableUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/update.do";


    /**
     * 获取损溢信息
     */
    public static final String profitLossAmountUrl = ServerHostUrls.appHostUrl + "its/api/inventoryPlan/queryProfitLossAmount.do";

    /**
     * 获取损溢商品信息
     */
    public static final String profitLossDetailUrl = ServerHostUrls.appHostUrl + "its/api/inventoryPlan/queryProfitLossDetail.do";

    /**
     * 生成复盘任务
     */
    public static final String createRecountTaskUrl = ServerHostUrls.appHostUrl + "its/api/lossProfit/createRecountTask.do";

    /**
     * 查询复盘计划
     */
    public static final String searchRecountPlanListUrl = ServerHostUrls.appHostUrl + "its/api/recount/searchRecountPlanList.do";


    /**
     * 保存复盘计划
     */
    public static final String saveRecountPlanListUrl = ServerHostUrls.appHostUrl + "its/api/recount/saveRecountPlanList.do";


    /**
     * 放弃复盘计划
     */
    public static final String abandonRecountPlanUrl = ServerHostUrls.appHostUrl + "its/api/recount/abandonRecountPlan.do";


    /**
     * 查询盘点人员列表
     */
    public static final String spotManListUrl = ServerHostUrls.appHostUrl + "its/api/recount/spotManList.do";

    /**
     * 指派复盘计划
     */
    public static final String assignRecountPlanUrl = ServerHostUrls.appHostUrl + "its/api/recount/assignRecountPlan.do";

    /**
     * 查询盘点单详情
     */
    public static final String searchCountDetailUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/searchCountDetail.do";

    /**
     * 更新盘点数量(JZ)
     */
    public static final String updateJzCountUrl = ServerHostUrls.appHostUrl + "its/api/inventoryTable/updateJZCount.do";


    /**
     * 查询任务
     */
    public static final String queryTaskUrl = ServerHostUrls.appHostUrl + "its/countTask/queryTask.do";

    /**
     * 放弃任务
     */
    public static final String giveUpTaskUrl = ServerHostUrls.appHostUrl + "its/countTask/giveUpTask.do";


    /**
     * 录入任务
     */
    public static final String inputTaskUrl = ServerHostUrls.appHostUrl + "its/countTask/inputTask.do";


    /**
     * 查询APP使用权限
     */
    public static final String queryAppAuthorityUrl = ServerHostUrls.appHostUrl + "its/countTask/queryAppAuthority.do";

    // Upper-case names some callers use for the same addresses.
    public static final String BATCH_STOCKS_URL = batchStocksUrl;
    /**
     * Points to the same string as goodInfoUrl. It must stay declared below its source, since Java
     * rejects a forward reference by simple name in a static field initializer.
     */
    public static final String GOOD_INFO_URL = goodInfoUrl;
    /**
     * Same address as locationListUrl, so changing the source path changes both names together.
     */
    public static final String LOCATION_LIST_URL = locationListUrl;
    /**
     * Carries the inputTaskUrl address, its/countTask/inputTask.do.
     */
    public static final String INPUT_RECHECK_TASK = inputTaskUrl;
}
