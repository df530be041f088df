/*
 * Opens screens by command string, optionally with a bundle or with a result flag and request
 * code. Each call returns a boolean.
 */
package app.router2;

import android.content.Context;
import android.os.Bundle;

public interface RouterOpener {

    boolean kwOpenRouter(Context context, String cmd);

    boolean kwOpenRouter(Context context, String cmd, Bundle bundle);

    boolean kwOpenRouter(Context context, String cmd, int resultFlag, int requestCode, Bundle bundle);
}
