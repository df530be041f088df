/*
 * Lists the services a host app hands to components: routing, sharing, module updates, tracking,
 * web views, URL interception and conversion, dialogs, toasts, IM, HTTP, AR, the cashier module,
 * account data, fragments, AI and risk control. Each member is a getter with no arguments, so the
 * implementation decides how each instance is created or cached. getCcsManager is marked
 * deprecated. Environment and user data come through the DataProvider and UserInfo types declared
 * alongside.
 */
package app.bridge;

import cashier.CashierModule;

import com.quarinex.component.function.net.HttpClient;
import com.quarinex.component.function.statistic.IKWTrackClient;
import com.quarinex.component.internal.AppProxy;

public interface ComponentHost {

    app.router2.RouterOpener getRouter();

    app.share3.ShareBuilder getShare();

    app.update.api.UpdateService getModuleUpdater();

    tracker.TrackModule2 getModuleTracker();

    webview.WebviewProvider getWebviewProvider();

    com.quarinex.component.interceptor.Interceptor getInterceptor();

    com.quarinex.component.interceptor.UrlConverter getConverter();

    com.quarinex.component.function.dialog.Dialoger getDialoger();

    com.quarinex.component.function.toast.ToastProvider getToast();

    IKWTrackClient getTrackClient();

    com.quarinex.component.function.kwim.KWIMProxy getKwIm();

    czj.CzjModule getModuleCzj();

    easyar.EasyArModule getEasyAr();

    HttpClient getClient();

    moduleshare.ShareModule getModuleShare();

    @Deprecated
    ccs.CcsManager getCcsManager();

    DataProvider getDataProvider();

    AppProxy getAppProxy();

    CashierModule getNotifier();

    UserInfo getAuthAccount();

    fragment.FragmentProvider getFragmentProvider();

    com.quarinex.component.function.kibana.Kibanaer getKibanaer();

    com.quarinex.component.function.ai.AiModule getAiService();

    com.quarinex.component.riskcontrol.RiskControl getRiskControl();
}
