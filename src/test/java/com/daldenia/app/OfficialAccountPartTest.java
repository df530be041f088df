/*
 * Exercises the official-account screens of the logged-in app under Robolectric. Each test logs in
 * through StartPathTest, opens a screen by its router key through AppDriver, then taps views by
 * visible text and checks the texts shown, toasts, result intents or requests recorded by
 * StubServer. Row taps climb from a text's view to the RecyclerView's child. Popups and dialogs
 * are found in WindowManagerGlobal's view list, read by reflection. loginAs sets main, which every
 * open starts from, so it runs first. asThbApp sets BASE_APPCODE only while its step runs.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficalAccountLocationActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountContentTagActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountMainActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPersonInfoActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishImageTextActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishVideoActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountVideoDetailActivity;
import com.daldenia.app.poster.ui.H5PosterActivity;
import com.daldenia.component.location.model.AppLocationPoiInfo;
import com.google.android.material.tabs.TabLayout;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.universalmedia.video.ui.KWVideoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;
import stubs.server.StubTls;
import java.util.function.Supplier;
import java.util.Map;
import java.util.HashMap;
import java.nio.file.Files;
import com.quarinex.router.Router;
import com.quarinex.common.dialog.BaseConfirmDialog;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.FlutterBoost;
import com.daldenia.component.productpool.ui.fragment.ProductPoolBDProductFragment;
import com.daldenia.component.productpool.ui.activity.ProductPoolChooseProductActivity;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficialAccountPublishChooseVideoActivity;
import com.daldenia.app.officialaccounts.ui.dialog.LKOfficialAccountSwitchDialog;
import com.daldenia.app.live.ui.LKLiveWorkBenchPromoteLinkActivityListActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import static org.junit.Assert.assertFalse;

/**
 * The official account, after login, each screen opened by its route key as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountPartTest {
    /**
     * main is set by loginAs and stays null until then; open starts from it, so each test logs in
     * before opening anything.
     */
    private final AppDriver driver = new AppDriver();
    private Activity main;

    /**
     * Clears the stored login info before every launch, so a login from an earlier test does not
     * carry into loginAs.
     */
    @Before
    public void start() {
        StubTls.installTrustStore();
        StubServer.start();
        // Runs after the server starts and before any test code launches the app.
        AppConfigManager.getInstance().clearLoginInfo();
    }

    @After
    public void close() {
        driver.close();
    }

    /**
     * Launches to the first screen and logs in with the given mobile and the shared password only
     * when that screen is the login screen; otherwise the first screen itself becomes main.
     * Different mobiles lead to accounts with one, none or two official accounts in the tests
     * below.
     */
    private void loginAs(String mobile) {
        Activity first = StartPathTest.launchToFirstScreen(driver);
        main = first instanceof TLRLoginActivity
                ? StartPathTest.login(driver, (TLRLoginActivity) first, mobile, StartPathTest.PASSWORD) : first;
    }

    /**
     * Opens the screen registered under this route key, starting from main, and waits up to 8
     * seconds for it.
     */
    private Activity open(String key) {
        return driver.open(main, key, 8000);
    }

    /**
     * True once every given text is among the decor view's visible texts, polled for up to 15
     * seconds; the texts are read anew on each poll, so content loaded late still counts, and an
     * empty list of texts is true at once.
     */
    private static boolean shows(Activity screen, String... texts) {
        return AppDriver.waitUntil(() -> {
            List<String> seen = AppDriver.visibleTexts(screen.getWindow().getDecorView());
            for (String text : texts) {
                if (!seen.contains(text)) return false;
            }
            return true;
        }, 15000);
    }

    private static void tap(Activity screen, String text) {
        // Asserting first means a missing label fails with the label as its message, not with a
        // null view.
        assertTrue(text, shows(screen, text));
        View view = AppDriver.findByText(screen.getWindow().getDecorView(), text);
        // a list row takes the tap on its row view
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // If no ancestor has a listener, the climb stops at the topmost view and the click lands
        // there.
        view.performClick();
    }

    /** The row of a list that holds a view with this id. */
    private static View rowWith(View view, int id) {
        // A match is a shown direct child of a RecyclerView with the id somewhere inside it; the
        // search is depth-first in child order, so the first shown matching row of the first such
        // list wins.
        if (view.getParent() instanceof RecyclerView && view.findViewById(id) != null && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) view).getChildAt(i), id);
                if (row != null) return row;
            }
        }
        return null;
    }

    @Test
    public void myTabShowsTheUsersOnlyAccount() {
        loginAs(StartPathTest.MOBILE);
        // With a single account the home opens on it directly, unlike the two-account test further
        // down, which has to choose.
        Activity account = open("officialaccountmain");
        assertTrue(account instanceof LKOfficialAccountMainActivity);
        // one account: chosen without asking; its profile, counts and signature, and the sub-tabs
        assertTrue(shows(account, "阳光母婴小店", "560", "128", "每天分享育儿好物", "作品", "动态"));
        // The bottom tab labels show together with the profile.
        assertTrue(shows(account, "我的", "发布", "消息"));
    }

    @Test
    public void publishTabListsThePublishTypesOfThePublishPage() {
        loginAs(StartPathTest.MOBILE);
        Activity account = open("officialaccountmain");
        assertTrue(shows(account, "阳光母婴小店"));
        // the bottom tabs (the my tab holds a tab strip of its own, above them)
        ViewGroup screen = (ViewGroup) account.findViewById(R.id.content_layout).getParent();
        // The bottom TabLayout is the last child of content_layout's parent, the same lookup
        // bottomTabs makes; index 1 is the publish tab.
        TabLayout tabs = (TabLayout) screen.getChildAt(screen.getChildCount() - 1);
        tabs.getTabAt(1).select();
        assertTrue(shows(account, "图文", "图片配文字，分享好物", "新品", "视频"));
        // Once the publish tab is selected, the my tab's profile name is no longer among the
        // visible texts.
        assertTrue(!AppDriver.visibleTexts(account.getWindow().getDecorView()).contains("阳光母婴小店"));
    }

    @Test
    public void aWorkOpensItsVideoWithItsProducts() {
        loginAs(StartPathTest.MOBILE);
        Activity account = open("officialaccountmain");
        // a works row (the posts tab's rows, loaded beside it, hold a picture too)
        assertTrue(AppDriver.waitUntil(() -> rowWith(account.getWindow().getDecorView(), R.id.tv_read_count) != null, 15000));
        // Looked up again after the wait and clicked; the row is the first shown one holding a
        // read count.
        rowWith(account.getWindow().getDecorView(), R.id.tv_read_count).performClick();
        // The detail is the next activity started, waited for up to 8 seconds.
        Activity detail = driver.followNext(8000);
        assertTrue(String.valueOf(detail), detail instanceof LKOfficialAccountVideoDetailActivity);
        assertTrue(shows(detail, "宝宝辅食小课堂", "三分钟学会做南瓜泥"));
        // the two products of the post: their count, and the banner with each
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_product_num)).getText().toString());
        assertTrue(shows(detail, "婴儿辅食碗", "¥39.00"));
        // The video URL is matched by its ending only, so the host the server gives does not
        // matter.
        KWVideoPlayerView player = detail.findViewById(R.id.kw_video_player_view);
        assertTrue(player.isPlaying() && player.getVideoUrl().endsWith("/static/video/v8001.mp4"));
    }

    @Test
    public void withoutAnAccountTheProfileIsCreatedAndThenOpens() {
        // This mobile's user has no official account yet.
        loginAs("13800000003");
        Activity create = open("officialaccountmain");
        // The profile screen either opens directly from the route or is started by the account
        // home once it finds no account; both cases end on the profile screen.
        create = create instanceof LKOfficialAccountPersonInfoActivity ? create : driver.followNext(8000);
        assertTrue(String.valueOf(create), create instanceof LKOfficialAccountPersonInfoActivity);
        assertTrue(shows(create, "创建", "母婴", "育儿"));
        ((EditText) create.findViewById(R.id.ed_nicheng)).setText("小林玩具屋");
        ((EditText) create.findViewById(R.id.ed_qianming)).setText("好玩的积木都在这");
        // This first tap on create comes with no tag selected.
        tap(create, "创建");
        // no tag chosen: refused
        assertTrue(AppDriver.waitUntil(() -> "至少选择一个标签".equals(ShadowToast.getTextOfLatestToast()), 5000));
        tap(create, "育儿");
        AppDriver.waitUntil(() -> false, 1100); // the save button takes one tap a second
        tap(create, "创建");
        Activity created = create;
        // Success shows as the create screen finishing, polled for up to 15 seconds.
        assertTrue(AppDriver.waitUntil(created::isFinishing, 15000));
        // the account now exists: the account screen shows it
        Activity account = open("officialaccountmain");
        // A fresh account screen is opened to read the new profile's name and signature.
        assertTrue(shows(account, "小林玩具屋", "好玩的积木都在这"));
    }

    @Test
    public void contentTagsComeFromOneGroupAndAtMostThree() {
        loginAs(StartPathTest.MOBILE);
        Activity tags = open("publishcontenttag");
        assertTrue(tags instanceof LKOfficialAccountContentTagActivity);
        // Four tags of one group tapped in turn; the fourth goes past the limit of three and
        // raises the toast below.
        tap(tags, "辅食");
        tap(tags, "早教");
        tap(tags, "孕期");
        tap(tags, "睡眠");
        assertTrue(AppDriver.waitUntil(() -> "最多可选3个标签".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // a tag of another group: the others are dropped
        tap(tags, "玩具");
        // After 积木 the single-group toast appears, and the chosen list is rebuilt around the new
        // group.
        tap(tags, "积木");
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("仅能在单个一级类目中选择"), 5000));
        // Confirming sets the screen's result intent, which is read from its shadow since no
        // caller receives it.
        tap(tags, "确定");
        Intent result = shadowOf(tags).getResultIntent();
        ArrayList<LKOfficialAccountContentTag> chosen =
                result.getParcelableArrayListExtra(LKOfficialAccountContentTagActivity.KEY_CHECKED_TAG_LIST);
        // Only 积木 is returned: none of the first group's tags, and not 玩具 either.
        assertEquals(1, chosen.size());
        assertEquals("积木", chosen.get(0).getName());
    }

    @Test
    public void anImageTextPostsDescriptionKeepsAtMost140Characters() {
        loginAs(StartPathTest.MOBILE);
        Activity post = open("publishimagetext");
        assertTrue(shows(post, "小图文发布", "最多140个字"));
        EditText desc = post.findViewById(R.id.et_desc);
        // new char[150] is 150 NUL characters, each replaced by the same character; the field
        // keeps 140, so its length limit drops the last 10.
        desc.setText(new String(new char[150]).replace('\0', '好'));
        assertEquals(140, desc.getText().length());
    }

    @Test
    public void aVideoPostTakesAPlaceFoundNearbyOrByKeyword() {
        // Sets the device location before login, so the picker's nearby search starts from these
        // coordinates.
        AppDriver.locatedAt(31.19, 121.43);
        loginAs(StartPathTest.MOBILE);
        Activity post = open("publishvideo");
        assertTrue(post instanceof LKOfficialAccountPublishVideoActivity);
        assertTrue(shows(post, "添加位置"));
        // the location row takes the tap under its label
        post.findViewById(R.id.view_bg).performClick();
        // The place picker is the next activity started after tapping the location row.
        Activity picker = driver.followNext(8000);
        assertTrue(String.valueOf(picker), picker instanceof LKOfficalAccountLocationActivity);
        // nearby: no place, the city, then the places around
        assertTrue(shows(picker, "不显示位置", "当前城市：上海市", "徐家汇商城", "港汇恒隆广场"));
        // The search EditText is the first one found depth-first under fl_search.
        EditText search = findEdit(picker.findViewById(R.id.fl_search));
        search.setText("公园");
        // Fires the search IME action as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The nearby place disappearing marks the keyword results as shown.
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(picker.getWindow().getDecorView()).contains("港汇恒隆广场"), 15000));
        tap(picker, "徐家汇公园");
        // Tapping a place finishes the picker straight away, with the place in its result intent.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        AppLocationPoiInfo place = result.getParcelableExtra(LKOfficalAccountLocationActivity.Companion.getKEY_LOCATION());
        assertEquals("徐家汇公园", place.getTitle());
        // back on the post, the place shows
        shadowOf(post).receiveResult(picker.getIntent(), Activity.RESULT_OK, result);
        // The result is handed to the post by hand through its shadow, and the post then shows the
        // place.
        assertTrue(shows(post, "徐家汇公园"));
    }

    @Test
    public void anImageTextPostIsPublishedWithItsUploadedPicture() throws Exception {
        loginAs(StartPathTest.MOBILE);
        // Publishes a one-picture post through the shared helper.
        publishPicturePost("用积木搭一座小桥", 1);
    }

    /**
     * Grants storage, opens the image-text page, hands it pictures through its activity result,
     * fills title and description, publishes, and expects the success toast and the page
     * finishing. Every call uses the same title, so only the description tells posts apart.
     */
    private void publishPicturePost(String description, int pictures) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LKOfficialAccountPublishImageTextActivity post = (LKOfficialAccountPublishImageTextActivity) open("publishimagetext");
        assertTrue(shows(post, "小图文发布", "发布"));
        pick(post, pictures);
        ((EditText) post.findViewById(R.id.et_title)).setText("周末亲子手工");
        ((EditText) post.findViewById(R.id.et_desc)).setText(description);
        ShadowToast.reset(); // a post published before said it too
        // The toast history was reset just before, so the wait below can only match this publish.
        tap(post, "发布");
        // Up to 20 seconds for the success toast.
        assertTrue(AppDriver.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertTrue(post.isFinishing());
    }

    /** The album hands back the pictures (its request code 1), which the upload stand-in takes. */
    private static void pick(LKOfficialAccountPublishImageTextActivity post, int pictures) throws Exception {
        // Writes each picture as a 40 by 30 PNG in the page's cache dir, named p1.png, p2.png and
        // so on, so pick(post, 3) writes three files.
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 1; i <= pictures; i++) {
            File picture = new File(post.getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The index i starts at 1, matching the file names.
            photos.add(new Photo(null, picture.getPath(), i));
        }
        // Calls onActivityResult directly with request code 1 and the photos under the album's
        // result key.
        post.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(AlbumManager.EXTRA_RESULT, photos));
    }

    @Test
    public void picturesPickedShowInThePublishGridAndAreDeletedThere() throws Exception {
        loginAs(StartPathTest.MOBILE);
        LKOfficialAccountPublishImageTextActivity post = (LKOfficialAccountPublishImageTextActivity) open("publishimagetext");
        pick(post, 3);
        RecyclerView grid = post.findViewById(R.id.rv_images_list);
        // gridPictures counts cells whose image is shown; three picks give three.
        assertTrue(AppDriver.waitUntil(() -> gridPictures(grid) == 3, 5000));
        // Deletes the picture in the grid's second cell.
        grid.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        // Two pictures remain and the grid still has three children: the two pictures and one cell
        // whose image is not shown.
        assertTrue(AppDriver.waitUntil(() -> gridPictures(grid) == 2 && grid.getChildCount() == 3, 5000));
    }

    /** The pictures the publish page's grid shows (its cells other than the add cell). */
    private static int gridPictures(RecyclerView grid) {
        // Counts children whose iv_image is shown; every child needs an iv_image, or findViewById
        // returns null before isShown.
        int shown = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.iv_image).isShown()) shown++;
        }
        return shown;
    }

    @Test
    public void aPublishedPostShowsInMyPosts() throws Exception {
        loginAs(StartPathTest.MOBILE);
        // the account chosen on the account page is the one the post is published for
        assertTrue(shows(open("officialaccountmain"), "阳光母婴小店"));
        publishPicturePost("用积木搭一座小桥", 1);
        // A fresh account screen is opened to read the posts, including the one just published.
        Activity account = open("officialaccountmain");
        tap(account, "动态");
        // a post's row shows its description
        assertTrue(shows(account, "用积木搭一座小桥"));
    }

    @Test
    public void postsOfTwoAndSixPicturesShowTheirPicturesInMyPosts() throws Exception {
        loginAs(StartPathTest.MOBILE);
        assertTrue(shows(open("officialaccountmain"), "阳光母婴小店"));
        // Two posts published back to back; each publish clears the toast history first, so the
        // second success cannot be matched by the first.
        publishPicturePost("两张积木照片", 2);
        publishPicturePost("六张积木照片", 6);
        Activity account = open("officialaccountmain");
        // six in the grid of nine, the rest of its tiles hidden; two side by side
        assertEquals(6, pictures(myPostRow(account, "六张积木照片").findViewById(R.id.sb_view)));
        // The post with two pictures shows exactly two tiles.
        assertEquals(2, pictures(myPostRow(account, "两张积木照片").findViewById(R.id.sb_view)));
    }

    /** The pictures a row of my posts shows: the tiles of its picture view that are shown at a size. */
    private static int pictures(View view) {
        // An image counts 1 only when it is shown and laid out with a width, so hidden tiles and
        // tiles of zero width count 0.
        if (view instanceof ImageView) {
            return view.isShown() && view.getWidth() > 0 ? 1 : 0;
        }
        // Any other view adds up its children's counts; a view that is neither an image nor a
        // group counts 0.
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) count += pictures(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /**
     * Depth-first search returning the first EditText at or under view, or null.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPostIsPinnedAndUnpinnedFromItsRowsPopup() throws Exception {
        loginAs(StartPathTest.MOBILE);
        // Opens the account screen and finds the pinned-to-be post's row in the posts list.
        View row = myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥");
        // edit opens the row's menu as a new window.
        row.findViewById(R.id.edit).performClick();
        // latestWindow is read right after the click, with no wait, so the menu has to be added
        // during performClick.
        tapIn(latestWindow(), "置顶");
        assertTrue(AppDriver.waitUntil(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // the stand-in keeps the pin: the account page opened again offers to take it off
        View again = myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥");
        // A second account screen reloads the row, and its menu is opened again.
        again.findViewById(R.id.edit).performClick();
        tapIn(latestWindow(), "取消置顶");
        assertTrue(AppDriver.waitUntil(() -> "已取消置顶".equals(ShadowToast.getTextOfLatestToast()), 15000));
        AppDriver.waitUntil(() -> false, 1100); // the edit button takes one tap in 500 ms
        again.findViewById(R.id.edit).performClick();
        // After the unpin, the menu offers 置顶 again.
        assertTrue(AppDriver.visibleTexts(latestWindow()).contains("置顶"));
    }

    @Test
    public void editingAPostOpensThePublishPageOfItsType() throws Exception {
        loginAs(StartPathTest.MOBILE);
        View row = myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥");
        row.findViewById(R.id.edit).performClick();
        tapIn(latestWindow(), "编辑");
        Activity edit = driver.followNext(8000);
        assertTrue(String.valueOf(edit), edit instanceof LKOfficialAccountPublishVideoActivity);
        // The page gets the post's id, 8001, as the topicID extra; the same id ends the video URL
        // in aWorkOpensItsVideoWithItsProducts.
        assertEquals("8001", edit.getIntent().getStringExtra("topicID"));
        // the post is loaded into the page
        assertTrue(shows(edit, "宝宝辅食小课堂"));
        // a published post (status 1): its action row offers 下架 and 保存
        assertTrue(shows(edit, "下架", "保存"));
    }

    @Test
    public void editingAPostInTheThbAppShowsItsProductsPrices() throws Exception {
        loginAs(StartPathTest.MOBILE);
        View row = myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥");
        row.findViewById(R.id.edit).performClick();
        tapIn(latestWindow(), "编辑");
        // Only the start after 编辑 runs with BASE_APPCODE set, so the edit page opens as the Thb
        // app.
        Activity edit = asThbApp(() -> driver.followNext(8000));
        // the post's products, each at the price it was published with
        assertTrue(shows(edit, "婴儿辅食碗", "宝宝硅胶勺"));
        List<String> texts = AppDriver.visibleTexts(edit.getWindow().getDecorView());
        // Both products' prices are checked as the exact visible texts.
        assertTrue(String.valueOf(texts), texts.contains("¥39.00") && texts.contains("¥19.00"));
    }

    @Test
    public void aRejectedPostShowsItsReason() throws Exception {
        loginAs(StartPathTest.MOBILE);
        // The rejected post's row is found by its full visible text, the prefix included.
        View row = myPostRow(open("officialaccountmain"), "上新 软底学步鞋，透气防滑");
        // Its row offers a link to the reason.
        assertTrue(AppDriver.visibleTexts(row).contains("查看原因"));
        row.findViewById(R.id.edit).performClick();
        // The reason dialog is found by its title text, then checked for the reason itself.
        assertTrue(AppDriver.visibleTexts(windowWith("内容审核不通过,强制下架")).contains("商品图片含有未经授权的商标"));
    }

    @Test
    public void aPostIsSharedAsAPosterInTheThbApp() {
        // only the Thb app offers the share; without a share key the poster opens with an empty one
        Activity poster = asThbApp(() -> {
            // Login runs inside asThbApp too, so everything from launch to the poster runs as the
            // Thb app.
            loginAs(StartPathTest.MOBILE);
            myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥").findViewById(R.id.share).performClick();
            // Up to 15 seconds for the poster screen to start.
            return driver.followNext(15000);
        });
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity);
        // The share info is a string extra, checked for the title, a list command, the topic id
        // and the account name.
        String shareInfo = poster.getIntent().getStringExtra("shareInfo");
        assertTrue(shareInfo, shareInfo.contains("宝宝辅食小课堂") && shareInfo.contains("cmd=lthVideoList")
                && shareInfo.contains("topicid=8001") && shareInfo.contains("阳光母婴小店"));
    }

    @Test
    public void aVideosCommentsAreReadAndRepliedTo() throws Exception {
        loginAs(StartPathTest.MOBILE);
        Activity detail = openVideo();
        // Opens the comment list window for the video.
        detail.findViewById(R.id.iv_comment).performClick();
        // a viewer's comment, with its author
        View comments = windowWith("南瓜泥要蒸多久呀");
        assertTrue(AppDriver.visibleTexts(comments).contains("乐乐妈妈"));
        // bt_comment in that comment's row opens the reply input window.
        rowOf(comments, "南瓜泥要蒸多久呀").findViewById(R.id.bt_comment).performClick();
        View send = windowWith("发送");
        ((EditText) send.findViewById(R.id.content)).setText("蒸十五分钟就好");
        // send posts the reply; success is the toast below.
        send.findViewById(R.id.send).performClick();
        assertTrue(AppDriver.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()), 15000));
        // the reply shows under the comment, and the stand-in keeps it for the next reading
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(comments).contains("蒸十五分钟就好"), 5000));
        // The list opened a second time comes from the server again, so the reply shows there only
        // if the server kept it.
        detail.findViewById(R.id.iv_comment).performClick();
        assertTrue(AppDriver.visibleTexts(windowWith("南瓜泥要蒸多久呀")).contains("蒸十五分钟就好"));
    }

    @Test
    public void aCommentIsLikedAndDeletedFromCommentHandling() throws Exception {
        loginAs(StartPathTest.MOBILE);
        // comment in a post row opens its comment handling window.
        myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥").findViewById(R.id.comment).performClick();
        View comments = windowWith("宝宝很爱吃，谢谢分享");
        TextView likes = rowOf(comments, "宝宝很爱吃，谢谢分享").findViewById(R.id.tv_zan);
        // The server's data starts this comment at 3 likes; one tap should make it 4.
        assertEquals("3", likes.getText().toString());
        likes.performClick();
        assertTrue(AppDriver.waitUntil(() -> "4".equals(likes.getText().toString()), 15000));
        // deleted once confirmed: the row goes, and the stand-in no longer lists it
        rowOf(comments, "宝宝很爱吃，谢谢分享").findViewById(R.id.bt_delete).performClick();
        // Delete first asks in a window of its own, found by its question text.
        tapIn(windowWith("是否确认删除?"), "确定");
        assertTrue(AppDriver.waitUntil(() -> !AppDriver.visibleTexts(comments).contains("宝宝很爱吃，谢谢分享"), 15000));
        // Reopened from a fresh account screen; the window is found by the other comment's text,
        // since the deleted one is gone.
        myPostRow(open("officialaccountmain"), "三分钟学会做南瓜泥").findViewById(R.id.comment).performClick();
        assertTrue(!AppDriver.visibleTexts(windowWith("南瓜泥要蒸多久呀")).contains("宝宝很爱吃，谢谢分享"));
    }

    @Test
    public void aVideoIsLikedAndTheLikeTakenBack() {
        loginAs(StartPathTest.MOBILE);
        TextView likes = openVideo().findViewById(R.id.tv_zan_num);
        // The count is read first, so the test holds for any starting value, e.g. 12, then 13,
        // then 12 again.
        int before = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(before + 1).equals(likes.getText().toString()), 15000));
        // the stand-in keeps the like: the video opened again shows it, and a tap takes it back
        TextView again = openVideo().findViewById(R.id.tv_zan_num);
        // The reopened video shows the count after the like.
        assertEquals(String.valueOf(before + 1), again.getText().toString());
        again.performClick();
        // A second tap takes the like back.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(before).equals(again.getText().toString()), 15000));
        // A third opening confirms the server holds the original count again.
        assertEquals(String.valueOf(before), ((TextView) openVideo().findViewById(R.id.tv_zan_num)).getText().toString());
    }

    /** The row of my posts (我的 → 动态) that shows this text. */
    private static View myPostRow(Activity account, String text) {
        // Selects the posts sub-tab first, so callers may pass a freshly opened account screen.
        tap(account, "动态");
        View screen = account.getWindow().getDecorView();
        // Waits for the first row with an edit button and takes its RecyclerView as the list to
        // scroll.
        assertTrue(AppDriver.waitUntil(() -> rowWith(screen, R.id.edit) != null, 15000));
        RecyclerView list = (RecyclerView) rowWith(screen, R.id.edit).getParent();
        // rows of posts published by earlier tests come first: scroll down to the one
        for (int i = 0; i < 10 && !AppDriver.waitUntil(() -> AppDriver.visibleTexts(screen).contains(text), 1000); i++) {
            // Scrolls half the list's height per step, at most 10 steps, each after up to 1 second
            // of looking; an 800 px list moves 400 px per step.
            list.scrollBy(0, list.getHeight() / 2);
        }
        // Still not shown after the scrolling fails with the text as message.
        assertTrue(text, AppDriver.visibleTexts(screen).contains(text));
        // Then climbs from the text's view to the list's direct child, the row.
        View view = AppDriver.findByText(account.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The video detail of the first work (我的 → 作品). */
    private Activity openVideo() {
        // Each call opens a new account screen and a new detail screen, so callers see the
        // server's current data.
        Activity account = open("officialaccountmain");
        // a works row (the posts tab's rows, loaded beside it, hold a picture too)
        assertTrue(AppDriver.waitUntil(() -> rowWith(account.getWindow().getDecorView(), R.id.tv_read_count) != null, 15000));
        rowWith(account.getWindow().getDecorView(), R.id.tv_read_count).performClick();
        Activity detail = driver.followNext(8000);
        assertTrue(String.valueOf(detail), detail instanceof LKOfficialAccountVideoDetailActivity);
        assertTrue(shows(detail, "宝宝辅食小课堂"));
        return detail;
    }

    /** The row of the list nearest around this text. */
    private static View rowOf(View root, String text) {
        // The text has to be present: the climb starts from its view and stops at the first
        // ancestor whose parent is a RecyclerView.
        View view = AppDriver.findByText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The root of the window opened last that shows this text (a popup's or a dialog's). */
    private static View windowWith(String text) throws Exception {
        // A one-slot array lets the polling lambda hand back the window it found.
        View[] found = new View[1];
        assertTrue(text, AppDriver.waitUntil(() -> {
            try {
                List<?> all = windows();
                // Searches from the last added window backward, so a newer popup wins over an
                // older window that shows the same text.
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (AppDriver.findByText((View) all.get(i), text) != null) {
                        found[0] = (View) all.get(i);
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }, 15000));
        return found[0];
    }

    /**
     * Unlike tap, there is no wait and no climb to a clickable parent: the view holding the text
     * is clicked itself.
     */
    private static void tapIn(View root, String text) {
        View view = AppDriver.findByText(root, text);
        assertTrue(text, view != null);
        view.performClick();
    }

    /** The view of the window opened last (a popup's or a dialog's). */
    private static View latestWindow() throws Exception {
        // The last entry of the window list is taken as the newest window.
        List<?> all = windows();
        return (View) all.get(all.size() - 1);
    }

    private static List<?> windows() throws Exception {
        // WindowManagerGlobal is a hidden framework class, so it is loaded by name and its private
        // mViews list, the root view of each added window in the order added, is read by
        // reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<?>) views.get(global.getMethod("getInstance").invoke(null));
    }

    @Test
    public void aPublishPageAsksForAPictureOnlyWhenPublished() {
        loginAs(StartPathTest.MOBILE);
        grantStorage();
        Activity post = open("publishimagetext");
        assertTrue(shows(post, "小图文发布", "发布"));
        // opening the page validates nothing
        AppDriver.waitUntil(() -> false, 500);
        // showedToast looks through every toast shown so far, so no toast with this text may have
        // appeared just from opening the page.
        assertFalse(ShadowToast.showedToast("请上传宣传图"));
        ((EditText) post.findViewById(R.id.et_title)).setText("周末亲子手工");
        tap(post, "发布");
        assertTrue(AppDriver.waitUntil(() -> "请上传宣传图".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A refused publish leaves the page open.
        assertFalse(post.isFinishing());
    }

    @Test
    public void aGoodsPostWithAProductFromThePoolShowsInMyPosts() {
        loginAs(StartPathTest.MOBILE);
        assertTrue(shows(open("officialaccountmain"), "阳光母婴小店"));
        grantStorage();
        // The product page is opened as the Thb app, where its goods section shows.
        Activity post = openAsThbApp("publishproduct");
        assertTrue(shows(post, "商品上新", "添加商品"));
        // the product pool: the first in-store product, confirmed; its picture becomes the cover
        tap(post, "添加商品");
        // The product pool is the next activity started after tapping 添加商品.
        ProductPoolChooseProductActivity pool = (ProductPoolChooseProductActivity) driver.followNext(8000);
        // Keeps the last ProductPoolBDProductFragment among the pool's fragments; if there is
        // none, inStore stays null.
        ProductPoolBDProductFragment inStore = null;
        for (Fragment fragment : pool.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductPoolBDProductFragment) inStore = (ProductPoolBDProductFragment) fragment;
        }
        // The search tap starts the list, which is polled below until its adapter has items.
        inStore.tvProductSearch.performClick();
        RecyclerView list = inStore.mBBSRecyclerView.getRecyclerView();
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15000));
        // The list is measured and laid out by hand at 1080 by 4000 px so that a view holder
        // exists for position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // commit confirms the chosen product and returns to the post.
        pool.commit.performClick();
        // The post now shows the product's name and price.
        assertTrue(shows(post, "婴儿奶粉1段", "¥19.90"));
        ((EditText) post.findViewById(R.id.et_desc)).setText("新到婴儿奶粉");
        tap(post, "发布");
        assertTrue(AppDriver.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // my posts: the goods post is marked new, with the product's picture
        Activity account = open("officialaccountmain");
        tap(account, "动态");
        assertTrue(shows(account, "上新 新到婴儿奶粉"));
    }

    @Test
    public void aVideoPostLinksAnActivityPagePickedFromTheList() {
        FragmentActivity post = openVideoPostsTypeMenu();
        // The type menu is the dialog fragment tagged choose_activity_type; its root view comes
        // from its dialog's window.
        View menu = ((DialogFragment) post.getSupportFragmentManager().findFragmentByTag("choose_activity_type")).getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(menu, "活动页面") != null, 5000));
        AppDriver.findByText(menu, "活动页面").performClick();
        assertTrue(shows(post, "选择活动页", "请选择"));
        // the live part's list of decoration pages; one picked comes back to the post
        post.findViewById(R.id.view_choose_activity_page_title_space).performClick();
        // The page list is the next activity started from the choose-page title.
        Activity pages = driver.followNext(8000);
        assertTrue(String.valueOf(pages), pages instanceof LKLiveWorkBenchPromoteLinkActivityListActivity);
        assertTrue(shows(pages, "活动页列表", "年货节会场", "母婴专场"));
        View row = AppDriver.findByText(pages.getWindow().getDecorView(), "母婴专场");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // tv_choose comes from the live component's R class, not this app's.
        row.findViewById(com.daldenia.component.live.R.id.tv_choose).performClick();
        // Choosing a page finishes the list, and the post shows the choice.
        assertTrue(pages.isFinishing());
        assertTrue(shows(post, "活动页面", "母婴专场"));
        // With an activity page linked, the add-product entry is no longer shown.
        assertTrue(!AppDriver.visibleTexts(post.getWindow().getDecorView()).contains("添加商品"));
    }

    /** Logs in, opens a new video post in the Thb app and opens its type menu (商品 or 活动页面). */
    private FragmentActivity openVideoPostsTypeMenu() {
        // Shared by the page-link and recreation tests; the type menu is open when it returns.
        loginAs(StartPathTest.MOBILE);
        FragmentActivity post = (FragmentActivity) openAsThbApp("publishvideo");
        assertTrue(shows(post, "关联类型", "商品", "添加商品"));
        // Clicking the relation-type title opens the menu dialog fragment.
        post.findViewById(R.id.view_activity_rel_title_space).performClick();
        assertTrue(AppDriver.waitUntil(() -> post.getSupportFragmentManager().findFragmentByTag("choose_activity_type") != null, 5000));
        return post;
    }

    @Test
    public void theTypeMenuComesBackAfterTheScreenIsRecreatedWithItsChoicesOrNotAtAll() {
        FragmentActivity post = openVideoPostsTypeMenu();
        // the device turns: the system recreates the screen and its open dialog
        org.robolectric.android.controller.ActivityController<?> controller =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(post), "controller");
        // Reads the shadow's private controller and calls recreate, which destroys and recreates
        // the screen; it runs as the Thb app so the new screen matches the old one.
        FragmentActivity again = (FragmentActivity) asThbApp(() -> controller.recreate().get());
        // Gives the recreated screen a second before its fragments are read.
        AppDriver.waitUntil(() -> false, 1000);
        DialogFragment menu = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("choose_activity_type");
        // Either outcome is accepted: the menu not brought back, or brought back showing its
        // choices.
        assertTrue(menu == null || !menu.isAdded()
                || AppDriver.findByText(menu.getDialog().getWindow().getDecorView(), "活动页面") != null);
    }

    @Test
    public void recordingAVideoForAPostIsRefusedWithoutTheRecordersLicence() {
        loginAs(StartPathTest.MOBILE);
        Activity chooser = open("topicchoosevideo");
        // the chooser opens the recorder at once
        Activity record = chooser instanceof LKOfficialAccountPublishChooseVideoActivity ? driver.followNext(8000) : chooser;
        // tv_record comes from the universalmedia module's R class.
        record.findViewById(com.quarinex.universalmedia.R.id.tv_record).performClick();
        // The toast is read right away, so the failure has to be reported during the click.
        assertEquals("录制失败(-5)", ShadowToast.getTextOfLatestToast());
        // nothing recorded: the recorder stays and hands no video on to a post
        assertFalse(record.isFinishing());
    }

    @Test
    public void theMessagesTabHandsTheAccountToItsFlutterPages() {
        loginAs(StartPathTest.MOBILE);
        Activity account = open("officialaccountmain");
        assertTrue(shows(account, "阳光母婴小店"));
        // Bottom tab 2 is the messages tab.
        bottomTabs(account).getTabAt(2).select();
        assertTrue(shows(account, "关注", "评论", "点赞"));
        // Row ids and page names pair up by index: rows[i] opens pages[i].
        int[] rows = {R.id.guanzhu_layout, R.id.pinglun_layout, R.id.dianzan_layout};
        String[] pages = {"flutterfanslist", "fluttercommentlist", "flutterlikeslist"};
        for (int i = 0; i < rows.length; i++) {
            account.findViewById(rows[i]).performClick();
            // All visible texts of the next started screen, joined by newlines, so one contains
            // check finds both the page name and an argument line.
            String shown = String.join("\n", AppDriver.visibleTexts(driver.followNext(8000).getWindow().getDecorView()));
            // Each page gets the account id 7001 as lkerNum.
            assertTrue(shown, shown.contains("Flutter page: " + pages[i]) && shown.contains("lkerNum = 7001"));
        }
        // the customer data page (Flutter) opens its visitor list with the visitor's arguments
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("visitorId", "V1001");
        // Opens the visitor page through FlutterBoost's pushNativeRoute with the visitorId
        // argument.
        FlutterBoost.instance().pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName("fluttertongquvisitor").arguments(arguments).build());
        String shown = String.join("\n", AppDriver.visibleTexts(driver.followNext(8000).getWindow().getDecorView()));
        assertTrue(shown, shown.contains("Flutter page: fluttertongquvisitor") && shown.contains("visitorId = V1001"));
    }

    @Test
    public void aTopicChosenInTheTopicListComesBackToThePost() {
        loginAs(StartPathTest.MOBILE);
        Activity account = open("officialaccountmain");
        assertTrue(shows(account, "阳光母婴小店"));
        bottomTabs(account).getTabAt(1).select();
        // Only the tap and the next start run as the Thb app; the account screen opened before
        // does not.
        Activity post = asThbApp(() -> {
            tap(account, "图文");
            return driver.followNext(8000);
        });
        assertTrue(String.valueOf(post), post instanceof LKOfficialAccountPublishImageTextActivity);
        tap(post, "添加话题");
        // The topic list is a FlutterBoost page, the next activity started.
        FlutterBoostActivity topics = (FlutterBoostActivity) driver.followNext(8000);
        String shown = String.join("\n", AppDriver.visibleTexts(topics.getWindow().getDecorView()));
        // The topic page receives the account id 7001 as _mp_account_id.
        assertTrue(shown, shown.contains("Flutter page: fluttertalklist") && shown.contains("_mp_account_id = 7001"));
        // the Flutter page closes with the topic chosen; the post shows it
        Map<String, Object> chosen = new HashMap<>();
        // The chosen topic is a JSON string under talk, holding its id and title.
        chosen.put("talk", "{\"talk_id\":\"3101\",\"title\":\"宝宝辅食\"}");
        // finishContainer ends the Flutter page with this result map.
        topics.finishContainer(chosen);
        // The topic page's result code and intent are handed to the post by hand through their
        // shadows.
        shadowOf(post).receiveResult(topics.getIntent(), shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        // The chosen title shows wrapped in # signs.
        assertTrue(shows(post, "#宝宝辅食#"));
    }

    @Test
    public void aRecordedVideoIsPublishedWithItsCoverTagAndPlace() throws Exception {
        // locatedAt also returns the Application, whose cache dir holds the files below.
        Application app = AppDriver.locatedAt(31.19, 121.43);
        grantStorage();
        loginAs(StartPathTest.MOBILE);
        assertTrue(shows(open("officialaccountmain"), "阳光母婴小店"));
        // the recorder's video and cover, handed on as the video chooser does
        File video = new File(app.getCacheDir(), "rec.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        File cover = new File(app.getCacheDir(), "rec.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Opens the publish page through the router, from main, with the video and cover paths and
        // account id 7001.
        Router.getInstance().build("publishvideo").withString("videoPath", video.getPath())
                .withString("coverPath", cover.getPath()).withString("_mp_account_id", "7001").navigation(main);
        Activity post = driver.followNext(8000);
        ((EditText) post.findViewById(R.id.et_title)).setText("南瓜泥做法");
        ((EditText) post.findViewById(R.id.et_desc)).setText("宝宝爱吃的南瓜泥");
        // a tag and a place, each from its picker
        post.findViewById(R.id.space_content_tag).performClick();
        // The tag picker opens from space_content_tag; its result, and the place picker's below,
        // are handed back to the post by hand.
        Activity tags = driver.followNext(8000);
        tap(tags, "辅食");
        tap(tags, "确定");
        shadowOf(post).receiveResult(tags.getIntent(), Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        post.findViewById(R.id.view_bg).performClick();
        Activity picker = driver.followNext(8000);
        tap(picker, "徐家汇商城");
        shadowOf(post).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The post shows both the chosen tag and the chosen place.
        assertTrue(shows(post, "辅食", "徐家汇商城"));
        tap(post, "发布");
        // not on Wi-Fi: the page asks first
        assertTrue(AppDriver.waitUntil(() -> confirmDialog(post) != null, 5000));
        View asked = confirmDialog(post).getDialog().getWindow().getDecorView();
        // 确定 in the confirm dialog lets the publish go ahead.
        AppDriver.findByText(asked, "确定").performClick();
        assertTrue(AppDriver.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // the post sent: the uploaded video and cover, the tag and the place
        String sent = null;
        // StubServer.start returns the server whose recorded requests are scanned; if several
        // create requests match, the last one's body is kept.
        for (StubServer.Request request : StubServer.start().requests()) {
            if (request.path.endsWith("/topic/create")) sent = request.body;
        }
        // The body must hold an uploaded file path, the .mp4 name, the tag and the place.
        assertTrue(sent, sent.contains("/files/") && sent.contains(".mp4") && sent.contains("辅食") && sent.contains("徐家汇商城"));
        Activity account = open("officialaccountmain");
        tap(account, "动态");
        assertTrue(shows(account, "宝宝爱吃的南瓜泥"));
    }

    @Test
    public void withTwoAccountsOneIsChosenAndTheMyTabSwitchesToTheOther() {
        // This mobile's user has two official accounts, so the account screen asks which one to
        // use.
        loginAs("13800000005");
        FragmentActivity account = (FragmentActivity) open("officialaccountmain");
        chooseAccount(account, "童趣绘本馆");
        assertTrue(shows(account, "童趣绘本馆", "每周一本好绘本", "切换账号"));
        // 切换账号 brings the switch dialog back to choose the other account.
        tap(account, "切换账号");
        chooseAccount(account, "童趣积木坊");
        assertTrue(shows(account, "童趣积木坊", "拼搭积木的乐趣"));
    }

    @Test
    public void theAccountPosterIsSharedFromTheMyTab() {
        Activity poster = asThbApp(() -> {
            loginAs(StartPathTest.MOBILE);
            Activity account = open("officialaccountmain");
            assertTrue(shows(account, "阳光母婴小店"));
            // the title bar's actions in the Thb app: edit, then share
            ViewGroup actions = first(account.findViewById(R.id.title_bar), TitleBarLayout.ActionContainer.class);
            actions.getChildAt(1).performClick();
            // Up to 15 seconds for the poster screen to start.
            return driver.followNext(15000);
        });
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity);
        assertTrue(shows(poster, "阳光母婴小店", "每天分享育儿好物"));
    }

    /**
     * Grants both storage permissions on the application's shadow, ahead of pages that read or
     * write pictures.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens a page as the Thb app does (the goods sections show only there). */
    private Activity openAsThbApp(String key) {
        return asThbApp(() -> open(key));
    }

    /**
     * Sets BASE_APPCODE to appthb only while opening runs and clears it in finally, even if the
     * step throws, so later steps and tests run without it; clearing removes the property rather
     * than restoring an earlier value.
     */
    private static Activity asThbApp(Supplier<Activity> opening) {
        System.setProperty("BASE_APPCODE", "appthb");
        try {
            return opening.get();
        } finally {
            System.clearProperty("BASE_APPCODE");
        }
    }

    /** The account screen's bottom tabs (the my tab holds a tab strip of its own, above them). */
    private static TabLayout bottomTabs(Activity account) {
        // content_layout's parent's last child is expected to be the bottom TabLayout; anything
        // else there fails the cast.
        ViewGroup screen = (ViewGroup) account.findViewById(R.id.content_layout).getParent();
        return (TabLayout) screen.getChildAt(screen.getChildCount() - 1);
    }

    private static DialogFragment confirmDialog(Activity screen) {
        return AppDriver.fragment((FragmentActivity) screen, BaseConfirmDialog.class);
    }

    /** Picks an account in the switch dialog and confirms. */
    private static void chooseAccount(FragmentActivity account, String name) {
        // Waits for a showing switch dialog, then for the named row inside it.
        assertTrue(AppDriver.waitUntil(() -> switchDialog(account) != null, 15000));
        View dialog = switchDialog(account).getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.findByText(dialog, name) != null, 5000));
        View row = AppDriver.findByText(dialog, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // Clicks the nearest ancestor of the name that has a click listener.
        row.performClick();
        // 确定 is clicked straight away, without a wait.
        AppDriver.findByText(dialog, "确定").performClick();
    }

    private static DialogFragment switchDialog(FragmentActivity screen) {
        // Only a LKOfficialAccountSwitchDialog whose dialog exists and is showing counts, so one
        // already dismissed is skipped.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LKOfficialAccountSwitchDialog && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) return (DialogFragment) fragment;
        }
        return null;
    }

    @Test
    public void theProfileTakesAnUploadedAvatarAndARegion() throws Exception {
        loginAs(StartPathTest.MOBILE);
        LKOfficialAccountPersonInfoActivity editor = editProfile();
        // The editor opens with the current name and region.
        assertTrue(shows(editor, "阳光母婴小店", "上海市上海市徐汇区"));
        // the album hands back the avatar it cropped (request code 2); the upload stand-in takes it
        File picture = new File(editor.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(null, picture.getPath(), 1));
        // Calls the result handler directly with the screen's photo request code and the cropped
        // picture.
        editor.onActivityResult(LKOfficialAccountPersonInfoActivity.REQUEST_PICK_PHOTO, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(AlbumManager.EXTRA_RESULT, photos));
        // Waits for a POST to /ims among the recorded requests and for the loading dialog to be
        // gone.
        assertTrue(AppDriver.waitUntil(() -> uploaded() && !loading(editor), 15000));
        // the region picker: 江苏 on the first wheel, then 完成
        editor.findViewById(R.id.ll_choose_location).performClick();
        View picker = windowWith("完成");
        // Sets the first NumberPicker in the region window to value 1.
        first(picker, android.widget.NumberPicker.class).setValue(1);
        tapIn(picker, "完成");
        assertTrue(shows(editor, "江苏南京玄武"));
        tap(editor, "早教");
        tap(editor, "保存");
        // Saving finishes the editor, polled for up to 15 seconds.
        assertTrue(AppDriver.waitUntil(editor::isFinishing, 15000));
        // reopened from the my tab: the uploaded avatar and the region
        LKOfficialAccountPersonInfoActivity again = editProfile();
        // The reopened editor gets the profile in its info extra; its avatar must point at an
        // uploaded file path.
        String avatar = ((PersonInfo) again.getIntent().getSerializableExtra("info")).getAvatar();
        assertTrue(avatar, avatar.contains("/files/"));
        assertTrue(shows(again, "江苏南京玄武", "早教"));
        // the tag saved shows selected (white on red)
        assertEquals(0xFFFFFFFF, AppDriver.findByText(again.getWindow().getDecorView(), "早教").getCurrentTextColor());
    }

    /** The my tab's edit action, in the title bar of the account screen. */
    private LKOfficialAccountPersonInfoActivity editProfile() {
        // Opens a fresh account screen and waits for the profile to load before using the title
        // bar.
        Activity account = open("officialaccountmain");
        assertTrue(shows(account, "阳光母婴小店"));
        View bar = account.findViewById(R.id.title_bar);
        ViewGroup actions = first(bar, TitleBarLayout.ActionContainer.class);
        // Action 0 of the title bar's action container is the edit action.
        actions.getChildAt(0).performClick();
        Activity editor = driver.followNext(8000);
        assertTrue(String.valueOf(editor), editor instanceof LKOfficialAccountPersonInfoActivity);
        return (LKOfficialAccountPersonInfoActivity) editor;
    }

    private static boolean uploaded() {
        // True if any request recorded so far is a POST to /ims, including requests from earlier
        // steps of the same test.
        for (StubServer.Request request : StubServer.start().requests()) {
            if (request.path.equals("/ims") && "POST".equals(request.method)) return true;
        }
        return false;
    }

    private static boolean loading(FragmentActivity screen) {
        return AppDriver.fragment(screen, com.quarinex.component.dialog.BaseLoadingDialog.class) != null;
    }

    /** The first view of this type in the tree. */
    private static <T extends View> T first(View view, Class<T> type) {
        // Depth-first, checking the view itself first, so it may return the view passed in; null
        // when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
