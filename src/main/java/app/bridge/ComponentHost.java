package app.bridge;

import app.notify.Notifier;

import com.quarinex.component.function.net.NetClient;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.internal.AppProxy;

/**
 * Single access point for services the host provides. Each getter returns whatever the host
 * supplies. The interface states no null contract, so callers decide whether to check.
 */
public interface ComponentHost {

    app.router2.RouterOpener getRouter();

    app.share3.ShareBuilder getShare();

    app.update.api.UpdateService getModuleUpdater();

    app.tracker.TrackModule2 getModuleTracker();

    app.webview.WebviewProvider getWebviewProvider();

    com.quarinex.component.interceptor.Interceptor getInterceptor();

    com.quarinex.component.interceptor.UrlConverter getConverter();

    com.quarinex.component.function.dialog.Dialoger getDialoger();

    com.quarinex.component.function.toast.ToastProvider getToast();

    IKWTrackClient getTrackClient();

    com.quarinex.component.function.kwim.KWIMProxy getKwIm();

    app.czj.CzjModule getModuleCzj();

    app.easyar.EasyArModule getEasyAr();

    NetClient getClient();

    app.moduleshare.ShareModule getModuleShare();

    /**
     * Marked deprecated; prefer the other getters for new callers.
     */
    @Deprecated
    app.ccs.CcsManager getCcsManager();

    DataProvider getDataProvider();

    AppProxy getAppProxy();

    Notifier getNotifier();

    UserInfo getAuthAccount();

    app.fragment.FragmentProvider getFragmentProvider();

    com.quarinex.component.function.kibana.KibanaReporter getKibanaer();

    com.quarinex.component.function.ai.AiService getAiService();

    com.quarinex.component.riskcontrol.RiskControl getRiskControl();
}
