/*
 * Stores one Java-serialized object per cache entry. Write serializes the object into editor slot
 * 0 and commits, aborting on any failure. Read deserializes the first object from a stream.
 */
package cache.converter;

import com.quarinex.component.cache.cacher.library.DiskCache.CacheEditor;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableConverter implements CacheConverter<Serializable> {
    @Override
    public Serializable read(InputStream in) {
        if (in == null) {
            return null;
        }
        Serializable value = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(in);
            // Reads exactly one object. An IOException or ClassNotFoundException is caught below
            // and leaves value null as the result.
            value = (Serializable) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the stream it wraps.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    @Override
    public void write(CacheEditor editor, Serializable data) {
        if (editor == null) {
            return;
        }
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(editor.newOutputStream(0));
            oos.writeObject(data);
            oos.flush();
            // Commit runs only after the flush, so the serialized bytes reach the entry first. Any
            // exception, including one from commit itself, leads to abort.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                editor.abort();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
