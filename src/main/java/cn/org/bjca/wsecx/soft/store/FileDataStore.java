package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

import java.util.Vector;

/**
 * Data files kept in "wsecx/data".
 */
public class FileDataStore implements DataStore {

    private final FileStore store;

    public FileDataStore(Context context) {
        this.store = new FileStore(context, "data");
    }

    @Override
    public Vector<String> list() {
        return new Vector<>(store.list());
    }

    @Override
    public byte[] read(String name) {
        return store.read(name);
    }

    @Override
    public int write(String name, byte[] content) {
        return content != null && store.write(name, content) ? 1 : -1;
    }

    @Override
    public void deleteAll() {
        store.deleteAll();
    }

    @Override
    public int delete(String name) {
        return store.delete(name) ? 1 : -1;
    }
}
