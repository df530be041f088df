/*
 * Static helpers for the live-streaming feature: a DNS resolver chain, an emoji check on text, a
 * network check, lenient integer parsing, event reporting, and bulk updates on the views of a
 * ConstraintLayout Group. All three reporting methods hand their event to the reporter from
 * InternalManager.getInstance().getKibanaer().
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.quarinex.component.internal.InternalManager;
import com.daldenia.app.live.im.ImConfig;
import com.daldenia.app.live.kibana.StreamingEvent;
import com.daldenia.app.live.kibana.StreamingImEvent;
import com.qiniu.android.dns.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stats.StatsSnapshot;

public class LiveUtils {

    private static final String TAG = "Live";

    public static <L> List<L> emptyIfNull(List<L> list) {
        // A null list becomes a new empty ArrayList. A non-null list is returned itself, so writes
        // to the result reach the caller's list.
        return list == null ? new ArrayList<L>() : list;
    }

    /**
     * The DNSPod server (plain and HTTP resolvers) comes from the config key LIVE_DNS_SERVER; when
     * it is empty both are skipped and only the system resolver is used. An IOException is only
     * printed, so a DnsManager is always returned.
     */
    public static com.qiniu.android.dns.DnsManager buildDnsConfig(Context context) {
        String dnsServer = buildconfig.ConfigValues.getOrDefault("LIVE_DNS_SERVER", "");
        List<com.qiniu.android.dns.IResolver> resolvers = new ArrayList<>();
        if (!dnsServer.isEmpty()) {
            try {
                // InetAddress.getByName may itself resolve a name; if it fails, only this plain
                // resolver is skipped, and the HTTP one below is still added.
                resolvers.add(new com.qiniu.android.dns.local.Resolver(InetAddress.getByName(dnsServer)));
            } catch (IOException e) {
                e.printStackTrace();
            }
            resolvers.add(new com.qiniu.android.dns.http.DnspodFree(dnsServer));
        }
        // The system resolver is appended last, so the array always holds one to three resolvers.
        resolvers.add(com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver(context));
        com.qiniu.android.dns.DnsManager dnsConfig = new com.qiniu.android.dns.DnsManager(NetworkInfo.normal,
                resolvers.toArray(new com.qiniu.android.dns.IResolver[0]));
        return dnsConfig;
    }

    /**
     * 判断字符串是否包含emoji表情
     *
     * @param source 字符串
     * @return 是否包含emoji表情
     */
    public static boolean containsEmoji(String source) {
        // The pattern is compiled anew on each call. Pattern reads each surrogate pair as one code
        // point, so bracketed ranges span characters beyond the basic plane.
        String pattern = "(?:" +
                "[\uD83C\uDF00-\uD83D\uDDFF]|" +
                "[\uD83E\uDD00-\uD83E\uDDFF]|" +
                "[\uD83D\uDE00-\uD83D\uDE4F]|" +
                "[\uD83D\uDE80-\uD83D\uDEFF]|" +
                "[\u2600-\u26FF]\uFE0F?|" +
                "[\u2700-\u27BF]\uFE0F?|" +
                "\u24C2\uFE0F?|" +
                "[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|" +
                "[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|" +
                "[#*0-9]\uFE0F?\u20E3|" +
                "[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|" +
                "[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|" +
                "[\u2934\u2935]\uFE0F?|" +
                "[\u3030\u303D]\uFE0F?|" +
                "[\u3297\u3299]\uFE0F?|" +
                "[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|" +
                "[\u203C\u2049]\uFE0F?|" +
                "[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|" +
                "[\u00A9\u00AE]\uFE0F?|" +
                "[\u2122\u2139]\uFE0F?|" +
                "\uD83C\uDC04\uFE0F?|" +
                "\uD83C\uDCCF\uFE0F?|" +
                "[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?" +
                ")";
        Pattern emoji = Pattern.compile(pattern);
        Matcher emojiMatcher = emoji.matcher(source);
        // find succeeds on a match anywhere in source, not only on the whole string.
        if (emojiMatcher.find()) {
            return true;
        }
        return false;
    }

    public static void trackScreen(String activityName) {
    }

    public static void trackEventWithValue(String eventId, String value) {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns false when there is no active network, and true both while connecting and once
        // connected.
        return info != null && (info.isConnectedOrConnecting());
    }

    public static int parseIntSafe(String str) {
        // The text 0 and any input Integer.parseInt rejects (null, blanks, values past the int
        // range) both yield 0, so callers cannot tell them apart.
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static void sendImEvent(String logValue, String event, ImConfig config) {
        // The event is built from the log value, event value and session config, and is reported
        // at once; nothing is kept.
        StreamingImEvent streamingImEvent = new StreamingImEvent.Builder()
                .setLogValue(logValue)
                .setEventValue(event)
                .setSession(config)
                .build();
        InternalManager.getInstance().getKibanaer().report(streamingImEvent);
    }

    public static void sendEvent(StreamingEvent streamingEvent) {
        InternalManager.getInstance().getKibanaer().report(streamingEvent);
    }



    /**
     * 发送流数据
     *
     * @param sessionId           ;//会话ID
     * @param url                 ;//推流地址
     * @param lastInitError       ;//错误码或则自定义错误码
     * @param lastInitErrorMsg    ;//错误状态信息
     * @param resolutionIndex     ;//流的Bits per Seconds(视频码率)
     * @param streamStatsSnapshot ;//推流信息
     */
    public static void sendStreamingEvent(String sessionId, String url, String streamName, boolean isSuccess, int lastInitError, String lastInitErrorMsg, int resolutionIndex, StatsSnapshot streamStatsSnapshot) {


        // The three leading flags are fixed at true, false, false, and the caller's values follow
        // in parameter order.
        StreamingEvent event = new StreamingEvent(true, false, false, sessionId, url, streamName,
                isSuccess, lastInitError, lastInitErrorMsg, resolutionIndex, streamStatsSnapshot);
        InternalManager.getInstance().getKibanaer().report(event);

    }

    public static void setClickListenerForGroup(Group group, View.OnClickListener onClickListener) {
        if (group == null) return;
        // Referenced ids are looked up under the group's parent, so the group must already be
        // attached to a View parent; a null group does nothing.
        View groupParent = (View) group.getParent();
        for (int id : group.getReferencedIds()) {
            groupParent.findViewById(id).setOnClickListener(onClickListener);
        }
    }

    public static void setSelectedForGroup(Group group, boolean selected) {
        if (group == null) return;
        View groupParent = (View) group.getParent();
        // This uses the same lookup as the click helper, and every referenced view gets the same
        // selected state.
        for (int id : group.getReferencedIds()) {
            groupParent.findViewById(id).setSelected(selected);
        }
    }

}
