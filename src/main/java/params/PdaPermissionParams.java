package params;

import android.text.TextUtils;

import com.daldenia.app.pda.model.PdaSettingPermission;
import com.daldenia.app.pda.model.PdaUserPermissionContentNew;
import com.daldenia.app.pda.model.PdaUserPermissionResult;
import com.daldenia.app.pda.model.PdaUserResourcePermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules and rights that steer the PDA allocate and check screens, made from four answers:
 * the ERP system parameters (paramCode = paramValue, "1" switches a rule on), the user's data
 * rights, the operations the user may do and the resources (menus/buttons) the user may use.
 * The permission requests fill one instance and hand it to the holder the screens read.
 */
public class PdaPermissionParams {

    /** Resource code of the audit button of receiving bills (billDirection 1). */
    public static final String RES_ACCEPT_AUDIT = "pda_acceptance_audit";
    /** Resource code of the audit button of return-to-supplier bills (billDirection -1). */
    public static final String RES_REFUND_AUDIT = "pda_refund_audit";
    /** Legacy data-right code that lets the user see purchase prices and money. */
    public static final String RIGHT_PURCH_PRICE_LOOK = "purchPriceLook";
    /** Operation code that lets the user audit a bill. */
    public static final String OPERATE_AUDIT = "audit";

    private final List<PdaSettingPermission> erpPermissionList = new ArrayList<>();
    private PdaUserPermissionContentNew.Result userPermission;
    private String userOperatePermission;
    private final List<PdaUserResourcePermission> userResourcePermissionList = new ArrayList<>();
    private final List<PdaUserPermissionResult.Item> userPermissionList = new ArrayList<>();
    private boolean checkEnable;

    // ---- what the answers are ----

    public void setERPPermissionList(List<PdaSettingPermission> list) {
        erpPermissionList.clear();
        if (list != null) erpPermissionList.addAll(list);
    }

    public List<PdaSettingPermission> getERPPermissionList() {
        return erpPermissionList;
    }

    public void setUserPermission(PdaUserPermissionContentNew.Result userPermission) {
        this.userPermission = userPermission;
    }

    public PdaUserPermissionContentNew.Result getUserPermission() {
        return userPermission;
    }

    public void setUserOperatePermission(String permission) {
        this.userOperatePermission = permission;
    }

    public String getUserOperatePermission() {
        return userOperatePermission;
    }

    public void setUserResourcePermissionList(List<PdaUserResourcePermission> list) {
        userResourcePermissionList.clear();
        if (list != null) userResourcePermissionList.addAll(list);
    }

    public List<PdaUserResourcePermission> getUserResourcePermissionList() {
        return userResourcePermissionList;
    }

    public void setUserPermissionList(List<PdaUserPermissionResult.Item> list) {
        userPermissionList.clear();
        if (list != null) userPermissionList.addAll(list);
    }

    public List<PdaUserPermissionResult.Item> getUserPermissionList() {
        return userPermissionList;
    }

    /**
     * Keeps the resource list and works out from it whether the user may audit bills of the
     * given direction (1 receiving, -1 return to supplier).
     */
    public void applyResourcePermission(int billDirection, List<PdaUserResourcePermission> list) {
        setUserResourcePermissionList(list);
        String auditRes = billDirection == -1 ? RES_REFUND_AUDIT : RES_ACCEPT_AUDIT;
        checkEnable = hasResource(auditRes) || hasOperation(OPERATE_AUDIT);
    }

    // ---- the rules ----

    /** Value of an ERP parameter, or null when the server did not send it. */
    public String getParamValue(String paramCode) {
        for (PdaSettingPermission p : erpPermissionList) {
            if (p != null && TextUtils.equals(paramCode, p.getParamCode())) {
                return p.getParamValue();
            }
        }
        return null;
    }

    private boolean isParamOn(String paramCode) {
        return "1".equals(getParamValue(paramCode));
    }

    private Double getParamNumber(String paramCode) {
        String value = getParamValue(paramCode);
        if (TextUtils.isEmpty(value)) return null;
        try {
            double d = Double.parseDouble(value.trim());
            return d > 0 ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private boolean hasResource(String resCode) {
        for (PdaUserResourcePermission r : userResourcePermissionList) {
            if (r != null && TextUtils.equals(resCode, r.getResCode())) return true;
        }
        return false;
    }

    private boolean hasOperation(String code) {
        if (TextUtils.isEmpty(userOperatePermission)) return false;
        for (String s : userOperatePermission.split(",")) {
            if (code.equalsIgnoreCase(s.trim())) return true;
        }
        return false;
    }

    /** May see purchase prices and money (otherwise they show as "****"). */
    public boolean isMonkeyLook() {
        if (userPermission != null) {
            return "1".equals(userPermission.getPurchPriceLook());
        }
        for (PdaUserPermissionResult.Item item : userPermissionList) {
            if (item != null && RIGHT_PURCH_PRICE_LOOK.equals(item.getCode())) return true;
        }
        return false;
    }

    /** May change the purchase price of a received line: the user right, unless the ERP controls purchase prices. */
    public boolean isEditPriceEnable() {
        return userPermission != null && "1".equals(userPermission.getEditPrice()) && !isParamOn("PURCHPRICECONTROL");
    }

    /** Supplier contracts are on and the user manages them: goods are looked up within the bill's contract. */
    public boolean isContractManager() {
        return isParamOn("ISENABLEDCONTRACT") && userPermission != null && "1".equals(userPermission.getContractManager());
    }

    /** Receiving must follow the purchase order (ORDERBILLACCEPTMODE 1). */
    public boolean isOrderControlModel() {
        return "1".equals(getParamValue("ORDERBILLACCEPTMODE"));
    }

    /** Receiving is checked against the purchase order (ORDERBILLACCEPTMODE 2). */
    public boolean isOrderCheckModel() {
        return "2".equals(getParamValue("ORDERBILLACCEPTMODE"));
    }

    /** Largest quantity one bill line may have, or null for no limit. */
    public Double getAmountMax() {
        return getParamNumber("MAXBILLAMOUNT");
    }

    /** Largest money one bill line may have, or null for no limit. */
    public Double getMoneyMax() {
        return getParamNumber("MAXBILLMONEY");
    }

    /** May audit bills of the direction given to applyResourcePermission. */
    public boolean isCheckEnable() {
        return checkEnable;
    }

    /** Receiving is controlled (ACCEPTCONTROL). */
    public boolean isAcceptControl() {
        return isParamOn("ACCEPTCONTROL");
    }

    /** A bill may take stock below zero (ISSTOREBILLALLOWNEGSTOCK). */
    public boolean isAllowNegativeStock() {
        return isParamOn("ISSTOREBILLALLOWNEGSTOCK");
    }

    /** Other bills may be opened while one is stashed (TEMPSTORAGEOPENOTHERBILL). */
    public boolean isTempStorageOpenOtherBill() {
        return isParamOn("TEMPSTORAGEOPENOTHERBILL");
    }

    /** Bills ask for a confirmation before they are used (BILLUSECONFIRM). */
    public boolean isBillUseConfirm() {
        return isParamOn("BILLUSECONFIRM");
    }

    /** Allocate-out bills must follow an allocate order (REDEPLOYMCONTROL). */
    public boolean isBillControl() {
        return isParamOn("REDEPLOYMCONTROL");
    }

    /** The allocate price may be changed (EDITREPLOYPRICE). */
    public boolean isModifyPriceEnable() {
        return isParamOn("EDITREPLOYPRICE");
    }

    /** The received quantity of an allocate-in bill may differ from the sent one (REDINACTUALINCOME). */
    public boolean isAllocateInEditAmountEnable() {
        return isParamOn("REDINACTUALINCOME");
    }

    /** The stock of the user's own department is shown (ISDISPLAYOWNSTOCK). */
    public boolean isShowOwnStockAmount() {
        return isParamOn("ISDISPLAYOWNSTOCK");
    }

    /** The stock of the other department is shown (ISDISPLAYOTHERSTOCK). */
    public boolean isShowOtherStockAmount() {
        return isParamOn("ISDISPLAYOTHERSTOCK");
    }

    /** An out bill made from an allocate order keeps the order's quantities (REDEFYAPPCONTROALMOD). */
    public boolean isUsedOriginBillAmount() {
        return isParamOn("REDEFYAPPCONTROALMOD");
    }
}
