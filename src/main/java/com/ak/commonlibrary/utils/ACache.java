/*
 * Persists Serializable objects with Java serialization, one file per key inside the ACache
 * subfolder of the context's cache directory. get returns one shared instance per directory path.
 * put writes or overwrites a key's file, and getAsObject reads it back. All I/O errors are printed
 * and swallowed, so callers only ever see null on failure.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：对象序列化后存到 缓存目录/ACache 下，以key的hashCode为文件名
 */
public class ACache {

    /**
     * Maps an absolute directory path to its instance. Access is guarded by synchronizing on the
     * map itself.
     */
    private static final Map<String, ACache> mInstanceMap = new HashMap<>();

    private final File cacheDir;

    public static ACache get(Context ctx) {
        File f = new File(ctx.getCacheDir(), "ACache");
        synchronized (mInstanceMap) {
            // The lookup key is the absolute path, so repeated calls with any Context of the same
            // app share one instance.
            ACache manager = mInstanceMap.get(f.getAbsolutePath());
            if (manager == null) {
                manager = new ACache(f);
                mInstanceMap.put(f.getAbsolutePath(), manager);
            }
            return manager;
        }
    }

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    private File newFile(String key) {
        // The directory is re-created here as well, in case it was deleted after construction.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The file name is the decimal hashCode of the key. For example, a key whose hash is
        // -12345 is stored in the file "-12345".
        return new File(cacheDir, key.hashCode() + "");
    }

    /**
     * 保存 Serializable 数据
     */
    public void put(String key, Serializable value) {
        ObjectOutputStream oos = null;
        try {
            // FileOutputStream truncates any existing file, so a second put with the same key
            // replaces the first value.
            oos = new ObjectOutputStream(new FileOutputStream(newFile(key)));
            oos.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取 Serializable 数据，没有时返回 null
     */
    public Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new FileInputStream(file));
            // Returns the deserialized object as Object, so the caller must cast it. A missing
            // file or any read error gives null.
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
