/*
 * Rewrites router paths by removing a leading cmd= prefix and trimming whitespace.
 */
package app.router;

import android.content.Context;
import android.text.TextUtils;

import com.quarinex.router.facade.service.PathReplaceService;

/**
 * 去掉路径开头的"cmd="前缀
 */
public class CmdPathReplaceService implements PathReplaceService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String forString(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        // The prefix check runs before trimming, so " cmd=a" gives "cmd=a", while "cmd= a" gives
        // "a".
        return (path.startsWith("cmd=") ? path.replaceFirst("cmd=", "") : path).trim();
    }
}
