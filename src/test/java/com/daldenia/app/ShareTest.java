package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.poster.ui.H5PosterActivity2;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import stubs.server.StubTls;

/** The CMS poster and the share panel's channels after login. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        if (first instanceof TLRLoginActivity) {
            StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        }
    }

    @After
    public void close() {
        driver.close();
    }

    @Test
    public void aCmsPosterLinkShowsThePosterBuiltFromTheCmsModules() {
        String shareInfo = "{\"cmsName\":\"poster_cms_31\",\"isQRCode\":\"1\",\"shareCodeURL\":\"https://"
                + StubServer.start().hostAndPort() + "/m/item?id=9&bsharekey=K9\"}";
        Router.getInstance().build("https://app.store.example?cmd=posteredith52&shareInfo=" + Uri.encode(shareInfo))
                .navigation(RuntimeEnvironment.getApplication());
        Activity poster = driver.followNext(5000);
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity2);
        View root = poster.getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(root).contains("周末会员日"), 15000));
        assertTrue(AppDriver.visibleTexts(root).toString(), AppDriver.visibleTexts(root).contains("¥99"));
        // header, text, image, price, QR code and the logo band
        ViewGroup frame = poster.findViewById(com.example.linkkids_poster.R.id.frame_layout);
        assertEquals(6, frame.getChildCount());
    }
}
