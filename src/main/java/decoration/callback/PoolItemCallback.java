/*
 * Callback that receives the PoolItem31203Model of the chosen pool item.
 */
package decoration.callback;

import com.quarinex.decoration.editer.model.PoolItem31203Model;

public interface PoolItemCallback {

    void onPoolItemChosen(PoolItem31203Model poolItem);

}
