package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldenia.app.live.stream.rtc.PLRTCFragment;
import com.daldenia.app.live.stream.rtmp.pili.PLRTMPFragment;
import com.daldenia.app.live.ui.dialog.LKLiveRTCAgreeDialog;
import com.daldenia.app.live.ui.dialog.LKLiveRTCJoinRoomDialog;
import com.daldenia.app.live.ui.dialog.LiveCustomLinkDialog;
import com.daldenia.app.live.ui.dialog.LiveWorkbenchThemeDialog;
import com.daldenia.app.live.ui.dialog.LiveForbiddenPostMsgDialog;
import com.daldenia.app.live.ui.api.LiveActivityApi;
import com.daldenia.app.live.ui.module.LivePromoteLink;
import com.daldenia.app.live.ui.mvp.LiveIMPresenter;
import com.daldenia.app.live.ui.view.LiveImageDecorationLayout;
import com.daldenia.app.live.ui.LKLiveShareActivity;
import com.daldenia.app.live.ui.LKLive_B2b2C_Assistant_Fragment;
import com.daldenia.app.live.ui.LKLive_B2b2C_Finish_Activity;
import com.daldenia.app.live.ui.LKLive_B2b2c_ImageDecoration_Fragment;
import com.daldenia.app.live.ui.LKLive_B2b2c_Lottery_Activity;
import com.daldenia.app.login.ui.activity.TLRLoginActivity;
import com.daldenia.component.productpool.ui.activity.ProductPoolChooseProductActivity;
import com.daldenia.component.productpool.ui.fragment.ProductPoolPTProductFragment;
import com.quarinex.album.AlbumManager;
import com.quarinex.album.model.Photo;
import com.quarinex.router.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.im.ImService;
import stubs.server.MonitorApi;
import stubs.server.StubServer;
import stubs.server.StubTls;

/** Live selling from the main screen: the assistant's workbench and its tools, against the live stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveSellingTest {
    private final AppDriver driver = new AppDriver();
    private Activity main;

    @BeforeClass
    public static void pointTheLogHost() {
        // the config store's log host: the stand-in's log listener, which records what the live screens report
        System.setProperty("KIBANA_HOST", StubServer.HOST + ":" + MonitorApi.LOG_PORT);
    }

    @Before
    public void start() {
        StubTls.installTrustStore();
        StubServer.start();
        Activity first = StartPathTest.launchToFirstScreen(driver);
        main = first instanceof TLRLoginActivity ? StartPathTest.login(driver, (TLRLoginActivity) first,
                StartPathTest.MOBILE, StartPathTest.PASSWORD) : first;
    }

    @After
    public void close() {
        driver.close();
    }

    /** Opens a route key as a live link does, with the room's token and activity id. */
    private Activity open(String key, String token, String activityId) {
        Router.getInstance().build(key).withString("token", token).withString("activity_id", activityId)
                .withString("activityId", activityId).withInt("effect", 2).withString("scene", "S2b2c")
                .navigation(main);
        return driver.followNext(8000);
    }

    /** Whether the screen comes to show the text (laid out on a phone-sized window each time it looks). */
    private static boolean shows(Activity screen, String text) {
        return AppDriver.waitUntil(() -> {
            layout(screen);
            return AppDriver.visibleTexts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
        }, 15000);
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static View withText(Activity screen, String text) {
        AppDriver.waitUntil(() -> !views(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> text.contentEquals(v.getText())).findFirst().isEmpty(), 15000);
        return views(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> text.contentEquals(v.getText())).findFirst().get();
    }

    private static void layout(Activity screen) {
        layout(screen.getWindow().getDecorView());
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hostCountsDownPushesStopsAndSeesTheSummary() {
        allowCameraAndStorage();
        FragmentActivity push = (FragmentActivity) open("livepushv2", "LR1001", "501");
        // the room loads and the camera preview is handed to the push SDK stand-in
        assertTrue(AppDriver.waitUntil(() -> findStream(push) != null, 15000));
        PLRTMPFragment stream = findStream(push);
        View start = push.findViewById(com.daldenia.component.live.R.id.live_start_content);
        // before the start the bar offers no 结束直播
        assertFalse(push.findViewById(com.daldenia.component.live.R.id.live_end).isShown());
        // the host's controls are on the screen, under the room's texts
        int[] at = new int[2];
        start.getLocationInWindow(at);
        assertTrue(at[1] + start.getHeight() <= push.getWindow().getDecorView().getHeight());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the countdown, then the push through the push SDK stand-in to the room's push URL
        TextView countdown = push.findViewById(com.daldenia.component.live.R.id.tv_streaming_countdown);
        assertEquals("5", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(AppDriver.waitUntil(stream::isStreaming, 15000));
        assertEquals("rtmp://127.0.0.1/live/LR1001", stream.publishUrl);
        // stop, confirmed: the live is over and its summary shows the room's figures
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        push.findViewById(com.daldenia.component.live.R.id.live_end).performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        Activity end = driver.followNext(15000);
        assertTrue(end instanceof LKLive_B2b2C_Finish_Activity);
        assertTrue(shows(end, "960"));
        assertTrue(shows(end, "342"));
        // each figure after its caption
        assertEquals("观看人数", ((TextView) ((ViewGroup) withText(end, "960").getParent()).getChildAt(0)).getText().toString());
    }

    @Test
    public void hostWhoLeavesDuringTheCountdownStartsNoPush() {
        allowCameraAndStorage();
        FragmentActivity push = (FragmentActivity) open("livepushv2", "LR1001", "501");
        assertTrue(AppDriver.waitUntil(() -> findStream(push) != null, 15000));
        PLRTMPFragment stream = findStream(push);
        long started = StubServer.start().requests().stream().filter(r -> r.path.endsWith("/room/stream/start")).count();
        push.findViewById(com.daldenia.component.live.R.id.live_start_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // back while the countdown runs: the rest of it never starts the push
        push.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(AppDriver.waitUntil(stream::isStreaming, 3000));
        assertEquals(started, StubServer.start().requests().stream().filter(r -> r.path.endsWith("/room/stream/start")).count());
    }

    @Test
    public void hostWhoEndsAnEarlyBroadcastGetsTheCountdownAgainOnTheNextStart() throws InterruptedException {
        allowCameraAndStorage();
        // the room starts tomorrow: a broadcast before then is a rehearsal, which may be started again
        FragmentActivity push = (FragmentActivity) open("livepushv2", "LR1002", "502");
        assertTrue(AppDriver.waitUntil(() -> findStream(push) != null, 15000));
        PLRTMPFragment stream = findStream(push);
        TextView countdown = push.findViewById(com.daldenia.component.live.R.id.tv_streaming_countdown);
        push.findViewById(com.daldenia.component.live.R.id.live_start_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        assertTrue(AppDriver.waitUntil(stream::isStreaming, 15000));
        // the rehearsal ended, confirmed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        push.findViewById(com.daldenia.component.live.R.id.live_end).performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        assertTrue(AppDriver.waitUntil(() -> !stream.isStreaming(), 10000));
        // started again: the countdown runs from 5 once more before any push
        // the start button takes one tap a second (of real time)
        Thread.sleep(1200);
        push.findViewById(com.daldenia.component.live.R.id.live_start_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("5", countdown.getText().toString());
    }

    /** The "确定" of a dialog on screen. */
    private static View confirmButton() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                for (TextView view : views(dialog.getWindow().getDecorView(), TextView.class)) {
                    if ("确定".contentEquals(view.getText())) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    /** What a host grants before broadcasting: camera, microphone and storage. */
    private static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static PLRTMPFragment findStream(FragmentActivity activity) {
        for (Fragment outer : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : outer.getChildFragmentManager().getFragments()) {
                if (inner instanceof PLRTMPFragment) {
                    return (PLRTMPFragment) inner;
                }
            }
        }
        return null;
    }

    @Test
    public void noticeHistoryShowsAndANewNoticeIsSent() {
        Activity notice = open("live_S2b2c_S_send_notice", "LR1001", "501");
        assertTrue(shows(notice, "今晚8点整点抽奖"));
        layout(notice);
        EditText input = views(notice.getWindow().getDecorView(), EditText.class).get(0);
        input.setText("新品限时8折，下单送好礼");
        withText(notice, "发送").performClick();
        assertTrue(shows(notice, "新品限时8折，下单送好礼"));
        // the stand-in keeps it: the history of the room opened again starts with it
        notice.finish();
        Activity again = open("live_S2b2c_S_send_notice", "LR1001", "501");
        assertTrue(shows(again, "新品限时8折，下单送好礼"));
    }

    @Test
    public void noticeIsCutAtEightyCharacters() {
        Activity notice = open("live_S2b2c_S_send_notice", "LR1001", "501");
        assertTrue(shows(notice, "今晚8点整点抽奖"));
        layout(notice);
        EditText input = views(notice.getWindow().getDecorView(), EditText.class).get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append('字');
        }
        input.setText(text);
        assertEquals(80, input.getText().length());
        assertTrue(shows(notice, "80 / 80"));
    }

    @Test
    public void workbenchShowsTheRoomAndOpensItsLottery() {
        Activity workbench = open("live_S2b2c_S_workbench", "LR1001", "501");
        assertTrue(shows(workbench, "1280"));
        assertTrue(shows(workbench, "正在直播"));
        layout(workbench);
        // each figure after its caption
        assertEquals("人气", ((TextView) ((ViewGroup) withText(workbench, "1280").getParent()).getChildAt(0)).getText().toString());
        // a tool of the grid is its whole cell
        ((View) withText(workbench, "抽奖").getParent()).performClick();
        Activity lottery = driver.followNext(8000);
        assertTrue(lottery instanceof LKLive_B2b2c_Lottery_Activity);
        assertTrue(shows(lottery, "整点抽奖"));
    }

    @Test
    public void createdLotteryIsListedAndAWinnersPrizeIsSentAgain() {
        Activity creator = open("live_S2b2c_S_create_lottery", "LR1001", "501");
        layout(creator);
        List<EditText> inputs = views(creator.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("蓝牙音箱");
        inputs.get(1).setText("3");
        withText(creator, "保存").performClick();
        assertTrue(AppDriver.waitUntil(creator::isFinishing, 15000));
        assertEquals("创建成功~", ShadowToast.getTextOfLatestToast());

        Activity list = open("live_S2b2c_S_lottery", "LR1001", "501");
        assertTrue(shows(list, "蓝牙音箱  中奖3人"));
        // the winners of the first lottery; the second winner's prize is sent again
        layout(list);
        withText(list, "整点抽奖  中奖2人").performClick();
        Activity winners = driver.followNext(8000);
        assertTrue(shows(winners, "李四"));
        layout(winners);
        RecyclerView rows = views(winners.getWindow().getDecorView(), RecyclerView.class).get(0);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shows(winners, "李四  保温杯  已重新发放"));
        // the read-only history of that lottery shows the same winners, and a tap sends no prize again
        Router.getInstance().build("live_S2b2c_S_history_lottery").withString("token", "LT1").navigation(main);
        Activity history = driver.followNext(8000);
        assertTrue(shows(history, "李四  保温杯  已重新发放"));
        withText(history, "王小二  保温杯").performClick();
        assertTrue(!AppDriver.waitUntil(() -> {
            layout(history);
            return AppDriver.visibleTexts(history.getWindow().getDecorView()).contains("王小二  保温杯  已重新发放");
        }, 3000));
    }

    private static EditText input(Activity screen, String hint, int index) {
        return views(screen.getWindow().getDecorView(), EditText.class).stream()
                .filter(v -> v.getHint() != null && hint.contentEquals(v.getHint())).skip(index).findFirst().get();
    }

    @Test
    public void boostTierAskingMoreInvitesThanTheOneAboveIsRefused() {
        Activity setting = open("live_invite_setting", "LR1001", "501");
        assertTrue(shows(setting, "精美礼品"));
        withText(setting, "添加奖励").performClick();
        assertTrue(shows(setting, "第2档"));
        input(setting, "邀请人数", 1).setText("20");
        input(setting, "获奖人数", 1).setText("1");
        View save = setting.findViewById(com.daldenia.component.live.R.id.rl_save);
        save.performClick();
        assertEquals("二等奖最少邀请人数不可大于 一等奖的最少邀请人数", ShadowToast.getTextOfLatestToast());
        // at most as many as the tier above: the list with both tiers is sent and kept
        input(setting, "邀请人数", 1).setText("5");
        save.performClick();
        // the setting is answered with its OK result; the room's list now has both tiers
        assertTrue(AppDriver.waitUntil(() -> shadowOf(setting).getResultCode() == Activity.RESULT_OK, 15000));
        setting.finish();
        Activity again = open("live_invite_setting", "LR1001", "501");
        assertTrue(shows(again, "第2档"));
    }

    @Test
    public void boostListSettingClosesOnceSaved() {
        Activity setting = open("live_invite_setting", "LR1001", "501");
        assertTrue(shows(setting, "精美礼品"));
        setting.findViewById(com.daldenia.component.live.R.id.rl_save).performClick();
        assertTrue(AppDriver.waitUntil(setting::isFinishing, 15000));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
    }

    @Test
    public void openPreHeatBoostListCannotBeClosed() {
        Router.getInstance().build("live_invite_setting").withString("token", "LR1002").withString("activityId", "502")
                .withInt("effect", 1).withInt("activityStatus", 1).withString("scene", "S2b2c").navigation(main);
        Activity setting = driver.followNext(8000);
        assertTrue(shows(setting, "预告礼品"));
        setting.findViewById(com.daldenia.component.live.R.id.iv_setting_switch).performClick();
        assertEquals("预告助力榜开启后不可关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assistantWithoutTheRoleIsRefused() {
        Activity assistant = open("liveS2b2cShelper", "LR1002", "502");
        layout(assistant);
        View send = assistant.findViewById(com.daldenia.component.live.R.id.tv_send_message);
        AppDriver.waitUntil(() -> send != null, 5000);
        send.performClick();
        assertEquals("没有权限,请申请直播小助手！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDecorationKeepsTheGoodsAddedInTheBagOnReopening() {
        Activity decoration = open("live_S2b2c_S_decoration", "LR1003", "503");
        // the room's goods count shows on the edit-goods row, which is tapped
        TextView count = decoration.findViewById(com.daldenia.component.live.R.id.tv_count);
        assertTrue(shows(decoration, "直播商品") && AppDriver.waitUntil(() -> "2".contentEquals(count.getText()), 15000));
        decoration.findViewById(com.daldenia.component.live.R.id.lv_edit_room_goods).performClick();
        Activity bag = driver.followNext(8000);
        assertTrue(shows(bag, "春季新款外套"));
        layout(bag);
        // two goods added in the pool; the decoration's bag callback survives a collection (the bag holds it weakly)
        ProductPoolChooseProductActivity pool = chooseInThePool(bag, 2);
        System.gc();
        pool.commit.performClick();
        assertTrue(shows(bag, "婴儿奶粉2段"));
        // the bag closes with the saved goods only once the stand-in has answered the save
        withText(bag, "保存").performClick();
        assertTrue(AppDriver.waitUntil(bag::isFinishing, 15000));
        assertTrue(AppDriver.waitUntil(() -> "4".contentEquals(count.getText()), 15000));
        // the decoration's save (its whole list, no obj_type) replaces the room's goods: reopened, the count is 2 + 2
        decoration.findViewById(com.daldenia.component.live.R.id.tv_save).performClick();
        assertTrue(AppDriver.waitUntil(() -> "创建成功~".equals(ShadowToast.getTextOfLatestToast()), 15000));
        TextView again = open("live_S2b2c_S_decoration", "LR1003", "503").findViewById(com.daldenia.component.live.R.id.tv_count);
        assertTrue(AppDriver.waitUntil(() -> "4".contentEquals(again.getText()), 15000));
    }

    @Test
    public void redPacketOverTheMaximumOrEndingBeforeTodayIsRefused() {
        Activity packet = open("liveboostlistredpacketsetting", "LR1001", "501");
        assertTrue(shows(packet, "单个红包金额不超过200元"));
        EditText amount = packet.findViewById(com.daldenia.component.live.R.id.et_amount);
        EditText endDate = packet.findViewById(com.daldenia.component.live.R.id.et_end_date);
        View done = packet.findViewById(com.daldenia.component.live.R.id.tv_confirm);
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        amount.setText("300");
        endDate.setText(tomorrow);
        done.performClick();
        assertEquals("红包金额不能超过200元", ShadowToast.getTextOfLatestToast());
        amount.setText("8.8");
        endDate.setText("2000-01-01");
        done.performClick();
        assertEquals("使用截止日期不能早于今天", ShadowToast.getTextOfLatestToast());
        endDate.setText(tomorrow);
        done.performClick();
        assertTrue(packet.isFinishing());
    }

    @Test
    public void customPrizeWithoutNameOrPictureIsRefused() {
        Activity award = open("liveboostlistcustomaward", "LR1001", "501");
        assertTrue(shows(award, "奖品图片"));
        withText(award, "完成").performClick();
        assertTrue(AppDriver.waitUntil(() -> "请输入自定义奖品名称".equals(ShadowToast.getTextOfLatestToast()), 5000));
        views(award.getWindow().getDecorView(), EditText.class).get(0).setText("定制保温杯");
        withText(award, "完成").performClick();
        assertTrue(AppDriver.waitUntil(() -> "请上传奖品图片".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** The assistant's screen of a running room, with its chat joined to the room's group in the IM stand-in. */
    private Activity assistantInChat() {
        Activity assistant = open("liveS2b2cShelper", "LR1003", "503");
        assertTrue(AppDriver.waitUntil(() -> ImService.get().joined("@LIVE#LR1003"), 15000));
        layout(assistant);
        return assistant;
    }

    @Test
    public void assistantsChatReachesTheImServiceAndViewersMessagesShow() {
        Activity assistant = assistantInChat();
        assistant.findViewById(com.daldenia.component.live.R.id.tv_send_message).performClick();
        // the keyboard takes the lower 800 px: the box sits right above it, under the chat
        AppDriver.fragment((FragmentActivity) assistant, LKLive_B2b2C_Assistant_Fragment.class).onKeyboardShown(1920, 800);
        layout(assistant);
        View edit = assistant.findViewById(com.daldenia.component.live.R.id.edt_send);
        View chatList = assistant.findViewById(com.daldenia.component.live.R.id.live_chat);
        int[] box = new int[2], chat = new int[2];
        edit.getLocationInWindow(box);
        chatList.getLocationInWindow(chat);
        assertTrue(box[1] + edit.getHeight() <= 1120 && chat[1] + chatList.getHeight() <= box[1]);
        ((EditText) assistant.findViewById(com.daldenia.component.live.R.id.edt_send)).setText("欢迎来到直播间");
        assistant.findViewById(com.daldenia.component.live.R.id.iv_send).performClick();
        assertTrue(shows(assistant, "欢迎来到直播间"));
        assertTrue(AppDriver.waitUntil(() -> ImService.get().messages("@LIVE#LR1003").stream()
                .anyMatch(m -> m.contains("欢迎来到直播间")), 10000));
        // a viewer's message to the room's group shows in the chat list
        ImService.get().receive("@LIVE#LR1003", "u-88", "张三", "{\"c\":\"外套有M码吗\",\"r\":0}");
        assertTrue(shows(assistant, "外套有M码吗"));
    }

    @Test
    public void liveScreensReportTheirEventsToTheLogService() {
        assistantInChat();
        // the chat's joining of the room's group and the screen's own events, recorded by the log service's stand-in
        assertTrue(AppDriver.waitUntil(() -> report("event_entergroup", "groupId:@LIVE#LR1003") != null, 10000));
        assertTrue(AppDriver.waitUntil(() -> report("mediaStreamingSession_ui_resume", "\"token\":\"LR1003\"") != null, 10000));
    }

    @Test
    public void assistantsPlayerPlaysAgainWhenTheStreamFailsToOpen() {
        FragmentActivity assistant = (FragmentActivity) assistantInChat();
        com.daldenia.app.live.stream.media.pili.LivePlayForQiNiuFragment player = AppDriver.fragment(assistant,
                com.daldenia.app.live.stream.media.pili.LivePlayForQiNiuFragment.class);
        android.widget.VideoView video = views(player.getView(), android.widget.VideoView.class).get(0);
        // the player cannot open the stream (-2) and stops: the screen has it play again, with no error panel
        video.stopPlayback();
        shadowOf(video).getOnErrorListener().onError(null, -2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlay());
        assertEquals(View.GONE, player.getView().findViewById(com.daldenia.component.live.R.id.ll_error).getVisibility());
    }

    @Test
    public void assistantsRotateButtonTurnsTheScreenToLandscapeAndBack() {
        Activity assistant = assistantInChat();
        assistant.findViewById(com.daldenia.component.live.R.id.iv_rotation_v).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, assistant.getRequestedOrientation());
        assistant.findViewById(com.daldenia.component.live.R.id.iv_rotation_h).performClick();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, assistant.getRequestedOrientation());
    }

    private static com.google.gson.JsonObject report(String logValue, String eventValue) {
        for (com.google.gson.JsonObject report : MonitorApi.reports()) {
            if (report.has("logvalue") && logValue.equals(report.get("logvalue").getAsString())
                    && report.toString().contains(eventValue)) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void shareCardFromTheWorkbenchShowsTheRoomsCodeAndIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity workbench = open("live_S2b2c_S_workbench", "LR1003", "503");
        withText(workbench, "进入直播间 >").performClick();
        Activity assistant = driver.followNext(8000);
        layout(assistant);
        int toasts = ShadowToast.shownToastCount();
        assistant.findViewById(com.daldenia.component.live.R.id.iv_share).performClick();
        Activity share = driver.followNext(8000);
        assertTrue(share instanceof LKLiveShareActivity);
        assertTrue(shows(share, "夏日清凉直播") && shows(share, "示例门店"));
        // the mini-program code of the room comes in, with no error toast
        android.widget.ImageView code = share.findViewById(com.daldenia.component.live.R.id.iv_qrcode);
        assertTrue(AppDriver.waitUntil(() -> code.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 15000));
        assertEquals(toasts, ShadowToast.shownToastCount());
        // at the phone's size (320x470) the whole code and the buttons are on screen
        View save = withText(share, "保存到相册");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(code.getGlobalVisibleRect(seen) && seen.height() == code.getHeight() && code.getHeight() > 0
                && save.getGlobalVisibleRect(seen) && seen.height() == save.getHeight());
        layout(share);
        save.performClick();
        assertTrue(AppDriver.waitUntil(() -> "成功保存到相册".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void imageDecorationSavedIsShownOnReopening() throws IOException {
        FragmentActivity decoration = (FragmentActivity) open("live_S2b2c_S_imagedecoration", "LR1002", "502");
        View motif = decoration.findViewById(com.daldenia.component.live.R.id.layout_img_slot_5);
        motif.performClick();
        // the cropper hands back the picture (its request code 203); the upload stand-in takes it
        LKLive_B2b2c_ImageDecoration_Fragment page = AppDriver.fragment(decoration, LKLive_B2b2c_ImageDecoration_Fragment.class);
        page.onActivityResult(203, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("crop_results", picture(decoration)));
        // saved once its upload is done
        assertTrue(AppDriver.waitUntil(((LiveImageDecorationLayout) motif)::isUploadSuccess, 15000));
        decoration.findViewById(com.daldenia.component.live.R.id.ll_submit).performClick();
        assertTrue(AppDriver.waitUntil(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()), 20000));
        FragmentActivity again = (FragmentActivity) open("live_S2b2c_S_imagedecoration", "LR1002", "502");
        View shown = again.findViewById(com.daldenia.component.live.R.id.layout_img_slot_5)
                .findViewById(com.daldenia.component.live.R.id.cl_edit_img);
        assertTrue(AppDriver.waitUntil(() -> shown.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void promoteLinkEnteredOnTheLinkRowIsSavedAndShownOnReopening() throws IOException {
        Activity workbench = open("live_S2b2c_S_workbench", "LR1003", "503");
        ((View) withText(workbench, "推广链接 >").getParent()).performClick();
        FragmentActivity link = (FragmentActivity) driver.followNext(8000);
        // the link row opens the custom-link entry, which hands back the typed link
        withText(link, "推广链接").performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(link, LiveCustomLinkDialog.class) != null, 10000));
        View entry = AppDriver.fragment(link, LiveCustomLinkDialog.class).getView();
        ((EditText) entry.findViewById(com.daldenia.component.live.R.id.tv_custom_link)).setText("https://example.com/sale");
        AppDriver.findByText(entry, "确定").performClick();
        assertTrue(shows(link, "https://example.com/sale"));
        ((EditText) link.findViewById(com.daldenia.component.live.R.id.et_title)).setText("年货节");
        // the add-picture cell opens the album; its picture goes through the cropper and is uploaded
        link.findViewById(com.daldenia.component.live.R.id.ll_add_pic).performClick();
        Intent album = shadowOf(link).getNextStartedActivityForResult().intent;
        ArrayList<Uri> cropped = picture(link);
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(null, cropped.get(0).getPath(), 1));
        shadowOf(link).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(AlbumManager.EXTRA_RESULT, picked));
        shadowOf(link).receiveResult(shadowOf(link).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("crop_results", cropped));
        View status = link.findViewById(com.daldenia.component.live.R.id.fl_upload_status);
        assertTrue(AppDriver.waitUntil(() -> status.getVisibility() == View.GONE, 15000));
        withText(link, "确定").performClick();
        assertTrue(AppDriver.waitUntil(link::isFinishing, 15000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((View) withText(workbench, "推广链接 >").getParent()).performClick();
        Activity again = driver.followNext(8000);
        assertTrue(shows(again, "https://example.com/sale"));
        assertEquals("年货节", ((EditText) again.findViewById(com.daldenia.component.live.R.id.et_title)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(com.daldenia.component.live.R.id.iv_image).getVisibility());
    }

    /** A small picture in the screen's cache, as the cropper leaves it. */
    private static ArrayList<Uri> picture(Activity screen) throws IOException {
        File file = new File(screen.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF43A047);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(file));
        return uris;
    }

    /** The deputy asks to join the split screen (its join dialog's confirm); the host's agree dialog comes up. */
    private static LKLiveRTCAgreeDialog deputyApplies(FragmentActivity deputy, FragmentActivity host) {
        // the button takes one tap per 500 ms, as a person taps
        AppDriver.waitUntil(() -> false, 600);
        deputy.findViewById(com.daldenia.component.live.R.id.live_rtc_start).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(deputy, LKLiveRTCJoinRoomDialog.class) != null, 10000));
        AppDriver.fragment(deputy, LKLiveRTCJoinRoomDialog.class).getView()
                .findViewById(com.daldenia.component.live.R.id.tv_join_room_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(host, LKLiveRTCAgreeDialog.class) != null, 10000));
        return AppDriver.fragment(host, LKLiveRTCAgreeDialog.class);
    }

    @Test
    public void hostDeclinesThenAgreesToTheDeputysSplitScreenRequest() {
        allowCameraAndStorage();
        // the host broadcasts the RTC-mode room
        FragmentActivity host = (FragmentActivity) open("livepushv2", "LR1004", "504");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(host, PLRTCFragment.class) != null, 15000));
        host.findViewById(com.daldenia.component.live.R.id.live_start_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        PLRTCFragment hostStream = AppDriver.fragment(host, PLRTCFragment.class);
        assertTrue(AppDriver.waitUntil(hostStream::isStreaming, 15000));
        // the host's camera shows in its full-screen window
        SurfaceView hostWindow = views(host.findViewById(com.daldenia.component.live.R.id.track_window_full_screen), SurfaceView.class).get(0);
        assertEquals("camera", hostStream.getQNRTCEngine().getRenderTrack(hostWindow).getTag());
        // the deputy joins the same RTC room (as the invite code's link opens it) and asks to join the screen
        FragmentActivity deputy = (FragmentActivity) open("live_deputypush", "LR1004", "504");
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(deputy, PLRTCFragment.class) != null, 15000));
        PLRTCFragment deputyStream = AppDriver.fragment(deputy, PLRTCFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        deputyApplies(deputy, host).getView().findViewById(com.daldenia.component.live.R.id.ll_disagree).performClick();
        assertTrue(AppDriver.waitUntil(() -> "主播拒绝了接入申请".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!deputyStream.isRecording());
        // the host's co-host check asked for the room with the platform number beside it
        StubServer.Request check = StubServer.start().requests().stream()
                .filter(r -> r.path.endsWith("/room/checkRtcStatus")).reduce((a, b) -> b).get();
        assertEquals("LR1004", check.query.get("token"));
        assertEquals("8001", check.query.get("s_tenant_id"));
        // asked again, the host agrees: both sides are in the merged split screen
        deputyApplies(deputy, host).getView().findViewById(com.daldenia.component.live.R.id.ll_agree).performClick();
        assertTrue(AppDriver.waitUntil(deputyStream::isRecording, 10000));
        assertTrue(hostStream.isRecording());
    }

    @Test
    public void boostHubOpensTheListsDetailsAndItsBoard() {
        Activity hub = open("live_S2b2c_S_invite", "LR1003", "503");
        // the live list has its tiers set: its details row leads to the board of the inviters
        assertTrue(shows(hub, "已设置"));
        hub.findViewById(com.daldenia.component.live.R.id.ll_entry_details).performClick();
        Activity board = driver.followNext(8000);
        assertTrue(shows(board, "4人参与，共邀请27人"));
        assertTrue(shows(board, "赵敏"));
        // the set list's own row opens its details: the tiers and the invite limit
        hub.findViewById(com.daldenia.component.live.R.id.ll_entry_switch).performClick();
        Activity details = driver.followNext(8000);
        assertTrue(details instanceof com.daldenia.app.live.ui.LKLiveBoostListDetailsActivity);
        assertTrue(shows(details, "最少邀请10人·1人可中奖"));
        assertTrue(shows(details, "邀请人数上限：100人"));
        // the workbench's details key is the same screen
        Activity workbenchDetails = open("live_S2b2c_S_invitedetail", "LR1003", "503");
        assertTrue(shows(workbenchDetails, "帆布袋"));
    }

    @Test
    public void manualDrawPicksTheWinnersWhoseAwardIsThenVerified() {
        Activity board = open("live_invite_boarddetails", "LR1003", "503");
        assertTrue(shows(board, "提前截止"));
        withText(board, "提前截止").performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        // drawn: the list is closed, and each tier's inviters who reached its minimum have won
        assertTrue(shows(board, "已截止"));
        assertEquals("榜单已截止，共3人中奖", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppDriver.visibleTexts(board.getWindow().getDecorView()).contains("提前截止"));
        Activity awards = boostAwards();
        assertTrue(shows(awards, "蓝牙耳机"));
        assertTrue(shows(awards, "孙小美"));
        assertTrue(!AppDriver.visibleTexts(awards.getWindow().getDecorView()).contains("周大福"));
        // verifying a prize, confirmed, marks it handed out; the stand-in keeps it
        withText(awards, "发奖核销").performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        assertTrue(shows(awards, "已发奖"));
        awards.finish();
        assertTrue(shows(boostAwards(), "已发奖"));
        // the records list the drawn list with its winners
        Activity records = open("live_S2b2c_S_invitelist", "LR1003", "503");
        assertTrue(shows(records, "中奖人数：3"));
    }

    @Test
    public void b2bHostCountsDownPushesStopsAndSeesTheSummary() {
        allowCameraAndStorage();
        // the B2B room comes from the B2B live box's endpoints
        FragmentActivity push = (FragmentActivity) open("livetransactrallypusher", "LR1005", "505");
        assertTrue(AppDriver.waitUntil(() -> findStream(push) != null, 15000));
        PLRTMPFragment stream = findStream(push);
        push.findViewById(com.daldenia.component.live.R.id.live_start_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(AppDriver.waitUntil(stream::isStreaming, 15000));
        assertEquals("rtmp://127.0.0.1/live/LR1005", stream.publishUrl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        push.findViewById(com.daldenia.component.live.R.id.live_end).performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        // the B2B summary with the room's figures
        Activity end = driver.followNext(15000);
        assertTrue(end instanceof com.daldenia.app.live.ui.LKLive_B2b_Finish_Activity);
        assertTrue(shows(end, "215"));
        assertTrue(shows(end, "88"));
    }

    /** The award record of the room LR1003's boost lists, opened as a link opens it. */
    private Activity boostAwards() {
        Router.getInstance().build("live_b2c_b_invitelist_award").withString("token", "LR1003")
                .withString("activityId", "503").withString("scene", "S2b2c").navigation(main);
        return driver.followNext(8000);
    }

    @Test
    public void goodsAddedThroughThePoolAreSavedInTheBagWithTheirSellingPointKept() {
        Activity bag = bagOf("LR2101", "2101", "羊毛围巾");
        // the bag's goods come in chosen; a platform product is ticked as well
        ProductPoolChooseProductActivity pool = chooseInThePool(bag, 1);
        assertEquals("已选(2)", pool.tv_select_count.getText().toString());
        // the bag keeps its pool callback through a collection (the pool holds it weakly)
        System.gc();
        pool.commit.performClick();
        assertTrue(shows(bag, "婴儿奶粉1段"));
        withText(bag, "保存").performClick();
        assertTrue(AppDriver.waitUntil(bag::isFinishing, 15000));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // the workbench's goods card counts the saved goods; the save sent both, the bag's own still with its selling point
        assertTrue(shows(workbench, "共2件商品"));
        String sent = lastBagSave();
        assertTrue(sent.contains("婴儿奶粉1段") && sent.contains("限时特价"));
        Activity again = bagOf("LR2101", "2101", "婴儿奶粉1段");
        assertTrue(shows(again, "羊毛围巾"));
    }

    @Test
    public void goodsMovedToTheTopAndDeletedAreSavedInThatOrder() {
        Activity bag = bagOf("LR2102", "2102", "运动水壶");
        RecyclerView rows = views(bag.getWindow().getDecorView(), RecyclerView.class).get(0);
        // row 0 is the sort prompt with the count; the last goods row goes to the top
        assertEquals("3", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.daldenia.component.live.R.id.tv_product_num)).getText().toString());
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(com.daldenia.component.live.R.id.iv_top).performClick();
        layout(bag);
        // the goods now second (帆布鞋) is deleted, once confirmed
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(com.daldenia.component.live.R.id.iv_delete).performClick();
        assertTrue(AppDriver.waitUntil(() -> confirmButton() != null, 10000));
        confirmButton().performClick();
        withText(bag, "保存").performClick();
        assertTrue(AppDriver.waitUntil(bag::isFinishing, 15000));
        String sent = lastBagSave();
        assertTrue(sent.indexOf("运动水壶") < sent.indexOf("棒球帽") && !sent.contains("帆布鞋"));
        Activity again = bagOf("LR2102", "2102", "运动水壶");
        List<String> texts = AppDriver.visibleTexts(again.getWindow().getDecorView());
        assertTrue(!texts.contains("帆布鞋") && texts.indexOf("运动水壶") < texts.indexOf("棒球帽"));
    }

    @Test
    public void pickedThemeFillsTheImageSlotsAndIsSaved() {
        Activity workbench = open("live_S2b2c_S_workbench", "LR1001", "501");
        ((View) withText(workbench, "图片装修 >").getParent()).performClick();
        FragmentActivity decoration = (FragmentActivity) driver.followNext(8000);
        layout(decoration);
        // a slot is a tap target that opens the album
        View slot = decoration.findViewById(com.daldenia.component.live.R.id.layout_img_slot_3);
        assertTrue(slot.getWidth() > 0 && slot.getHeight() > 0);
        slot.performClick();
        assertTrue(shadowOf(decoration).getNextStartedActivityForResult() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 选择主题 lists the CMS themes after "不使用主题"; the one picked fills the three slots
        ((View) withText(decoration, "选择主题").getParent()).performClick();
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(decoration, LiveWorkbenchThemeDialog.class) != null, 15000));
        View themes = AppDriver.fragment(decoration, LiveWorkbenchThemeDialog.class).getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.waitUntil(() -> {
            layout(themes);
            return AppDriver.findByText(themes, "年货节主题") != null;
        }, 10000));
        assertTrue(AppDriver.findByText(themes, "不使用主题") != null && AppDriver.findByText(themes, "夏日主题") != null);
        ((View) AppDriver.findByText(themes, "年货节主题").getParent()).performClick();
        AppDriver.findByText(themes, "确定").performClick();
        for (int id : new int[]{com.daldenia.component.live.R.id.layout_img_slot_3, com.daldenia.component.live.R.id.layout_img_slot_4,
                com.daldenia.component.live.R.id.layout_img_slot_5}) {
            assertEquals(View.VISIBLE, decoration.findViewById(id).findViewById(com.daldenia.component.live.R.id.cl_edit_img).getVisibility());
        }
        ((View) withText(decoration, "保存").getParent()).performClick();
        assertTrue(AppDriver.waitUntil(() -> "保存成功~".equals(ShadowToast.getTextOfLatestToast()), 15000));
        String sent = null;
        for (StubServer.Request request : StubServer.start().requests()) {
            if (request.body != null && request.body.contains("\"obj_type\":98")) {
                sent = request.body;
            }
        }
        assertTrue(sent.contains("theme57031-5.png") && sent.contains("theme57031-4.png") && sent.contains("theme57031-3.png"));
    }

    /** The workbench the bag was opened from. */
    private Activity workbench;

    /** The room's shopping bag, opened from the workbench's goods card as a person does. */
    private Activity bagOf(String token, String activityId, String goods) {
        workbench = open("live_S2b2c_S_workbench", token, activityId);
        assertTrue(shows(workbench, "件商品"));
        workbench.findViewById(com.daldenia.component.live.R.id.img_workbench_home_title_goods_add).performClick();
        Activity bag = driver.followNext(8000);
        assertTrue(shows(bag, goods));
        layout(bag);
        return bag;
    }

    /** The bag's 添加商品: the product pool with the first platform products ticked. */
    private ProductPoolChooseProductActivity chooseInThePool(Activity bag, int count) {
        withText(bag, "添加商品").performClick();
        ProductPoolChooseProductActivity pool = (ProductPoolChooseProductActivity) driver.followNext(8000);
        ProductPoolPTProductFragment platform = AppDriver.fragment(pool, ProductPoolPTProductFragment.class);
        platform.tvProductSearch.performClick();
        RecyclerView rows = platform.mBBSRecyclerView.getRecyclerView();
        assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() > count, 15000));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < count; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        return pool;
    }

    /** The body of the last bag list (obj_type 10) the stand-in received. */
    private static String lastBagSave() {
        String body = null;
        for (StubServer.Request request : StubServer.start().requests()) {
            if (request.path.endsWith("/app/activity/goods") && request.body.contains("\"obj_type\":10")) {
                body = request.body;
            }
        }
        return body;
    }

    @Test
    public void chatRoomShowsTheRoomsMessagesAndSendsAReply() {
        // a viewer asked before the assistant opened the chat room
        noLiveChatLeftOpen();
        ImService.get().receive("@LIVE#LR1001", "u-77", "李四", "{\"c\":\"这件有红色吗\",\"r\":0}");
        Activity workbench = open("live_S2b2c_S_workbench", "LR1001", "501");
        assertTrue(shows(workbench, "聊天室"));
        // the chat room takes over the workbench's IM client, once that is signed in to the room
        assertTrue(AppDriver.waitUntil(() -> LiveIMPresenter.getImClient() != null
                && "LR1001".equals(LiveIMPresenter.getImClient().getToken())
                && LiveIMPresenter.getImClient().getLoginState() == 2, 15000));
        ((View) withText(workbench, "聊天室").getParent()).performClick();
        Activity room = driver.followNext(8000);
        assertTrue(shows(room, "这件有红色吗"));
        assertTrue(shows(room, "李四"));
        ((EditText) room.findViewById(com.daldenia.component.live.R.id.edt_send)).setText("有的，稍后上架");
        room.findViewById(com.daldenia.component.live.R.id.iv_send).performClick();
        assertTrue(shows(room, "有的，稍后上架"));
        // the room's assistant (role 1) speaks as 小助手
        assertTrue(shows(room, "小助手: 小助手"));
        assertTrue(AppDriver.waitUntil(() -> ImService.get().messages("@LIVE#LR1001").stream()
                .anyMatch(m -> m.contains("有的，稍后上架")), 10000));
    }

    @Test
    public void chatRoomMutesAViewerWhoseMessagesAreThenRefused() {
        noLiveChatLeftOpen();
        FragmentActivity room = (FragmentActivity) open("live_S2b2c_S_chatroom", "LR1003", "503");
        assertTrue(AppDriver.waitUntil(() -> ImService.get().joined("@LIVE#LR1003"), 15000));
        ImService.get().receive("@LIVE#LR1003", "u-66", "王五", "{\"c\":\"刷屏广告\",\"r\":0}");
        assertTrue(shows(room, "刷屏广告"));
        // the viewer's sheet opens from the avatar in the thb app (AppConfig.isThbApp)
        System.setProperty("BASE_APPCODE", "appthb");
        try {
            ((View) withText(room, "刷屏广告").getParent().getParent().getParent()).findViewById(
                    com.daldenia.component.live.R.id.iv_avatar).performClick();
        } finally {
            System.clearProperty("BASE_APPCODE");
        }
        assertTrue(AppDriver.waitUntil(() -> AppDriver.fragment(room, LiveForbiddenPostMsgDialog.class) != null, 10000));
        LiveForbiddenPostMsgDialog sheet = AppDriver.fragment(room, LiveForbiddenPostMsgDialog.class);
        assertEquals("王五", sheet.nameView.getText().toString());
        sheet.getView().findViewById(com.daldenia.component.live.R.id.forbidden_layout).performClick();
        assertTrue(AppDriver.waitUntil(() -> "已禁言".contentEquals(sheet.forbiddenView.getText()), 10000));
        assertEquals("禁言成功", ShadowToast.getTextOfLatestToast());
        // the live server muted the viewer in the room's IM group
        assertTrue(ImService.get().receive("@LIVE#LR1003", "u-66", "王五", "{\"c\":\"再发一次\",\"r\":0}") == null);
    }

    @Test
    public void liveRoomPickerHandsBackTheChosenRoomAndMarksItOnReopening() {
        // opened as the promote-link dialog opens it: the current link and a result receiver
        List<LivePromoteLink> chosen = new ArrayList<>();
        LiveActivityApi.PromoteLinkCallback callback = chosen::add;
        LiveActivityApi.openPromoteLink(main, null, "promoteLinkLiveList", callback);
        Activity picker = driver.followNext(8000);
        assertTrue(shows(picker, "预热中  门店周末专场"));
        chooseOf(picker, "直播中  夏日清凉直播").performClick();
        assertTrue(AppDriver.waitUntil(() -> !chosen.isEmpty() && picker.isFinishing(), 10000));
        assertEquals("夏日清凉直播", chosen.get(0).desc);
        assertTrue(chosen.get(0).link.endsWith("token=LR1003"));
        // with that link as the current one, its room is the one marked chosen
        LiveActivityApi.openPromoteLink(main, chosen.get(0), "promoteLinkLiveList", callback);
        Activity again = driver.followNext(8000);
        assertTrue(shows(again, "夏日清凉直播"));
        assertEquals("已选", chooseOf(again, "直播中  夏日清凉直播").getText().toString());
        assertEquals("选取", chooseOf(again, "直播中  春季新品直播").getText().toString());
        // going back hands nothing back
        again.onBackPressed();
        assertTrue(AppDriver.waitUntil(again::isFinishing, 5000));
        assertEquals(1, chosen.size());
    }

    @Test
    public void splitScreenInviteCodeCarriesTheRoomsDeputyLink() throws Exception {
        Activity workbench = open("live_S2b2c_S_workbench", "LR1004", "504");
        assertTrue(shows(workbench, "分屏直播"));
        ((View) withText(workbench, "分屏直播").getParent()).performClick();
        Activity invite = driver.followNext(8000);
        assertTrue(shows(invite, "分屏连麦直播的分屏接入邀请码"));
        // the QR code is the deputy's link to this room
        Bitmap code = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) invite.findViewById(
                com.daldenia.component.live.R.id.iv_join_room_invite_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                        code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(link, link.contains("cmd=live_deputypush&token=LR1004"));
    }

    /**
     * The live screens share one IM client (LiveIMPresenter), and an earlier test's screen may leave it in its room;
     * a person opens the chat room with no other room's chat open.
     */
    private static void noLiveChatLeftOpen() {
        if (LiveIMPresenter.getImClient() != null) {
            LiveIMPresenter.getImClient().disconnect();
        }
    }

    /** The 选取 / 已选 button of a live room's row in the picker. */
    private static TextView chooseOf(Activity picker, String desc) {
        View row = (View) withText(picker, desc).getParent().getParent();
        return row.findViewById(com.daldenia.component.live.R.id.tv_choose);
    }
}
