/* Stand-in for the Huawei channel of the Umeng/agoo push SDK (org.android.agoo.huawei; a vendor
 * push SDK that no registry used here serves). The app calls register(application) to register the
 * device with Huawei's push service; there is no such service here, so nothing is registered and
 * no token comes back (as on a device without Huawei's services). */
package org.android.agoo.huawei;

import android.app.Application;

public final class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        // no Huawei push service to register with
    }
}
