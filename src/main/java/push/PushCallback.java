package push;

/**
 * One push message as the push vendors hand it over: what the notification shows (title,
 * content, ticker, large icon), its notification id, the link its tap opens, and the task code and
 * channel its click is reported with.
 */
public class PushCallback {

    private String title;
    private String pushContent;
    private String ticker;
    private String largeIconUrl;
    /** Notification id as text; a value that is not a number counts as 0. */
    private String notifyId;
    private String taskCode;
    /** The page the tap opens: a route link (…?cmd=KEY) or a web address. */
    private String link;
    /** The vendor channel the message came through. */
    private int channel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }

    public void setLargeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }
}
