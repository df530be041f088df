/*
 * Builds PDA endpoint URLs by appending fixed paths to the HostUrls.ServerHostUrls base hosts.
 * Most use bsmBoxUrl, the resource list uses appHostUrl, and the single goods price detail uses
 * erpAppHostUrl. Every field is static final and is evaluated once, when the class is initialized.
 * That means these values do not follow any later change to the host fields. The alias block at
 * the end gives extra names for some endpoints without adding new addresses.
 */
package app.pda.api;

import com.quarinex.common.net.host.HostUrls;

public class ApiUrls {

    //api/sysParam/queryListByParamCodeApp.do   pda权限参数url     InventoryUserPermisionUrl
    public static final String sysParamUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/sysParam/queryListByParamCodeApp.do";
    //api/accBill/dataPermission.do   数据权限url dataPermissionUrl
    @Deprecated
    public static final String dataPermissionUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/accBill/dataPermission.do";

    //resourcePermissionUrl
    public final static String resListUrl = HostUrls.ServerHostUrls.appHostUrl + "sso-web/checkuser/getResList.do";



    //userPermissionNewUrl api/permission/getUserPermissionNew.do  权限用户VPN
    public static final String userPermissionNewUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/permission/getUserPermissionNew.do";

    //api/comm/getBillNumber.do  生成单号
    public static final String billNumberUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/comm/getBillNumber.do";

    //api/goodInfo/getGoodInfoList.do    货品批量查询
    public static final String goodInfoListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/goodInfo/getGoodInfoList.do";
    //api/goodInfo/getGoodInfoListNew.do    货品批量查询
    public static final String goodInfoListNewUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/goodInfo/getGoodInfoListNew.do";

    //api/goods/queryGoodsPrice   查询货品明细
    public static final String goodsPriceUrl = HostUrls.ServerHostUrls.erpAppHostUrl + "api/goods/queryGoodsPrice";

    //api/accBill/queryGoodsPriceBatchNew.do   查询货品数量
    public static final String goodsPriceBatchNewUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/accBill/queryGoodsPriceBatchNew.do";

    //api/permission/getUserPermission.do  权限用户VPN
    @Deprecated
    public static final String userPermissionUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/permission/getUserPermission.do";

    //api/comm/queryUseInfoWithDept.do    查询部门
    public static final String useInfoWithDeptUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/comm/queryUseInfoWithDept.do";

    //api/location/queryStoreList.do    查询仓库
    public static final String storeListUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/location/queryStoreList.do";

    //api/comm/queryGoodsPriceBatchForAllotNew.do
    public static final String goodsPriceBatchForAllotUrl = HostUrls.ServerHostUrls.bsmBoxUrl + "api/comm/queryGoodsPriceBatchForAllotNew.do";

    /*
     * Upper-case names the check and allocate requests use; each is the same endpoint as the
     * camel-case constant it names.
     */
    public static final String BILL_NUMBER_URL = billNumberUrl;
    /**
     * getBillNumberUrl and BILL_NUMBER_URL both equal billNumberUrl, so all three names reach the
     * same endpoint.
     */
    public static final String getBillNumberUrl = billNumberUrl;
    /**
     * PARAMS_URL equals sysParamUrl, and RESOURCE_LIST equals resListUrl on appHostUrl.
     */
    public static final String PARAMS_URL = sysParamUrl;
    public static final String RESOURCE_LIST = resListUrl;
    /**
     * USER_PERMISSION points at the deprecated userPermissionUrl endpoint, not at
     * userPermissionNewUrl, which USER_PERMISSION_NEW names.
     */
    public static final String USER_PERMISSION = userPermissionUrl;
    public static final String USER_PERMISSION_NEW = userPermissionNewUrl;
}
