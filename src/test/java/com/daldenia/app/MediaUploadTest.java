package com.daldenia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.fileupdownload.FileUpDownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.upload.PhotoUploadTask;
import fileupload.UploadHubImpl;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Uploads of the media part, through the app's uploader (set up by the start task) as its screens join it. */
@RunWith(RobolectricTestRunner.class)
public class MediaUploadTest {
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
    public void aPickedImageIsUploadedAndItsAddressKeptAFailedOneCanBeRetried() throws Exception {
        File picture = File.createTempFile("picked", ".jpg");
        byte[] content = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, 0x10, 0x7F, (byte) 0x80, (byte) 0xD9};
        Files.write(picture.toPath(), content);
        UploadHubImpl hub = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());

        // the file service is down: the upload fails
        StubServer.start().stop();
        PhotoUploadTask task = new PhotoUploadTask(hub, picture.getPath(), false);
        task.start();
        assertTrue("the upload did not fail", AppDriver.waitUntil(task::isFail, 20000));
        assertTrue(task.getUrl().isEmpty());

        // back up: a retry uploads the same file, and its address serves the same bytes
        StubServer.start();
        task.retry();
        assertTrue("the retry did not succeed", AppDriver.waitUntil(task::isSuccess, 20000));
        assertTrue(task.getUrl(), task.getUrl().startsWith("https://" + StubServer.start().hostAndPort() + "/files/"));
        try (InputStream in = new URL(task.getUrl()).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }
}
