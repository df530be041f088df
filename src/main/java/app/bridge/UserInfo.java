/*
 * Exposes the signed-in account: a login flag, identifiers and contact details, location fields,
 * and two boolean status flags.
 */
package app.bridge;

public interface UserInfo {
    boolean isLoggedIn();

    String getUid();

    String getPhone();

    String getSkey();

    String getName();

    String getAvatar();

    String getEmpId();

    String getProvince();

    String getCity();

    String getLocation();

    boolean isBlackGoldVip();

    boolean isPregnant();

}
