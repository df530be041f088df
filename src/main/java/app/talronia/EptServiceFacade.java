/*
 * Static wrapper around a service controller. Each of the four init methods hands its arguments to
 * the controller, sets the initialized flag and then runs applyFullUpdates. If the controller call
 * throws, the exception reaches the caller before the flag is set, and no update runs. release and
 * unregister pass straight to the controller.
 */
package app.talronia;

import android.content.Context;

import com.landicorp.android.eptapi.dependence.UpdateInfo;
import com.landicorp.android.eptapi.dependence.c_2;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;
import com.landicorp.android.eptapi.service.MasterController;

import java.util.List;

public class EptServiceFacade {

    /**
     * Static and shared by the whole process; only the init methods set it.
     */
    private static boolean initialized = false;

    private EptServiceFacade() {
    }

    /**
     * Any exception while fetching or applying update infos is printed and swallowed, so init
     * still returns normally.
     */
    private static void applyFullUpdates(Context context) {
        if (!initialized) {
            return;
        }
        c_2 ept = c_2.getInstance();
        try {
            ept.c(context);
            List<UpdateInfo> fullUpdateInfos = ept.getFullUpdateInfos();
            // A null or empty update list means nothing is sent to the controller.
            if (fullUpdateInfos != null && !fullUpdateInfos.isEmpty()) {
                // The application context's package name is sent with the list whichever init
                // variant ran, including those that received their own project name.
                String projectName = context.getApplicationContext().getPackageName();
                MasterController.getInstance().H(projectName, fullUpdateInfos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Context context) throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        MasterController.getInstance().g(context);
        initialized = true;
        applyFullUpdates(context);
    }

    public static void initWithName(Context context, String projectName) throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        MasterController.getInstance().h(context, projectName);
        initialized = true;
        applyFullUpdates(context);
    }

    public static void initWithNames(Context context, String projectName, String[] names) throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        MasterController.getInstance().i(context, projectName, names);
        initialized = true;
        applyFullUpdates(context);
    }

    public static void initWithList(Context context, String[] names) throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        MasterController.getInstance().j(context, names);
        initialized = true;
        applyFullUpdates(context);
    }

    public static void release() {
        MasterController.getInstance().k();
    }

    public static void unregister(String name) {
        MasterController.getInstance().l(name);
    }
}
