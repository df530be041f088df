/*
 * Describes one pager page by its fragment class name, weight and argument Bundle, and builds that
 * fragment on demand. createFragment first stores the page position in the item's own args under
 * the key "FragmentPagerItem:Position", then instantiates the fragment with those args.
 * getPosition later reads the position back from such a Bundle. The factories default the weight
 * to 1.0, and all of them except ofArgs and create start from an empty Bundle.
 */
package app.ui.pager;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.pagertabs.PageItem;

public class FragmentPagerItem extends PageItem {

    private static final String TAG_NAME = "FragmentPagerItem";
    private static final String POSITION_KEY = TAG_NAME + ":Position";

    private final String className;
    private final Bundle args;

    /**
     * Returns 0 both for a null Bundle and for one lacking the key, so a caller that must tell
     * these apart from page 0 checks hasPosition first.
     */
    public static int getPosition(Bundle savedInstanceState) {
        return hasPosition(savedInstanceState)
                ? savedInstanceState.getInt(POSITION_KEY) : 0;
    }

    public static boolean hasPosition(Bundle savedInstanceState) {
        return savedInstanceState != null && savedInstanceState.containsKey(POSITION_KEY);
    }

    public static FragmentPagerItem ofWeighted(CharSequence title, float weight,
            Class<? extends Fragment> fragmentClass) {
        return create(title, weight, fragmentClass, new Bundle());
    }

    public static FragmentPagerItem create(CharSequence title, float weight, Class<? extends Fragment> fragmentClass,
            Bundle args) {
        return new FragmentPagerItem(title, weight, fragmentClass.getName(), args);
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> fragmentClass) {
        return ofWeighted(title, 1.0F, fragmentClass);
    }

    public static FragmentPagerItem ofArgs(CharSequence title, Class<? extends Fragment> fragmentClass, Bundle args) {
        return create(title, 1.0F, fragmentClass, args);
    }

    public static void putPosition(Bundle args, int position) {
        args.putInt(POSITION_KEY, position);
    }

    public FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        super(title, width);
        this.className = className;
        this.args = args;
    }

    /**
     * Writes into the same args Bundle on every call, so args must be non-null, and that Bundle
     * keeps only the last position written.
     */
    public Fragment createFragment(Context context, int position) {
        putPosition(args, position);
        return Fragment.instantiate(context, className, args);
    }

}
