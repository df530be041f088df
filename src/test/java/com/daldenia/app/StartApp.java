package com.daldenia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.app.splash.activity.SplashActivity;
import com.quarinex.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubs.server.StubServer;
import stubs.server.StubTls;

/**
 * Starts the app under Robolectric from its launcher screen, with the server stand-in running, and
 * prints the screen it reaches (class and visible texts) and writes a PNG of it. Not a test: the
 * README's start command runs it (-Dtest=StartApp). Options (system properties):
 * -Droute=KEY opens that route key from the first screen; -Dlogin=MOBILE:PASSWORD logs in first;
 * -Dpng=FILE where to write the picture (default target/screen.png). The stand-in runs before the app
 * starts, so that the loaders the start builds trust it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HomePartTest.AppWithServer.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubTls.installTrustStore();
        StubServer.start();
        // a phone whose location is on and allowed, near the stand-in's stores (徐家汇)
        AppDriver.locatedAt(31.19, 121.43);
        AppDriver driver = new AppDriver();
        Activity screen = driver.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        screen = follow(driver, screen);
        String login = System.getProperty("login", "");
        if (!login.isEmpty() && screen instanceof TLRLoginActivity) {
            String[] parts = login.split(":", 2);
            ((EditText) screen.findViewById(R.id.et_input_user_name)).setText(parts[0]);
            ((EditText) screen.findViewById(R.id.et_psd)).setText(parts.length > 1 ? parts[1] : "");
            screen.findViewById(R.id.ck_protocol_agree).performClick();
            screen.findViewById(R.id.btn_confirm).performClick();
            screen = follow(driver, screen);
        }
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            Router.getInstance().build(route).navigation(screen);
            screen = follow(driver, screen);
        }
        AppDriver.waitUntil(() -> false, 3000);
        System.out.println("SCREEN " + screen.getClass().getName());
        for (String text : AppDriver.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("png", "target/screen.png"));
        AppDriver.writePng(screen, png);
        System.out.println("PNG " + png.getAbsolutePath());
        driver.close();
    }

    private static Activity follow(AppDriver driver, Activity current) {
        Activity next;
        while ((next = driver.followNext(8000)) != null) {
            current = next;
        }
        return current;
    }
}
