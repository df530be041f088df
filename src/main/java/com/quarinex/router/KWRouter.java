package com.quarinex.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.service.DegradeService;
import com.quarinex.router.facade.service.PathReplaceService;
import com.quarinex.router.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.List;

import app.router2.RouterOpener;

/**
 * The RouterOpener handed to InternalManager. It configures the Router once, in Builder.build(),
 * and opens every cmd through it, so kwOpenRouter and Router.build(..).navigation(..) behave the
 * same.
 */
public class KWRouter implements RouterOpener {

    private KWRouter() {
    }

    @Override
    public boolean kwOpenRouter(Context context, String cmd) {
        return kwOpenRouter(context, cmd, null);
    }

    @Override
    public boolean kwOpenRouter(Context context, String cmd, Bundle bundle) {
        return open(context, cmd, bundle, -1);
    }

    /**
     * A non-zero resultFlag starts the target for a result with requestCode, when context is an
     * Activity.
     */
    @Override
    public boolean kwOpenRouter(Context context, String cmd, int resultFlag, int requestCode, Bundle bundle) {
        boolean forResult = resultFlag != 0 && context instanceof Activity;
        return open(context, cmd, bundle, forResult ? requestCode : -1);
    }

    /**
     * @return true when cmd was found in a route table; false when it went to the degrade
     * service or an interceptor took it over
     */
    private boolean open(Context context, String cmd, Bundle bundle, int requestCode) {
        Postcard postcard = Router.getInstance().build(cmd).with(bundle);
        Router.getInstance().navigation(context, postcard, requestCode, null);
        return postcard.getDestination() != null;
    }

    public static class Builder {

        private Application application;
        private DegradeService degradeService;
        private PathReplaceService pathReplaceService;
        private final List<IInterceptor> interceptors = new ArrayList<>();

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setDegradeService(DegradeService degradeService) {
            this.degradeService = degradeService;
            return this;
        }

        public Builder setPathReplaceService(PathReplaceService pathReplaceService) {
            this.pathReplaceService = pathReplaceService;
            return this;
        }

        /**
         * Interceptors run in the order they are added.
         */
        public Builder kwAddInterceptor(IInterceptor interceptor) {
            if (interceptor != null) {
                interceptors.add(interceptor);
            }
            return this;
        }

        /**
         * Loads the route tables (on first use of the Router) and hands it the services and
         * interceptors.
         */
        public KWRouter build() {
            Router.getInstance().init(application, degradeService, pathReplaceService, interceptors);
            return new KWRouter();
        }
    }
}
