package cn.org.bjca.wsecx.soft.d;

import android.content.Context;

import cn.org.bjca.wsecx.soft.store.FileStore;

import java.util.Vector;

/**
 * Data files kept in "wsecx/data".
 */
public class a implements b {

    private final FileStore store;

    public a(Context context) {
        this.store = new FileStore(context, "data");
    }

    @Override
    public Vector<String> a() {
        return new Vector<>(store.list());
    }

    @Override
    public byte[] a(String name) {
        return store.read(name);
    }

    @Override
    public int a(String name, byte[] content) {
        return content != null && store.write(name, content) ? 1 : -1;
    }

    @Override
    public void b() {
        store.deleteAll();
    }

    @Override
    public int b(String name) {
        return store.delete(name) ? 1 : -1;
    }
}
