/*
 * Lets a caller receive either a parsed JSONObject on success or an int error type on failure.
 */
package app.device;

import org.json.JSONObject;

public interface JsonResponseCallback {

    void onSuccess(JSONObject object);

    void onError(int errorType);
}
