/*
 * Wraps a UserInfo and forwards every UserInfo call to it unchanged, adding no state or logic of
 * its own. Instances can only be made through Builder, whose build refuses a null account. The
 * field is set once in the private constructor and has no setter, so the delegate stays non-null
 * for the wrapper's whole lifetime.
 */
package com.quarinex.component.internal;

import app.bridge.UserInfo;

import com.quarinex.component.function.net.KidException;

public class AuthAccountWrapper implements UserInfo {

    private UserInfo account;

    /**
     * 隐藏构造方法，通过Builder.build()创建
     *
     * @param builder
     */
    private AuthAccountWrapper(Builder builder) {
        this.account = builder.account;
    }

    /**
     * Collects the account before build. setAccount returns the builder so calls can be chained,
     * and a later call replaces an earlier one.
     */
    public static class Builder {
        private UserInfo account;

        public Builder setAccount(UserInfo account) {
            this.account = account;
            return this;
        }

        public AuthAccountWrapper build() {
            // Failing here with KidException keeps a null delegate out of the wrapper; otherwise
            // every forwarded call would throw NullPointerException.
            if (account == null) {
                throw new KidException("authaccount == null");
            }
            return new AuthAccountWrapper(this);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return account.isLoggedIn();
    }

    @Override
    public String getAvatar() {
        return account.getAvatar();
    }

    @Override
    public String getCity() {
        return account.getCity();
    }

    @Override
    public String getEmpId() {
        return account.getEmpId();
    }

    @Override
    public String getLocation() {
        return account.getLocation();
    }

    @Override
    public String getName() {
        return account.getName();
    }

    @Override
    public String getPhone() {
        return account.getPhone();
    }

    @Override
    public String getProvince() {
        return account.getProvince();
    }

    @Override
    public String getSkey() {
        return account.getSkey();
    }

    @Override
    public String getUid() {
        return account.getUid();
    }

    @Override
    public boolean isBlackGoldVip() {
        return account.isBlackGoldVip();
    }

    @Override
    public boolean isPregnant() {
        return account.isPregnant();
    }
}
