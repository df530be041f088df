/*
 * Mutable holder for one activity result. It bundles the request code, result code and returned
 * Intent as passed to the constructor, and each can be changed through setters.
 */
package app.share3;

import android.content.Intent;

public class ActivityResult {

    private int requestCode;
    private int resultCode;
    /**
     * Stored as given, so a null Intent stays null.
     */
    private Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
