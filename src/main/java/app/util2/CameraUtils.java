/*
 * Looks up the mounting orientation of the first camera that has the given facing.
 */
package app.util2;

import android.hardware.Camera;

public final class CameraUtils {

    private CameraUtils() {
        //no instance
    }

    public static int getCameraOrientation(int cameraFacing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        int result = 0;
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraFacing) {
                result = 1;
                break;
            }
        }
        // No camera matched, which includes a device with zero cameras, so the fallback of 90 is
        // returned; otherwise the matched camera's orientation is returned.
        if (result == 0) {
            return 90;
        }
        return cameraInfo.orientation;
    }
}
