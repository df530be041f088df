/*
 * Builds BasePosterView instances from string view types through a static registry filled when the
 * class loads. create looks up the class and calls its public Context constructor by reflection.
 * An unregistered type or a failed construction both give null.
 */
package poster;

import android.content.Context;

import com.daldenia.app.poster.ui.view.BasePosterView;
import com.daldenia.app.poster.ui.view.PosterBgView;
import com.daldenia.app.poster.ui.view.PosterImageView;
import com.daldenia.app.poster.ui.view.PosterPriceView;
import com.daldenia.app.poster.ui.view.PosterQCodeView;
import com.daldenia.app.poster.ui.view.PosterTextView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class PosterViewFactory {

    /**
     * Shared mutable map from view type string to view class; register may add or replace entries
     * later.
     */
    public static Map<String, Class<? extends BasePosterView>> viewClasses = new HashMap();

    static {
        register(ViewType.TYPE_BG, PosterBgView.class);             // 背景图
        register(ViewType.TYPE_IMAGE, PosterImageView.class);       // 图片
        register(ViewType.TYPE_TEXT, PosterTextView.class);         // 文字
        register(ViewType.TYPE_QRCODE, PosterQCodeView.class);      // 二维码
        register(ViewType.TYPE_PRICE, PosterPriceView.class);       // 价格
    }

    public interface ViewType {
        /**
         * The background type uses "-1", set apart from the numbered content types.
         */
        String TYPE_BG = "-1";
        String TYPE_IMAGE = "1";
        String TYPE_TEXT = "2";
        String TYPE_QRCODE = "3";
        String TYPE_PRICE = "4";
    }

    public static BasePosterView create(Context context, String viewType) {
        // Appending "" turns a null viewType into the text "null", which is not registered, so the
        // lookup returns no class.
        Class<? extends BasePosterView> viewClass = viewClasses.get(viewType + "");
        if (viewClass == null) {
            return null;
        } else {
            BasePosterView posterView = null;
            try {
                // Only a public constructor taking exactly one Context is found here.
                Constructor c = viewClass.getConstructor(new Class[]{Context.class});
                posterView = (BasePosterView) c.newInstance(context);
            } catch (Exception e) {
                // Failures are printed and swallowed, so callers get null.
                e.printStackTrace();
            }
            return posterView;
        }
    }

    /**
     * A null class is skipped, and an existing type key is overwritten.
     */
    public static void register(String viewType, Class viewClass) {
        if (viewClass != null) {
            viewClasses.put(viewType, viewClass);
        }
    }


}
