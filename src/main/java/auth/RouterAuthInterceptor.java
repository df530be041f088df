package auth;

import android.content.Context;

import com.quarinex.router.facade.Postcard;
import com.quarinex.router.facade.template.IInterceptor;

/**
 * Router interceptor for routes that need a logged-in user.
 * <p>
 * No route in this build is marked as needing login: Route carries only a path and the route
 * tables only map keys to classes. The screens check login themselves
 * (KidCheckLoginActivity.checkLogin, UVBaseActivity.isLoginRequired, BSBaseActivity.reLogin), so
 * every route passes through here.
 */
public class RouterAuthInterceptor implements IInterceptor {

    @Override
    public boolean intercept(Context context, Postcard postcard) {
        return false;
    }
}
