package com.quarinex.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.callback.NavCallback;
import com.quarinex.router.facade.service.DegradeService;
import com.quarinex.router.facade.service.PathReplaceService;
import com.quarinex.router.facade.template.IInterceptor;
import com.quarinex.router.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.router2.CommandResolver;

/**
 * Turns a route key or a URL into a screen.
 * <p>
 * build(path) makes a Postcard: for a URL such as "https://app.store.example?cmd=minehomepage" the
 * key is its cmd query parameter ("minehomepage") and every query parameter becomes a String
 * extra; any other path is the key itself. The PathReplaceService then rewrites the key.
 * navigation() runs the interceptors, looks the key up in the generated route tables and starts
 * the Activity (with the extras) or returns a new instance of the Fragment (extras as arguments).
 * A key that is in no table goes to the DegradeService.
 */
public final class Router {

    private static final String TAG = "Router";

    /** Query parameter of a URL path that names the route key. */
    private static final String KEY_CMD = "cmd";
    /** Extra holding the path as given; read back by KidBaseActivity, KidBaseFragment and BaseH5Activity. */
    private static final String KEY_ROUTE_PATH = "UkFXX1BBVEg";

    /**
     * The generated route tables of all modules. A table whose class is not in the build is
     * skipped.
     */
    private static final String[] ROUTE_TABLES = {
            "com.quarinex.android.annotation.routes.KW$$KRoute$$app",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_component",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_coupon",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_gosocket",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_live",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_officialaccounts",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_poster",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$daldenia_productpool",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_component",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_decoration",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_flutter_channel",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_home",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_live",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_login",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_material",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_mine",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_pda",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_pda_oder_pick",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$module_pda_pandian",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$printer",
            "com.quarinex.android.annotation.routes.KW$$KRoute$$universalmedia",
    };

    private static volatile Router instance;

    private final List<CommandResolver> tables;
    private final List<IInterceptor> interceptors = new CopyOnWriteArrayList<>();
    private volatile Context appContext;
    private volatile DegradeService degradeService;
    private volatile PathReplaceService pathReplaceService;

    private Router() {
        tables = Collections.unmodifiableList(loadTables());
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * Called by KWRouter.Builder.build(). The services get init(context); the interceptors are
     * added after any added before, and run in that order.
     */
    void init(Context context, DegradeService degrade, PathReplaceService pathReplace,
              List<IInterceptor> interceptorList) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (degrade != null) {
            degrade.init(appContext);
            degradeService = degrade;
        }
        if (pathReplace != null) {
            pathReplace.init(appContext);
            pathReplaceService = pathReplace;
        }
        if (interceptorList != null) {
            interceptors.addAll(interceptorList);
        }
    }

    private static List<CommandResolver> loadTables() {
        List<CommandResolver> list = new ArrayList<>();
        for (String name : ROUTE_TABLES) {
            try {
                Object table = Class.forName(name).getDeclaredConstructor().newInstance();
                if (table instanceof IRouteRoot) {
                    ((IRouteRoot) table).loadInto();
                }
                if (table instanceof CommandResolver) {
                    list.add((CommandResolver) table);
                }
            } catch (ClassNotFoundException e) {
                // This module is not in the build.
            } catch (Exception | LinkageError e) {
                Log.w(TAG, "route table " + name + " not loaded", e);
            }
        }
        return list;
    }

    public Postcard build(String path) {
        Postcard postcard = new Postcard(path);
        Uri uri = parseHierarchical(path);
        if (uri != null) {
            try {
                Set<String> names = uri.getQueryParameterNames();
                for (String name : names) {
                    postcard.withString(name, uri.getQueryParameter(name));
                }
            } catch (Exception e) {
                // A malformed query adds no extras.
            }
        }
        postcard.setDestinationKey(resolveKey(path));
        return postcard;
    }

    /**
     * The cmd query parameter of a URL, or else the path itself, as rewritten by the
     * PathReplaceService. Never null.
     */
    String resolveKey(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String key = path;
        Uri uri = parseHierarchical(path);
        if (uri != null) {
            try {
                String cmd = uri.getQueryParameter(KEY_CMD);
                if (!TextUtils.isEmpty(cmd)) {
                    key = cmd;
                }
            } catch (Exception e) {
                // A malformed query leaves the path as the key.
            }
        }
        PathReplaceService replace = pathReplaceService;
        if (replace != null) {
            key = replace.forString(key);
        }
        return key == null ? "" : key;
    }

    /**
     * Only a path with a scheme and a query is read as a URL; "login" or "cmd=open" is a key.
     */
    private static Uri parseHierarchical(String path) {
        if (TextUtils.isEmpty(path) || path.indexOf('?') < 0) {
            return null;
        }
        Uri uri = Uri.parse(path.trim());
        if (uri.getScheme() == null || !uri.isHierarchical()) {
            return null;
        }
        return uri;
    }

    /**
     * Looks a key up in every route table; null when none has it.
     */
    public Class<?> findRoute(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (CommandResolver table : tables) {
            Class<?> target = table.kwFindValueByCmd(key);
            if (target != null) {
                return target;
            }
        }
        return null;
    }

    /**
     * @param requestCode &gt;= 0 starts an Activity target for a result (the context must be an
     *                    Activity); -1 starts it plainly
     * @return a new Fragment for a Fragment target, otherwise null
     */
    public Object navigation(Context context, Postcard postcard, int requestCode, NavCallback callback) {
        Context ctx = context != null ? context : appContext;

        if (!postcard.isSkip()) {
            for (IInterceptor interceptor : interceptors) {
                String before = postcard.getPath();
                if (interceptor.intercept(ctx, postcard)) {
                    return null;
                }
                if (!TextUtils.equals(before, postcard.getPath())) {
                    postcard.setDestinationKey(resolveKey(postcard.getPath()));
                }
            }
        }

        Class<?> target = findRoute(postcard.getDestinationKey());
        postcard.setDestination(target);
        if (target == null) {
            if (callback != null) {
                callback.onLost(postcard);
            } else if (!postcard.isSkip() && degradeService != null && ctx != null) {
                degradeService.onLost(ctx, postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }

        Bundle args = new Bundle(postcard.getExtras());
        args.putString(KEY_CMD, postcard.getDestinationKey());
        args.putString(KEY_ROUTE_PATH, postcard.getPath());

        if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)
                || android.app.Fragment.class.isAssignableFrom(target)) {
            return newFragment(target, args);
        }
        if (Activity.class.isAssignableFrom(target)) {
            if (!postcard.isSkip() && ctx != null) {
                startActivity(ctx, target, args, requestCode, postcard.getOptionsBundle());
            }
            return null;
        }
        Log.w(TAG, "route " + postcard.getDestinationKey() + " -> " + target.getName()
                + " is neither an Activity nor a Fragment");
        return null;
    }

    @SuppressWarnings("deprecation")
    private static Object newFragment(Class<?> target, Bundle args) {
        try {
            Object fragment = target.getDeclaredConstructor().newInstance();
            if (fragment instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) fragment).setArguments(args);
            } else {
                ((android.app.Fragment) fragment).setArguments(args);
            }
            return fragment;
        } catch (Exception e) {
            Log.e(TAG, "cannot create fragment " + target.getName(), e);
            return null;
        }
    }

    private static void startActivity(Context ctx, Class<?> target, Bundle args, int requestCode,
                                      Bundle options) {
        Intent intent = new Intent(ctx, target);
        intent.putExtras(args);
        if (ctx instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) ctx).startActivityForResult(intent, requestCode, options);
            } else {
                ctx.startActivity(intent, options);
            }
        } else {
            // Outside an Activity there is no task to join and no result to deliver.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent, options);
        }
    }
}
