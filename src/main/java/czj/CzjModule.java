package czj;

/**
 * Service of the CZJ module that the host may hand to components (ComponentHost.getModuleCzj).
 * This app registers none.
 */
public interface CzjModule {
}
