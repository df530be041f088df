/*
 * Build-time constants for the coupon component, fixed for a release build with DEBUG set to
 * false.
 */
package app.coupon;

public final class CouponConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.daldenia.component.coupon";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
