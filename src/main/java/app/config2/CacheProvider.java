package app.config2;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * 提供缓存
 **/
public interface CacheProvider {

    /**
     * 返回缓存
     *
     * @return 返回的缓存数据Map
     */
    @NonNull
    Map<String, Object> provideCache();

}
