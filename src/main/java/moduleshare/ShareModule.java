package moduleshare;

/**
 * Share defaults the host may supply (ComponentHost.getModuleShare); share parameters fall back to
 * these when a page gives no icon.
 */
public interface ShareModule {

    /** url of the default share icon; empty when there is none */
    String getDefaultIcon();

    /** drawable resource of the default share icon; 0 when there is none */
    int getDefaultDrawable();
}
