package inventory;

import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

/**
 * Holds the stock-take plan the user is working on, so the recheck screens and their view models
 * read the same plan without passing it through every intent. The plan screen sets it before it
 * opens the recheck screens.
 */
public class PDListManager {

    private static final PDListManager INSTANCE = new PDListManager();

    private PosInventoryPlanInfoResponse.ResultBean planResultBean;

    private PDListManager() {
    }

    public static PDListManager getInstance() {
        return INSTANCE;
    }

    public PosInventoryPlanInfoResponse.ResultBean getPlanResultBean() {
        return planResultBean;
    }

    public void setPlanResultBean(PosInventoryPlanInfoResponse.ResultBean planResultBean) {
        this.planResultBean = planResultBean;
    }

    /** Forgets the plan when the user leaves it. */
    public void clear() {
        planResultBean = null;
    }
}
