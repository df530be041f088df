/*
 * Callback that receives the ChooseColorModel of the chosen color item.
 */
package decoration.callback;

import com.quarinex.decoration.editer.model.ChooseColorModel;

public interface ChooseColorCallback {

    void onColorChosen(ChooseColorModel itemModel);

}
