/*
 * Keeps one process-wide registry through which components reach host-provided modules such as the
 * HTTP client, URL converter, router, tracker, share and toast providers. Each module can be set
 * directly with a setter. While its field is still null, the getter instead asks the ComponentHost
 * given to setInternal and caches the answer once it is non-null. A directly set module therefore
 * wins, and a getter returns null until a setter or setInternal has supplied a source. Most
 * setters return the manager so setup calls can be chained; setAi, setIm and setLoginCache return
 * void.
 */
package com.quarinex.component.internal;

import app.bridge.ComponentHost;
import app.bridge.DataProvider;
import app.bridge.UserInfo;
import cashier.CashierModule;
import ccs.CcsManager;
import czj.CzjModule;
import easyar.EasyArModule;
import fragment.FragmentProvider;
import moduleshare.ShareModule;
import app.router2.RouterOpener;
import app.share3.ShareBuilder;
import tracker.TrackModule2;
import app.update.api.UpdateService;
import webview.WebviewProvider;

import com.quarinex.component.function.ai.AiModule;
import com.quarinex.component.function.dialog.Dialoger;
import com.quarinex.component.function.kibana.Kibanaer;
import com.quarinex.component.function.kwim.KWIMProxy;
import com.quarinex.component.function.net.HttpClient;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.function.toast.ToastProvider;
import com.quarinex.component.interceptor.Interceptor;
import com.quarinex.component.interceptor.UrlConverter;
import com.quarinex.component.riskcontrol.RiskControl;

public class InternalManager {

    /**
     * Each module field starts null and is filled by its setter or lazily by its getter; a getter
     * never replaces a value that is already non-null.
     */
    private AppProxy appProxy;
    private UserInfo authAccount;
    private UrlConverter converter;
    private DataProvider dataProvider;//数据共享
    private HttpClient client;
    private WebviewProvider webviewProvider;// webview provider
    private RouterOpener router;
    private EasyArModule easyAr;
    private CzjModule moduleCzj;
    private Dialoger dialoger;
    private TrackModule2 moduleTracker;
    private UpdateService moduleUpdater;
    private Interceptor interceptor;
    private ShareBuilder share;
    private ToastProvider toast;
    private CashierModule cashier;
    private IKWTrackClient trackClient;
    private Kibanaer kibanaer;
    private CcsManager ccsManager;
    private FragmentProvider fragmentProvider;
    private KWIMProxy im;
    private AiModule ai;
    private ShareModule moduleShare;
    /**
     * Source for lazy lookups. While it is null, every getter returns only what its setter stored,
     * or null.
     */
    private ComponentHost internal;
    private RiskControl riskControl;
    /**
     * Only stored and read through setLoginCache and isLoginCache; nothing else in this class uses
     * it.
     */
    private boolean loginCache = false;

    /**
     * Returns whatever InstanceHolder.instance currently holds; the private constructor keeps
     * other classes from building their own manager.
     */
    public static InternalManager getInstance() {
        return InternalManager.InstanceHolder.instance;
    }

    public InternalManager setTrackClient(IKWTrackClient client) {
        this.trackClient = client;
        return this;
    }

    public InternalManager setWebviewProvider(WebviewProvider webviewProvider) {
        this.webviewProvider = webviewProvider;
        return this;
    }

    /**
     * The instance is built when the JVM initializes this holder class, which happens once and
     * lazily, at the latest on the first getInstance call.
     */
    public static class InstanceHolder {
        public static InternalManager instance = new InternalManager();

        private InstanceHolder() {
        }
    }

    private InternalManager() {
    }

    /**
     * Typical lazy lookup. The host is asked only while ai is null, and the result is cached only
     * if non-null, so a host that returns null is asked again on the next call. Example: with
     * internal set and ai null, the host returns module M, so ai becomes M and later calls return
     * M without asking the host.
     */
    public AiModule getAi() {
        if (internal != null && ai == null) {
            AiModule module = internal.getAiService();
            if (module != null) {
                ai = module;
            }
        }
        return ai;
    }

    public CashierModule getCashier() {
        if (internal != null && cashier == null) {
            // The cashier module comes from the host's getNotifier method.
            CashierModule module = internal.getNotifier();
            if (module != null) {
                cashier = module;
            }
        }
        return cashier;
    }

    public KWIMProxy getIm() {
        if (internal != null && im == null) {
            KWIMProxy module = internal.getKwIm();
            if (module != null) {
                im = module;
            }
        }
        return im;
    }

    /**
     * Returns void, so unlike most setters it cannot be chained.
     */
    public void setAi(AiModule ai) {
        this.ai = ai;
    }

    public InternalManager setCashier(CashierModule cashier) {
        this.cashier = cashier;
        return this;
    }

    public void setIm(KWIMProxy im) {
        this.im = im;
    }

    /**
     * A proxy set here takes precedence at any time, because getAppProxy asks internal only while
     * this field is null.
     */
    public InternalManager setAppProxy(AppProxy appProxy) {
        this.appProxy = appProxy;
        return this;
    }

    public AppProxy getAppProxy() {
        if (internal != null && null == appProxy) {
            AppProxy module = internal.getAppProxy();
            if (module != null) {
                appProxy = module;
            }
        }
        return appProxy;
    }

    public UserInfo getAuthAccount() {
        if (internal != null && null == authAccount) {
            UserInfo module = internal.getAuthAccount();
            if (module != null) {
                authAccount = module;
            }
        }
        return authAccount;
    }

    /**
     * Unlike the other getters, the host lookup runs inside synchronized(this) with a second null
     * check. A thread that waited for the lock finds a value another thread already cached and
     * skips the host call. The path outside the lock returns the cached value, or null when
     * internal is unset.
     */
    @Deprecated
    public CcsManager getCcsManager() {
        if (internal == null || ccsManager != null) {
            return ccsManager;
        }
        synchronized (this) {
            if (null == ccsManager) {
                CcsManager module = internal.getCcsManager();
                if (module != null) {
                    ccsManager = module;
                }
            }
        }
        return ccsManager;
    }

    public HttpClient getClient() {
        if (internal != null && null == client) {
            HttpClient module = internal.getClient();
            if (module != null) {
                client = module;
            }
        }
        return client;
    }

    public UrlConverter getConverter() {
        if (internal != null && converter == null) {
            UrlConverter module = internal.getConverter();
            if (module != null) {
                converter = module;
            }
        }
        return converter;
    }

    public DataProvider getDataProvider() {
        if (internal != null && dataProvider == null) {
            DataProvider provider = internal.getDataProvider();
            if (provider != null) {
                dataProvider = provider;
            }
        }
        return dataProvider;
    }

    public Dialoger getDialoger() {
        if (internal != null && null == dialoger) {
            Dialoger module = internal.getDialoger();
            if (module != null) {
                dialoger = module;
            }
        }
        return dialoger;
    }

    public EasyArModule getEasyAr() {
        if (internal != null && null == easyAr) {
            EasyArModule module = internal.getEasyAr();
            if (module != null) {
                easyAr = module;
            }
        }
        return easyAr;
    }

    public FragmentProvider getFragmentProvider() {
        if (internal != null && null == fragmentProvider) {
            FragmentProvider module = internal.getFragmentProvider();
            if (module != null) {
                fragmentProvider = module;
            }
        }
        return fragmentProvider;
    }

    public Interceptor getInterceptor() {
        if (internal != null && null == interceptor) {
            // Assigned without a null check. Because it runs only while interceptor is null, a
            // null from the host leaves the field unchanged.
            interceptor = internal.getInterceptor();
        }
        return interceptor;
    }

    public Kibanaer getKibanaer() {
        if (internal != null && null == kibanaer) {
            Kibanaer module = internal.getKibanaer();
            if (module != null) {
                kibanaer = module;
            }
        }

        // Fallback: with no Kibanaer from a setter or the host, the one held by the CcsManager is
        // returned. That value is not cached here, so each call repeats the lookup until kibanaer
        // itself is set.
        if (kibanaer != null) {
            return kibanaer;
        } else {
            CcsManager manager = getCcsManager();
            return manager == null ? null : manager.getKibanaer();
        }
    }

    public CzjModule getModuleCzj() {
        if (internal != null && null == moduleCzj) {
            CzjModule module = internal.getModuleCzj();
            if (module != null) {
                moduleCzj = module;
            }
        }
        return moduleCzj;
    }

    public ShareModule getModuleShare() {
        if (internal != null && null == moduleShare) {
            ShareModule module = internal.getModuleShare();
            if (module != null) {
                moduleShare = module;
            }
        }
        return moduleShare;
    }

    public TrackModule2 getModuleTracker() {
        if (internal != null && null == moduleTracker) {
            TrackModule2 module = internal.getModuleTracker();
            if (module != null) {
                moduleTracker = module;
            }
        }
        return moduleTracker;
    }

    public UpdateService getModuleUpdater() {
        if (internal != null && null == moduleUpdater) {
            UpdateService module = internal.getModuleUpdater();
            if (module != null) {
                moduleUpdater = module;
            }
        }
        return moduleUpdater;
    }

    public RiskControl getRiskControl() {
        if (internal != null && null == riskControl) {
            RiskControl module = internal.getRiskControl();
            if (module != null) {
                riskControl = module;
            }
        }
        return riskControl;
    }

    public RouterOpener getRouter() {
        if (internal != null && null == router) {
            RouterOpener module = internal.getRouter();
            if (module != null) {
                router = module;
            }
        }
        return router;
    }

    public ShareBuilder getShare() {
        if (internal != null && null == share) {
            ShareBuilder module = internal.getShare();
            if (module != null) {
                share = module;
            }
        }
        return share;
    }

    public ToastProvider getToast() {
        if (internal != null && null == toast) {
            ToastProvider module = internal.getToast();
            if (module != null) {
                toast = module;
            }
        }
        return toast;
    }

    public IKWTrackClient getTrackClient() {
        if (internal != null && null == trackClient) {
            IKWTrackClient module = internal.getTrackClient();
            if (module != null) {
                trackClient = module;
            }
        }
        return trackClient;
    }

    public WebviewProvider getWebviewProvider() {
        if (internal != null && null == webviewProvider) {
            WebviewProvider module = internal.getWebviewProvider();
            if (module != null) {
                webviewProvider = module;
            }
        }
        return webviewProvider;
    }

    /**
     * Overrides any account fetched from internal. Passing null makes the next getAuthAccount ask
     * the host again, if internal is set.
     */
    public InternalManager setAuthAccount(UserInfo userInfo) {
        this.authAccount = userInfo;
        return this;
    }

    public InternalManager setCcsManager(CcsManager ccsManager) {
        this.ccsManager = ccsManager;
        return this;
    }

    public boolean isLoginCache() {
        return loginCache;
    }

    /**
     * Replacing the client does not affect an existing ProxyHttpClient, which captured the client
     * in its constructor.
     */
    public InternalManager setClient(HttpClient client) {
        this.client = client;
        return this;
    }

    /**
     * ProxyHttpClient reads the converter through getConverter on every request, so a new
     * converter applies to its next call.
     */
    public InternalManager setConverter(UrlConverter converter) {
        this.converter = converter;
        return this;
    }

    public InternalManager setDataProvider(DataProvider provider) {
        this.dataProvider = provider;
        return this;
    }

    public InternalManager setDialoger(Dialoger dialoger) {
        this.dialoger = dialoger;
        return this;
    }

    public InternalManager setEasyAr(EasyArModule easyAr) {
        this.easyAr = easyAr;
        return this;
    }

    public InternalManager setFragmentProvider(FragmentProvider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
        return this;
    }

    /**
     * Supplies the host for lazy lookups but does not clear modules already cached, so modules
     * taken from an earlier host stay in use.
     */
    public InternalManager setInternal(ComponentHost internal) {
        this.internal = internal;
        return this;
    }

    public InternalManager setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public InternalManager setKibanaer(Kibanaer kibanaer) {
        this.kibanaer = kibanaer;
        return this;
    }

    public InternalManager setModuleCzj(CzjModule client) {
        this.moduleCzj = client;
        return this;
    }

    public void setLoginCache(boolean loginCache) {
        this.loginCache = loginCache;
    }

    public InternalManager setModuleShare(ShareModule share) {
        this.moduleShare = share;
        return this;
    }

    public InternalManager setModuleTracker(TrackModule2 module) {
        this.moduleTracker = module;
        return this;
    }

    public InternalManager setModuleUpdater(UpdateService updater) {
        this.moduleUpdater = updater;
        return this;
    }

    public InternalManager setRiskControl(RiskControl riskControl) {
        this.riskControl = riskControl;
        return this;
    }

    public InternalManager setRouter(RouterOpener router) {
        this.router = router;
        return this;
    }

    public InternalManager setShare(ShareBuilder share) {
        this.share = share;
        return this;
    }

    public InternalManager setToast(ToastProvider toast) {
        this.toast = toast;
        return this;
    }
}
