/*
 * Stores text in cache entries. Read decodes a whole stream as UTF-8 through a helper. Write sends
 * the string through a buffered writer into editor slot 0, committing on success and aborting on
 * failure.
 */
package cache.converter;

import com.quarinex.component.cache.cacher.CacheUtils;
import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class StringConverter implements CacheConverter<String> {
    @Override
    public String read(InputStream in) {
        if (in == null) {
            return null;
        }
        String content = null;
        try {
            // On IOException, content stays null and the stream is closed before returning.
            content = CacheUtils.readString(new InputStreamReader(in, CacheUtils.UTF8));
        } catch (IOException e) {
            e.printStackTrace();
            try {
                in.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return content;
    }

    @Override
    public void write(CacheEditor editor, String data) {
        if (editor == null) {
            return;
        }
        BufferedWriter writer = null;
        try {
            // Closing this writer in the finally block also closes the editor's output stream that
            // it wraps.
            writer = new BufferedWriter(new OutputStreamWriter(editor.newOutputStream(0)));
            writer.write(data);
            // buffered text must reach the entry before it is committed
            writer.flush();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Abort also runs when commit itself throws, not only when writing fails.
                editor.abort();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
