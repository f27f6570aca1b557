package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Files of the soft device in the app's private folder "wsecx/&lt;area&gt;".
 */
public class FileStore {

    private final File dir;

    public FileStore(Context context, String area) {
        this.dir = new File(new File(context.getFilesDir(), "wsecx"), area);
    }

    public synchronized byte[] read(String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized boolean write(String name, byte[] data) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean delete(String name) {
        return new File(dir, name).delete();
    }

    public synchronized List<String> list() {
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                names.add(f);
            }
        }
        return names;
    }

    public synchronized void deleteAll() {
        for (String name : list()) {
            delete(name);
        }
    }
}
