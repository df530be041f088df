/*
 * Tests the CMS poster screen and the share panel after login, on a device where WeChat is not
 * installed. Each test opens the poster through a cmd link with Router and waits for its title
 * text, then either taps the poster's own buttons or shows the share panel through
 * InternalManager's share builder. Outcomes are read from toasts, the clipboard, the shadow
 * content resolver, started intents and whether the panel fragment is still attached. The WeChat
 * and QQ app ids come from system properties set once for the class.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.poster.ui.H5PosterActivity2;
import com.quarinex.component.internal.InternalManager;
import com.quarinex.kwmoduleshare.fragment.KwSharePosterFragment;
import com.quarinex.router.Router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The CMS poster and the share panel's channels after login, on a device without the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final AppDriver driver = new AppDriver();

    /** This run's WeChat and QQ app ids (the build ships none), so that their channels are built. */
    @BeforeClass
    public static void setAppIds() {
        // Set before any test runs and cleared in clearAppIds, so later test classes in the same
        // JVM do not see them.
        System.setProperty("THIRD_WXAPPID", "wx0000000000000031");
        System.setProperty("THIRD_QQAPPID", "1100000031");
    }

    @AfterClass
    public static void clearAppIds() {
        System.clearProperty("THIRD_WXAPPID");
        System.clearProperty("THIRD_QQAPPID");
    }

    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        if (first instanceof TLRLoginActivity) {
            // The screen that login returns is not kept: the poster is opened from the application
            // context, not from the main screen.
            StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        }
    }

    @After
    public void close() {
        driver.close();
    }

    /** The CMS poster of the stand-in, opened from a cmd link as a web page would open it. */
    private Activity openCmsPoster() {
        // shareCodeURL points at StubServer's host and port, so the QR code link is served
        // locally; start() is called again here for its hostAndPort.
        String shareInfo = "{\"cmsName\":\"poster_cms_31\",\"isQRCode\":\"1\",\"shareCodeURL\":\"https://"
                + StubServer.start().hostAndPort() + "/m/item?id=9&bsharekey=K9\"}";
        // Uri.encode keeps the JSON, with its quotes and ampersand, one query value of shareInfo.
        Router.getInstance().build("https://app.store.example?cmd=posteredith52&shareInfo=" + Uri.encode(shareInfo))
                .navigation(RuntimeEnvironment.getApplication());
        Activity poster = driver.followNext(5000);
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity2);
        View root = poster.getWindow().getDecorView();
        // The poster's title text is awaited, so it has been built from the CMS modules before any
        // test uses it.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(root).contains("周末会员日"), 15000));
        return poster;
    }

    @Test
    public void aCmsPosterLinkShowsThePosterBuiltFromTheCmsModules() {
        Activity poster = openCmsPoster();
        View root = poster.getWindow().getDecorView();
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.visibleTexts(root).contains("¥99"));
        // header, text, image, price, QR code and the logo band
        ViewGroup frame = poster.findViewById(com.example.linkkids_poster.R.id.frame_layout);
        assertEquals(6, frame.getChildCount());
    }

    @Test
    public void withNoWeChatAppThePostersWeChatAndMomentsButtonsOpenNothing() {
        Activity poster = openCmsPoster();
        // Both buttons are checked in turn, each with its own pause and checks.
        for (int button : new int[]{com.example.linkkids_poster.R.id.weixin, com.example.linkkids_poster.R.id.circle}) {
            poster.findViewById(button).performClick();
            // The test checks that nothing happens, so there is nothing to poll for; it pauses 1.5
            // s instead.
            AppDriver.waitUntil(() -> false, 1500);
            // the channel is left out as WeChat is not installed: the panel closes, nothing is started
            assertNull(panel(poster));
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // that click started.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void theSharedImageIsSavedToTheAlbum() {
        Activity poster = openCmsPoster();
        // The storage permissions are granted before the save, so the save goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // the media store of the test host keeps what is written to the first new picture
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        shadowOf(poster.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        // With the PNG from picture() and sku id 9, this call is expected to end in the
        // album-saved toast.
        share(poster).setImageBytes(picture()).setSkuId("9").showDialog(fragments(poster));
        assertTrue(AppDriver.waitUntil(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        byte[] saved = album.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the album receives a JPEG although
        // picture() is a PNG.
        assertTrue(saved.length > 2 && saved[0] == (byte) 0xFF && saved[1] == (byte) 0xD8);
        assertEquals(1, shadowOf(poster.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void aSaveWithNoPictureSaysItFailedAndClosesThePanel() {
        Activity poster = openCmsPoster();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The same call as in theSharedImageIsSavedToTheAlbum but with no image bytes, which is
        // expected to give the failure toast.
        share(poster).setSkuId("9").showDialog(fragments(poster));
        assertTrue(AppDriver.waitUntil(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppDriver.waitUntil(() -> panel(poster) == null, 3000));
    }

    @Test
    public void aLinkPosterSelectsTheQrCodeTabOfTheCodeItShows() {
        Activity poster = openCmsPoster();
        share(poster).setSkuId("2").showDialog(fragments(poster));
        // The poster fragment's view exists only after the panel is shown, so it is polled before
        // its tabs are read.
        assertTrue(AppDriver.waitUntil(() -> posterView(poster) != null, 5000));
        assertTrue(posterView(poster).findViewById(com.quarinex.kwmoduleshare.R.id.share_tv_qrcode).isSelected());
        assertFalse(posterView(poster).findViewById(com.quarinex.kwmoduleshare.R.id.share_tv_mini_code).isSelected());
    }

    @Test
    public void theShareLinkIsCopied() {
        Activity poster = openCmsPoster();
        share(poster).setSkuId("8").showDialog(fragments(poster));
        assertTrue(AppDriver.waitUntil(() -> "链接已复制".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ClipboardManager clipboard = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        // the link with the app code and the sharer's channel source
        String copied = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
        // Only the prefix is checked; the user id that follows fx_uid_ is not.
        assertTrue(copied, copied.startsWith(LINK + "?appcode=apptlr&chansource=fx_uid_"));
        assertNull(panel(poster));
    }

    @Test
    public void aLinkSharedToQqGoesToTheQqApp() {
        Activity poster = openCmsPoster();
        // Installing a package of this name in the shadow package manager lets the app find QQ
        // installed.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(poster.getPackageManager()).installPackage(qq);
        share(poster).setSkuId("3").showDialog(fragments(poster));
        Intent sent = null;
        // Polls every 200 ms for up to 5 s, since the intent can be started after a delay; if none
        // is started, sent stays null and the next line fails the test.
        for (long end = System.currentTimeMillis() + 5000; sent == null && System.currentTimeMillis() < end; ) {
            AppDriver.waitUntil(() -> false, 200);
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).contains(LINK));
    }

    @Test
    public void withNoImModuleAnImShareClosesThePanel() {
        Activity poster = openCmsPoster();
        share(poster).setSkuId("12").showDialog(fragments(poster));
        AppDriver.waitUntil(() -> false, 1500);
        assertNull(panel(poster));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Used both as the share's recommend-from link and as the text expected in the copied link and
     * the QQ message.
     */
    private static final String LINK = "https://shop.example/m/poster/31";

    /**
     * A share builder with the poster's title and LINK; each test adds its own sku id and image
     * before showDialog.
     */
    private static app.share3.ShareBuilder share(Activity poster) {
        return InternalManager.getInstance().getShare().setTitle("周末会员日").setRecommendFrom(LINK);
    }

    /**
     * The cast requires the poster activity to be a FragmentActivity.
     */
    private static FragmentManager fragments(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    private static View posterView(Activity activity) {
        KwSharePosterFragment poster = AppDriver.fragment((FragmentActivity) activity, KwSharePosterFragment.class);
        return poster == null ? null : poster.getView();
    }

    /**
     * The share panel is found by its tag, so null means it was closed or never shown.
     */
    private static Fragment panel(Activity activity) {
        return fragments(activity).findFragmentByTag("tag_fragment_share");
    }

    /**
     * A blank 60 by 90 bitmap compressed to PNG; PNG is lossless, so the quality of 100 has no
     * effect.
     */
    private static byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
