package easyar;

/**
 * AR service the host may hand to components (ComponentHost.getEasyAr). This app registers none.
 */
public interface EasyArModule {
}
