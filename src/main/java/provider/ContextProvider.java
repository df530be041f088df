package provider;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The page template every base page and dialog follows: bindLayoutId gives the layout to inflate
 * (0 for none), initData receives the arguments and saved state, initView the inflated root, and
 * bindData runs last, once the page is ready.
 */
public interface ContextProvider {

    int bindLayoutId();

    void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState);

    void initView(@Nullable View rootView);

    void bindData(@Nullable Bundle savedInstanceState);
}
