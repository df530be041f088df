package com.quarinex.template;

import android.app.Application;
import android.util.Log;
import android.view.View;

import com.quarinex.template.model.CmsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Template (CMS) set-up: init loads the generated tables of the app's modules
 * (com.quarinex.android.annotation.models.KW$$KCmsModel$$&lt;module&gt; and
 * com.quarinex.android.annotation.modules.KW$$KTemplate$$&lt;module&gt;) for the module names in
 * {@link #MODULES}; a module without a table is skipped. Type codes are then looked up in the
 * loaded tables, first match wins. A look-up before init loads the tables itself.
 */
public final class KWTemplate {

    private static final String TAG = "KWTemplate";
    private static final String MODEL_TABLE = "com.quarinex.android.annotation.models.KW$$KCmsModel$$";
    private static final String VIEW_TABLE = "com.quarinex.android.annotation.modules.KW$$KTemplate$$";

    /** the app's modules that may have CMS tables */
    static final String[] MODULES = {"module_home", "daldenia_poster"};

    private static final List<ICmsModelRoot> modelRoots = new ArrayList<>();
    private static final List<ICmsViewRoot> viewRoots = new ArrayList<>();

    /** whether the tables have been looked for (by init, or by the first look-up) */
    private static boolean loaded;

    private KWTemplate() {
    }

    public static synchronized void init(Application app) {
        load();
    }

    private static void load() {
        loaded = true;
        modelRoots.clear();
        viewRoots.clear();
        for (String module : MODULES) {
            ICmsModelRoot models = newTable(MODEL_TABLE + module, ICmsModelRoot.class);
            if (models != null) {
                models.loadInto();
                modelRoots.add(models);
            }
            ICmsViewRoot views = newTable(VIEW_TABLE + module, ICmsViewRoot.class);
            if (views != null) {
                views.loadInto();
                viewRoots.add(views);
            }
        }
    }

    private static <T> T newTable(String className, Class<T> type) {
        try {
            Class<?> table = Class.forName(className);
            if (!type.isAssignableFrom(table)) {
                return null;
            }
            return type.cast(table.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.w(TAG, "cannot load " + className, e);
            return null;
        }
    }

    /** the model class registered for a CMS type code, or null */
    public static synchronized Class<? extends CmsModel> getParseModel(String type) {
        if (!loaded) {
            load();
        }
        for (ICmsModelRoot root : modelRoots) {
            Class<? extends CmsModel> model = root.getParseModel(type);
            if (model != null) {
                return model;
            }
        }
        return null;
    }

    /** the view class registered for a module type code, or null */
    public static synchronized Class<? extends View> getModuleView(String moduleType) {
        if (!loaded) {
            load();
        }
        for (ICmsViewRoot root : viewRoots) {
            Class<? extends View> view = root.getModuleView(moduleType);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
