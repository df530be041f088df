/*
 * Callback pair that reports either an edited image model or an error message.
 */
package app.decoration.model;

import com.quarinex.decoration.editer.model.EditImageModel;

public interface EditImageListener {
    void onImageEdited(EditImageModel model);

    void onError(String errorMsg);
}
