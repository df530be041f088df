/*
 * Resolves fourteen command strings to fourteen distinct classes in the official-accounts activity
 * package, through a map that loadInto fills and kwFindValueByCmd reads. The map is created on the
 * first loadInto and reused afterwards, so calling it again rewrites the same fourteen entries
 * without growing the table. A lookup before any load finds a null map and throws
 * NullPointerException, while an unknown or null command returns null.
 */
package com.quarinex.android.annotation.routes;

import com.quarinex.router.facade.template.IRouteRoot;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficalAccountLocationActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountContentTagActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountMainActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPersonInfoActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishChooseVideoActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishGoodsActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishImageTextActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishVideoActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountVideoDetailActivity;
import com.daldenia.app.officialaccounts.ui.activity.LkOfficalAccountCommentlistActivity;
import com.daldenia.app.officialaccounts.ui.activity.LkOfficalAccountFansListActivity;
import com.daldenia.app.officialaccounts.ui.activity.LkOfficalAccountLikeListActivity;
import com.daldenia.app.officialaccounts.ui.activity.LkOfficalAccountTalkListActivity;
import com.daldenia.app.officialaccounts.ui.activity.LkOfficalAccountUserDataDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.router2.CommandResolver;

public class KW$$KRoute$$daldenia_officialaccounts implements IRouteRoot, CommandResolver {
    private Map<String, Class> routes;

    /**
     * The result is a raw Class with no bound, so the caller must cast or check it before use.
     */
    @Override
    public Class kwFindValueByCmd(String cmd) {
        return routes.get(cmd);
    }

    @Override
    public void loadInto() {
        if (routes == null) routes = new HashMap<String, Class>();
        routes.put("fluttercommentlist", LkOfficalAccountCommentlistActivity.class);
        routes.put("flutterfanslist", LkOfficalAccountFansListActivity.class);
        routes.put("flutterlikeslist", LkOfficalAccountLikeListActivity.class);
        routes.put("fluttertalklist", LkOfficalAccountTalkListActivity.class);
        routes.put("fluttertongquvisitor", LkOfficalAccountUserDataDetailActivity.class);
        routes.put("lkofficalaccountvideodetail", LKOfficialAccountVideoDetailActivity.class);
        // "locationAddressSearchList" is the one camel-cased key here. HashMap matching is
        // case-sensitive, so "locationaddresssearchlist" resolves to null.
        routes.put("locationAddressSearchList", LKOfficalAccountLocationActivity.class);
        routes.put("officialaccountmain", LKOfficialAccountMainActivity.class);
        routes.put("officialaccountperon", LKOfficialAccountPersonInfoActivity.class);
        routes.put("publishcontenttag", LKOfficialAccountContentTagActivity.class);
        routes.put("publishimagetext", LKOfficialAccountPublishImageTextActivity.class);
        routes.put("publishproduct", LKOfficialAccountPublishGoodsActivity.class);
        routes.put("publishvideo", LKOfficialAccountPublishVideoActivity.class);
        // Insertion order has no effect on lookups, because HashMap does not keep it, so these
        // entries can be reordered freely.
        routes.put("topicchoosevideo", LKOfficialAccountPublishChooseVideoActivity.class);
    }
}
