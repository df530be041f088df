package cmsinit;

import android.content.Context;

import com.quarinex.cms.config.CmsStore;

/**
 * (Re)starts the CMS store for a context: drops what it holds in memory (e.g. after the cache was
 * cleared), so the next loads read the disk cache and registry afresh.
 */
public final class CmsInitializer {

    private CmsInitializer() {
    }

    public static void init(Context context) {
        CmsStore.get(context).reset();
    }
}
