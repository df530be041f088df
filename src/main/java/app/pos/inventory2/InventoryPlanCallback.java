/*
 * Callbacks for showing, confirming or cancelling an inventory plan result, plus a query for
 * whether editing is allowed.
 */
package app.pos.inventory2;

import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

public interface InventoryPlanCallback {
    void showPlanDetail(PosInventoryPlanInfoResponse.ResultBean plan);
    void confirmPlan(PosInventoryPlanInfoResponse.ResultBean plan);
    void cancelPlan(PosInventoryPlanInfoResponse.ResultBean plan);
    boolean isEditable();
}
