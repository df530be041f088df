package fragment;

/**
 * Supplier of host fragments for components (ComponentHost.getFragmentProvider). This app
 * registers none.
 */
public interface FragmentProvider {
}
