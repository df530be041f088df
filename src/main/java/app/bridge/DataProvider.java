/*
 * Supplies a Context, an upgrade URL, and the current city's name and code to components.
 */
package app.bridge;

import android.content.Context;

public interface DataProvider {
    Context getContext();

    String getUpgradeUrl();

    // 当前城市
    String getCurrentCity();

    String getCurrentCityCode();
}
