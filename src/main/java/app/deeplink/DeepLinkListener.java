package app.deeplink;

import androidx.annotation.Nullable;

import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;

import app.link.LinkCallback;

/**
 * All three arguments may be null, so implementations must check each one before use.
 */
public interface DeepLinkListener {

    /**
     * 灵动加载入口
     * @param universalObject 主体数据
     * @param linkProperties  辅助数据
     * @param linkCallback    加载回调
     */
    void onDeepLink(@Nullable LMUniversalObject universalObject, @Nullable LinkProperties linkProperties, @Nullable LinkCallback linkCallback);
}
