/*
 * Drives the app's media screens and uploaders end to end under Robolectric, after a login against
 * the local StubServer. Before each test, logIn installs the test trust store, starts the server
 * and logs in only when the first screen is the login screen; after each test, close shuts the
 * shared AppDriver. The poster, recording and cover tests route to or launch activities, then wait
 * on their views, toasts and results. The upload tests run PhotoUploadTask through UploadHubImpl
 * while stopping and restarting the server. The album tests build AlbumPickerActivity and answer
 * its system picker request through pick and answerPicker.
 */
package com.daldenia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.AlbumMediaOptions;
import com.quarinex.album.AlbumPickerActivity;
import com.quarinex.album.model.Photo;
import com.quarinex.fileupdownload.FileUpDownloadManager;
import com.daldenia.app.poster.ui.H5PosterActivity;
import com.daldenia.app.poster.ui.dialog.PosterEditDialog;
import com.quarinex.router.Router;
import com.quarinex.universalmedia.video.ui.AppChooseVideoCoverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import app.upload.PhotoUploadTask;
import fileupload.UploadHubImpl;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** The media part after login: recording, a video's cover, and uploads through the app's uploader. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * JUnit makes a new instance for every test method, so every test gets its own driver and no
     * followed screen carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Runs before every test. When the first screen is not the login screen, the test goes on from
     * that screen without logging in.
     */
    @Before
    public void logIn() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        if (first instanceof TLRLoginActivity) {
            StartPathTest.login(driver, (TLRLoginActivity) first, StartPathTest.MOBILE, StartPathTest.PASSWORD);
        }
    }

    /**
     * Closes the driver after every test, whether it passed or failed.
     */
    @After
    public void close() {
        driver.close();
    }

    /**
     * Opens the poster by route with a share payload, edits the title through its dialog, and
     * saves the poster to the album.
     */
    @Test
    public void aTemplatePosterShowsItsComponentsAndSavesToTheAlbum() {
        // The JSON's shareCodeURL is built from the running server's host and port, so the link
        // the poster carries points at that server.
        String shareInfo = "{\"title\":\"春季上新\",\"posterId\":\"1\",\"shareCodeURL\":\"https://"
                + StubServer.start().hostAndPort() + "/m/item?id=7&bsharekey=K7\"}";
        // Navigates by route name through Router. followNext then waits up to 5000 ms for the
        // activity that the route started.
        Router.getInstance().build("posteredith5").withString("shareInfo", shareInfo).navigation(RuntimeEnvironment.getApplication());
        Activity poster = driver.followNext(5000);
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity);
        // The title from shareInfo must appear among the poster's visible texts within 15 s before
        // editing begins.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(poster.getWindow().getDecorView()).contains("春季上新"), 15000));
        // edit the title, then save the poster as a picture to the album
        AppDriver.findByText(poster.getWindow().getDecorView(), "春季上新").performClick();
        // A condition that is never true makes waitUntil simply let 300 ms pass, giving the click
        // time to show the edit dialog; its false result is ignored.
        AppDriver.waitUntil(() -> false, 300);
        // The dialog is looked up among the poster's support fragments. If several edit dialogs
        // were shown, the last one in the list wins, and none at all fails the next assert.
        PosterEditDialog edit = null;
        for (androidx.fragment.app.Fragment shown : ((androidx.fragment.app.FragmentActivity) poster).getSupportFragmentManager().getFragments()) {
            if (shown instanceof PosterEditDialog) edit = (PosterEditDialog) shown;
        }
        assertTrue("no edit dialog", edit != null);
        ((android.widget.EditText) edit.getView().findViewById(com.example.linkkids_poster.R.id.et_content)).setText("夏季特卖");
        // Confirming applies the typed text, and the next assertion waits up to 5 s for it to show
        // on the poster.
        edit.getView().findViewById(com.example.linkkids_poster.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.visibleTexts(poster.getWindow().getDecorView()).contains("夏季特卖"), 5000));
        // The storage permission is granted only here, just before the save step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.findByText(poster.getWindow().getDecorView(), "保存到相册").performClick();
        // Success is judged only by the latest toast's text, polled for up to 10 s.
        assertTrue(AppDriver.waitUntil(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /**
     * Routes to the same poster screen, but passes only a title and no shareInfo.
     */
    @Test
    public void aPosterOpenedWithoutItsShareInfoClosesWithAMessage() {
        Router.getInstance().build("posteredith5").withString("title", "春季上新").navigation(RuntimeEnvironment.getApplication());
        Activity poster = driver.followNext(5000);
        assertTrue(String.valueOf(poster), poster instanceof H5PosterActivity);
        // The toast and the finishing state are read right after followNext, with no wait, so both
        // must happen while the activity starts.
        assertEquals("未选择海报模板", ShadowToast.getTextOfLatestToast());
        assertTrue(poster.isFinishing());
    }

    /**
     * Opens the recorder by route and taps record.
     */
    @Test
    public void recordingIsRefusedWithoutTheRecordersLicence() {
        // The recorder screen is taken from whatever the route started, within 5000 ms.
        Router.getInstance().build("ltrecordvideo").navigation(RuntimeEnvironment.getApplication());
        Activity record = driver.followNext(5000);
        ((TextView) record.findViewById(com.quarinex.universalmedia.R.id.tv_record)).performClick();
        // The toast must carry the error code -5 exactly. The screen must also stay open, which
        // shows that no video result ended it.
        assertEquals("录制失败(-5)", ShadowToast.getTextOfLatestToast());
        assertFalse("the screen returned a video", record.isFinishing());
    }

    /**
     * Describes a video to Robolectric's ShadowMediaMetadataRetriever, opens the cover chooser on
     * it, and checks the frame strip, the preview and the saved cover.
     */
    @Test
    public void aFrameOfTheVideoIsChosenAsItsCover() throws Exception {
        // the video: 5 s of 320x240 frames (the media retriever stand-in of the test host)
        File video = File.createTempFile("clip", ".mp4");
        // Duration, width and height are registered under the temp file's path, and that path is
        // the key later lookups use.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Frames are registered at 0, 1000, 2000, 3000, 4000 and 5000 ms, six in all. addFrame
        // takes microseconds, hence ms * 1000, so for example 3000 ms becomes 3000000.
        for (long ms = 0; ms <= 5000; ms += 1000) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        // The screen learns which video to read from the videoPath extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppChooseVideoCoverActivity.class)
                .putExtra("videoPath", video.getPath());
        // launch starts the activity with this explicit intent directly instead of through the
        // router.
        AppChooseVideoCoverActivity cover = driver.launch(AppChooseVideoCoverActivity.class, intent);
        RecyclerView frames = cover.findViewById(com.quarinex.universalmedia.R.id.recycler_view);
        // one frame a second: five frames of a 5 s video
        assertTrue(AppDriver.waitUntil(() -> frames.getAdapter().getItemCount() == 5, 10000));
        // The large preview must also get a drawable before the done text is tapped, which means a
        // frame has been loaded into it.
        assertTrue(AppDriver.waitUntil(() -> ((ImageView) cover.findViewById(com.quarinex.universalmedia.R.id.imageView)).getDrawable() != null, 10000));
        View done = AppDriver.findByText(cover.getWindow().getDecorView(), "完成");
        done.performClick();
        // Tapping done sets the result. The code must be RESULT_OK, and the coverPath extra must
        // name a file that exists on disk.
        Intent result = shadowOf(cover).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cover).getResultCode());
        assertTrue(new File(result.getStringExtra("coverPath")).isFile());
    }

    /**
     * Registers a 320x240 video with rotation 90 and checks that both the first thumbnail and the
     * preview come out taller than wide.
     */
    @Test
    public void aPortraitVideoStoredTurnedKeepsItsShapeInTheFramesAndThePreview() throws Exception {
        // a phone's portrait video: stored as 320x240 and turned by 90 degrees, so its frames are 240x320
        File video = File.createTempFile("portrait", ".mp4");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // Rotation 90 turns the stored 320x240 shape. The frames registered below are 240x320, so
        // they are taller than wide.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // Registers four frames, at 0, 1000, 2000 and 3000 ms, with times in microseconds as in
        // the test above.
        for (long ms = 0; ms <= 3000; ms += 1000) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppChooseVideoCoverActivity.class)
                .putExtra("videoPath", video.getPath());
        AppChooseVideoCoverActivity cover = driver.launch(AppChooseVideoCoverActivity.class, intent);
        RecyclerView frames = cover.findViewById(com.quarinex.universalmedia.R.id.recycler_view);
        // Waits only until the first list child is laid out, because that child's measured size is
        // what gets checked, not the adapter count.
        assertTrue(AppDriver.waitUntil(() -> frames.getChildCount() > 0, 10000));
        View frame = frames.getChildAt(0);
        // width < height means the thumbnail kept the portrait shape. The message shows the
        // measured size when it fails.
        assertTrue(frame.getWidth() + "x" + frame.getHeight(), frame.getWidth() < frame.getHeight());
        ImageView preview = cover.findViewById(com.quarinex.universalmedia.R.id.imageView);
        assertTrue(AppDriver.waitUntil(() -> preview.getDrawable() != null, 10000));
        // The drawable's intrinsic size follows the bitmap it shows, so a 240x320 frame must give
        // a width below the height.
        int width = preview.getDrawable().getIntrinsicWidth();
        int height = preview.getDrawable().getIntrinsicHeight();
        assertTrue(width + "x" + height, width < height);
    }

    /**
     * Uploads a picked file while the server is down, then retries once the server is up, and
     * finally reads the uploaded bytes back.
     */
    @Test
    public void aPickedImageIsUploadedAndItsAddressKeptAFailedOneCanBeRetried() throws Exception {
        File picture = File.createTempFile("picked", ".jpg");
        // These exact bytes are kept so they can be compared with what the returned address later
        // serves.
        byte[] content = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, 0x10, 0x7F, (byte) 0x80, (byte) 0xD9};
        Files.write(picture.toPath(), content);
        // The hub is built on the uploader of the FileUpDownloadManager singleton.
        UploadHubImpl hub = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());

        // the file service is down: the upload fails
        StubServer.start().stop();
        PhotoUploadTask task = new PhotoUploadTask(hub, picture.getPath(), false);
        task.start();
        // isFail is polled for up to 20 s. A failed task must leave its url empty and not null,
        // because isEmpty is called on it.
        assertTrue("the upload did not fail", AppDriver.waitUntil(task::isFail, 20000));
        assertTrue(task.getUrl().isEmpty());

        // back up: a retry uploads the same file, and its address serves the same bytes
        StubServer.start();
        // The same task is retried after the server is back, so it sends the same path again
        // without a new task being made.
        task.retry();
        assertTrue("the retry did not succeed", AppDriver.waitUntil(task::isSuccess, 20000));
        // The address must lie under /files/ on the restarted server's host and port. The assert
        // message shows the actual address.
        assertTrue(task.getUrl(), task.getUrl().startsWith("https://" + StubServer.start().hostAndPort() + "/files/"));
        // Opens the returned address with java.net.URL and compares every byte with content.
        // try-with-resources closes the stream even when the comparison fails.
        try (InputStream in = new URL(task.getUrl()).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    /**
     * Cancels one upload at once, then lets a second upload finish, and checks that the first
     * ended as failed with no address.
     */
    @Test
    public void aCancelledUploadStaysCancelled() throws Exception {
        File picture = File.createTempFile("picked", ".jpg");
        File next = File.createTempFile("picked", ".jpg");
        // Both files hold the same four bytes, so only their paths tell the two uploads apart.
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Files.write(next.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        UploadHubImpl hub = new UploadHubImpl(FileUpDownloadManager.getInstance().getUploadManager());
        PhotoUploadTask task = new PhotoUploadTask(hub, picture.getPath(), false);
        // cancel follows start with no wait between them, so the task is cancelled while it is
        // queued or in flight.
        task.start();
        task.cancel();

        // one file at a time: once the next file is done, the cancelled one has answered
        PhotoUploadTask later = new PhotoUploadTask(hub, next.getPath(), false);
        later.start();
        // The later upload's success is the point in time at which the cancelled task's state is
        // read.
        assertTrue("the next upload did not succeed", AppDriver.waitUntil(later::isSuccess, 20000));
        // A cancelled task must report fail and never success, and its url stays empty. The
        // message names whatever state the task ended in.
        assertTrue("the cancelled upload is now in state " + task.getUploadStatus(), task.isFail());
        assertTrue(task.getUrl().isEmpty());
    }

    /**
     * Feeds the album a real JPEG through the picker's result, recreates the screen, and checks
     * that the picture is still returned.
     */
    @Test
    public void aPictureChosenInTheAlbumComesBackWhenTheScreenIsRecreated() throws Exception {
        File picture = File.createTempFile("chosen", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 40x30 JPEG at quality 90, so the album has an actual image to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setup() takes the activity through create, start and resume, so the album has issued its
        // picker request by then.
        ActivityController<AlbumPickerActivity> album = Robolectric.buildActivity(AlbumPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumPickerActivity.class)).setup();
        // The picker's answer is delivered before recreate, so the picture is still being read
        // when the activity is torn down and rebuilt.
        answerPicker(album, Uri.fromFile(picture));
        // the screen turns while the picture is read
        album.recreate();
        // After recreate, album.get() returns the new activity instance, so the finishing state
        // and the result are read from that instance.
        assertTrue("the album gave nothing back", AppDriver.waitUntil(() -> album.get().isFinishing(), 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(album.get()).getResultCode());
        ArrayList<Photo> photos = shadowOf(album.get()).getResultIntent().getParcelableArrayListExtra(AlbumManager.EXTRA_RESULT);
        // sourcePath must be the picked file's own path, which shows that the file Uri was
        // resolved back to the original file.
        assertEquals(picture.getPath(), photos.get(0).sourcePath);
    }

    /**
     * The picker hands back a file from the app's private files directory, and the album must
     * refuse it.
     */
    @Test
    public void aFileOfTheAppsOwnDataThatThePickerHandsBackIsNotTaken() throws Exception {
        // secret.jpg lies in getFilesDir(), the app's own data directory.
        File secret = new File(RuntimeEnvironment.getApplication().getFilesDir(), "secret.jpg");
        try (FileOutputStream out = new FileOutputStream(secret)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The options are built with no settings, so only the defaults apply.
        ActivityController<AlbumPickerActivity> album = pick(new AlbumMediaOptions.Builder().build(), Uri.fromFile(secret));
        // The album is refused with RESULT_CANCELED, yet the result intent still carries the
        // extra, as an empty list; a missing list would throw on isEmpty.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(album.get()).getResultCode());
        ArrayList<Photo> photos = shadowOf(album.get()).getResultIntent().getParcelableArrayListExtra(AlbumManager.EXTRA_RESULT);
        assertTrue("came back as " + photos, photos.isEmpty());
    }

    /**
     * Tags a 40x30 JPEG with an EXIF rotation of 90 degrees, asks for a 3:4 crop, and checks that
     * the edited file is stored upright.
     */
    @Test
    public void aPortraitCameraPictureComesBackUprightWhenCroppedOrCompressed() throws Exception {
        // the camera stores 40x30 pixels and says "turn 90° clockwise" in EXIF
        File picture = File.createTempFile("portrait", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Only the orientation tag is changed. saveAttributes rewrites the file with the new tag,
        // while the pixels stay 40x30.
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // Asks for a crop at aspect 3 to 4, so an upright 30x40 picture already fits it exactly.
        ActivityController<AlbumPickerActivity> album = pick(
                new AlbumMediaOptions.Builder().setNeedCrop(true).aspect(3, 4).build(), Uri.fromFile(picture));
        assertEquals(Activity.RESULT_OK, shadowOf(album.get()).getResultCode());
        Photo photo = shadowOf(album.get()).getResultIntent()
                .<Photo>getParcelableArrayListExtra(AlbumManager.EXTRA_RESULT).get(0);
        // A filePath that differs from the source shows that the album wrote an edited copy
        // instead of handing back the original.
        assertFalse("the picture was not edited", picture.getPath().equals(photo.filePath));
        // BitmapFactory ignores EXIF, so the size read here is the stored pixel size. A result of
        // 30 wide by 40 high means the turn was applied to the pixels and the crop cut nothing.
        Bitmap upright = BitmapFactory.decodeFile(photo.filePath);
        // portrait and whole: a 3:4 crop of the upright picture cuts nothing
        assertEquals(30, upright.getWidth());
        assertEquals(40, upright.getHeight());
    }

    /** The album opened with these options, the system picker answering with this Uri; finished. */
    private static ActivityController<AlbumPickerActivity> pick(AlbumMediaOptions options, Uri answer) {
        // The options travel to the album as an extra under EXTRA_OPTIONS, and setup() brings the
        // activity up to resume.
        ActivityController<AlbumPickerActivity> album = Robolectric.buildActivity(AlbumPickerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumPickerActivity.class)
                        .putExtra(AlbumPickerActivity.EXTRA_OPTIONS, options)).setup();
        answerPicker(album, answer);
        // Waits up to 10 s for the album to finish, so callers read a settled result code and
        // intent.
        assertTrue("the album gave nothing back", AppDriver.waitUntil(() -> album.get().isFinishing(), 10000));
        return album;
    }

    /**
     * The system picker that the album opened answers with this Uri. That picker names no screen;
     * the home's location request may have started after it.
     */
    private static void answerPicker(ActivityController<AlbumPickerActivity> album, Uri answer) {
        Intent pick;
        do {
            // Takes started-for-result requests in order and skips any aimed at a named component,
            // such as the location request, until the first implicit one. If none is left, reading
            // .intent on the null record throws.
            pick = shadowOf(album.get()).getNextStartedActivityForResult().intent;
        } while (pick.getComponent() != null);
        // Delivers RESULT_OK with the Uri as data to exactly the request that was taken, so the
        // album matches the answer to its own request.
        shadowOf(album.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(answer));
    }
}
