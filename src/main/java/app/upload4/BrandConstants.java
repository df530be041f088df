/*
 * Declares two shared string constants, BRAND_LABEL and BABY_CODE, on an interface.
 */
package app.upload4;

public interface BrandConstants {
    String BRAND_LABEL = "Brand";
    String BABY_CODE = "BABY";
}
