package event;

/**
 * Posted on the event bus when the official-account pages must reload: creat says an account was
 * just created (the pages rebuild instead), needDelay that the server needs a moment before the
 * new content can be read back (e.g. right after publishing).
 */
public class DelayEvent {

    private boolean creat;
    private boolean needDelay;

    public boolean isCreat() {
        return creat;
    }

    public void setCreat(boolean creat) {
        this.creat = creat;
    }

    public boolean isNeedDelay() {
        return needDelay;
    }

    public void setNeedDelay(boolean needDelay) {
        this.needDelay = needDelay;
    }
}
