/*
 * Builds poster components from numeric template ids through a static registry filled when the
 * class loads. create looks up the registered class and calls its public one-argument Context
 * constructor by reflection. An unknown id and a failed construction both give null, so callers
 * must check the result.
 */
package poster;

import android.content.Context;

import com.daldenia.app.poster.ui.view.PosterImageView2;
import com.daldenia.app.poster.ui.view.PosterLogoView;
import com.daldenia.app.poster.ui.view.PosterPriceTextView;
import com.daldenia.app.poster.ui.view.PosterQrCodeView;
import com.daldenia.app.poster.ui.view.PosterTextView2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 组件creator工厂
 */
public class ComponentFactory {

    /**
     * Shared mutable registry; register can replace or add entries at any time after class load.
     */
    public static Map<Integer, Class<? extends PosterComponent>> components = new HashMap<>();

    static {
        register(ComponentId.COMPONENT_31217, PosterTextView2.class);
        register(ComponentId.COMPONENT_31218, PosterImageView2.class);
        register(ComponentId.COMPONENT_31219, PosterPriceTextView.class);
        register(ComponentId.COMPONENT_31220, PosterQrCodeView.class);
        register(ComponentId.COMPONENT_31221, ImageComponent.class);
        register(ComponentId.COMPONENT_31224, PosterLogoView.class);
    }


    public interface ComponentId {
        int COMPONENT_31217 = 31217; // 文案
        int COMPONENT_31218 = 31218; // 图片
        int COMPONENT_31219 = 31219; // 价格
        int COMPONENT_31220 = 31220; // 二维码
        int COMPONENT_31221 = 31221; // 背景图
        int COMPONENT_31224 = 31224; // logo
    }


    public static PosterComponent create(Context context, int templateId) {
        // An id with no registered class returns null before any reflection.
        Class<? extends PosterComponent> componentClass = components.get(templateId);
        if (componentClass == null) {
            return null;
        } else {
            PosterComponent component = null;
            try {
                // getConstructor finds only public constructors, so a registered class needs a
                // public constructor taking exactly one Context.
                Constructor c = componentClass.getConstructor(new Class[]{Context.class});
                component = (PosterComponent) c.newInstance(context);
            } catch (Exception e) {
                // Any reflective failure is printed and swallowed, leaving component null as the
                // return value.
                e.printStackTrace();
            }
            return component;
        }
    }

    /**
     * A null class is ignored, and registering an existing id replaces the earlier class.
     */
    public static void register(int templstId, Class componentClass) {
        if (componentClass != null) {
            components.put(templstId, componentClass);
        }
    }
}
