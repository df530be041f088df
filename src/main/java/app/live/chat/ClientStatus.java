package app.live.chat;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 客户端在线状态
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ClientStatus.STATUS_OFFLINE,
        ClientStatus.STATUS_ONLINE,
        ClientStatus.STATUS_BUSY
})
public @interface ClientStatus {
    /**
     * 不在线
     */
    int STATUS_OFFLINE = 0;
    /**
     * 在线(未接单)
     */
    int STATUS_ONLINE = 1;
    /**
     * 接单中
     */
    int STATUS_BUSY = 2;
}
