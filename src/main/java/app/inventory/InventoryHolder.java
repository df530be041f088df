/*
 * Keeps the current inventory plan and the list of items being counted in one lazily created
 * shared instance. Screens share the data by calling getInstance and the setters, and clear drops
 * all of it. The getters never return null: when a field has been cleared they hand back a new
 * empty object.
 */
package app.inventory;

import com.daldenia.app.pos.pandian.model.PosBaseInventoryBeans;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;

import java.util.ArrayList;

/**
 * 盘点单信息临时存储Holder
 * */
public class InventoryHolder {
    private static InventoryHolder instance;

    private InventoryHolder() {
    }

    public static InventoryHolder getInstance() {
        // The instance is created on the first call and reused after that; nothing here makes this
        // check-then-create step synchronized.
        if (instance == null) {
            instance = new InventoryHolder();
        }
        return instance;
    }

    /*盘点单*/
    private PosInventoryPlanInfoResponse.ResultBean planResult = new PosInventoryPlanInfoResponse.ResultBean();
    /*购物车*/
    private ArrayList<PosBaseInventoryBeans> listCar = new ArrayList<>();

    /**
     * Besides nulling the two fields, this drops the shared instance, so the next getInstance
     * builds a new holder with an empty list and plan. Code that kept a reference to the old
     * holder sees null fields.
     */
    public void clear(){
        this.listCar = null;
        this.planResult = null;
        this.instance = null;
    }
    /*购物车*/
    public ArrayList<PosBaseInventoryBeans> getListCar() {
        // The empty list returned here is not stored, so items added to it are lost unless they
        // are passed back through setListCar.
        if (listCar == null) {
            return new ArrayList<>();
        }
        return listCar;
    }

    public void setListCar(ArrayList<PosBaseInventoryBeans> listCar) {
        this.listCar = listCar;
    }

    /*盘点单*/
    public PosInventoryPlanInfoResponse.ResultBean getPlanResultBean() {
        // Like getListCar, this returns a new ResultBean that is not stored when the field is
        // null.
        if (planResult == null) {
            return new PosInventoryPlanInfoResponse.ResultBean();
        }
        return planResult;
    }

    public void setPlanResultBean(PosInventoryPlanInfoResponse.ResultBean planResultBean) {
        this.planResult = planResultBean;
    }
}
