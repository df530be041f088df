/*
 * Copies a cache entry's raw bytes out of an input stream, and writes a byte array into slot 0 of
 * an editor, committing on success and aborting on any failure.
 */
package cache.converter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteArrayConverter implements CacheConverter<byte[]> {
    @Override
    public byte[] read(InputStream in) {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // Reads in 256-byte chunks, so a 600-byte entry takes three reads of 256, 256 and 88
            // bytes before read returns -1.
            byte[] tmpData = new byte[256];
            int count;
            while ((count = in.read(tmpData)) != -1) {
                baos.write(tmpData, 0, count);
            }
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when reading throws an IOException, so null means either no stream or a
        // failed read.
        return null;
    }

    @Override
    public void write(CacheEditor editor, byte[] data) {
        if (editor == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = editor.newOutputStream(0);
            out.write(data);
            out.flush();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                editor.abort();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
