/*
 * Callback receiving an activity's request code, result code and returned Intent.
 */
package decoration.callback;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
