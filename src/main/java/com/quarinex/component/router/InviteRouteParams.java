/*
 * Carries invite-route values between screens by writing them into an Android Bundle with toBundle
 * and rebuilding them with fromBundle, both using the string keys in InviteKeys. A sender fills an
 * instance through the chained setters and attaches the bundle. A receiver calls fromBundle on any
 * instance, which returns a fresh object and leaves the receiver untouched.
 */
package com.quarinex.component.router;

import android.os.Bundle;

public class InviteRouteParams implements RouteParams<InviteRouteParams> {

    private int code;
    private int eventId;
    private String inviteCode;
    private String sid;
    private boolean hasLogin;

    @Override
    public InviteRouteParams fromBundle(Bundle extras) {
        // Keys absent from extras come back as 0, false or null, so a bundle without "code" yields
        // code 0; extras itself must be non-null.
        InviteRouteParams params = new InviteRouteParams();
        params.setEventId(extras.getInt(InviteKeys.eventIdKey));
        params.setCode(extras.getInt(InviteKeys.codeKey));
        params.setInviteCode(extras.getString(InviteKeys.inviteCodeKey));
        params.setHasLogin(extras.getBoolean(InviteKeys.hasLoginKey));
        params.setSid(extras.getString(InviteKeys.sidKey));
        return params;
    }

    /**
     * Each setter returns this so calls chain, e.g. new
     * InviteRouteParams().setEventId(7).setCode(1).toBundle().
     */
    public InviteRouteParams setCode(int code) {
        this.code = code;
        return this;
    }

    public InviteRouteParams setEventId(int eventid) {
        this.eventId = eventid;
        return this;
    }

    public InviteRouteParams setHasLogin(boolean hasLogin) {
        this.hasLogin = hasLogin;
        return this;
    }

    public InviteRouteParams setInviteCode(String invitecode) {
        this.inviteCode = invitecode;
        return this;
    }

    public InviteRouteParams setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public int getCode() {
        return code;
    }

    public int getEventid() {
        return eventId;
    }

    public String getInvitecode() {
        return inviteCode;
    }

    public String getSid() {
        return sid;
    }

    public boolean isHasLogin() {
        return hasLogin;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(InviteKeys.eventIdKey, eventId);
        bundle.putInt(InviteKeys.codeKey, code);
        bundle.putString(InviteKeys.inviteCodeKey, inviteCode);
        bundle.putBoolean(InviteKeys.hasLoginKey, hasLogin);
        bundle.putString(InviteKeys.sidKey, sid);
        return bundle;
    }

    /**
     * These literal strings are what both sides look up; changing one here stops matching bundles
     * built elsewhere with the old text.
     */
    public interface InviteKeys {
        String eventIdKey = "eventid";
        String codeKey = "code";
        String inviteCodeKey = "invite";
        String hasLoginKey = "login";
        String sidKey = "sid";
    }
}
