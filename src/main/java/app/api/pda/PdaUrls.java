/*
 * Builds absolute endpoint URLs by appending fixed paths to host prefixes from ServerHostUrls. The
 * values are fixed when the class is initialized. Most use bsmBoxUrl; the save-or-audit pair use
 * appHostUrl and erpAppHostUrl.
 */
package app.api.pda;

import com.quarinex.common.net.host.HostUrls.ServerHostUrls;

public class PdaUrls {

    /**
     * 查询我的门店
     */
    public static final String queryMyStoreUrl = ServerHostUrls.bsmBoxUrl + "api/comm/queryMyStore.do";

    /**
     * 查询供应商
     */
    public static final String querySupplierUrl = ServerHostUrls.bsmBoxUrl + "api/SupplierFile/querySupplier.do";

    /**
     * 验收单查询
     */
    public static final String acceptanceSearchUrl = ServerHostUrls.bsmBoxUrl + "api/acceptance/acceptanceSearch.do";

    /**
     * 采购单列表
     */
    public static final String orderListUrl = ServerHostUrls.bsmBoxUrl + "api/order/queryList.do";

    /**
     * 采购单详情(新)
     */
    public static final String orderDetailNewUrl = ServerHostUrls.bsmBoxUrl + "api/order/queryOrderDetailNew.do";

    /**
     * 采购单详情
     */
    public static final String orderDetailUrl = ServerHostUrls.bsmBoxUrl + "api/order/queryDetailNew.do";

    /**
     * 获取验货单详情
     */
    public static final String accBillDetailUrl = ServerHostUrls.bsmBoxUrl + "api/accBill/getDetail.do";

    /**
     * 获取验货单详情(新)
     */
    public static final String accBillDetailNewUrl = ServerHostUrls.bsmBoxUrl + "api/accBill/getDetailNew.do";

    /**
     * 保存或审核验收单
     */
    public static final String saveOrAuditUrl = ServerHostUrls.appHostUrl + "erpapp/acceptance/saveOrAudit";
    /**
     * Unlike saveOrAuditUrl, this takes erpAppHostUrl as its prefix and adds no "erpapp/" path
     * segment of its own.
     */
    public static final String saveOrAuditNewUrl = ServerHostUrls.erpAppHostUrl + "acceptance/saveOrAuditNew";

    /*
     * Upper-case names the check requests use; each is the same endpoint as the camel-case
     * constant it names.
     */
    public static final String ACC_BILL_DETAIL_URL = accBillDetailUrl;
    /**
     * Static finals initialize in textual order, so each alias reads a camel-case value that is
     * already set.
     */
    public static final String QUERY_SUPPLIER_URL = querySupplierUrl;
    public static final String SAVE_OR_AUDIT_URL = saveOrAuditUrl;
}
