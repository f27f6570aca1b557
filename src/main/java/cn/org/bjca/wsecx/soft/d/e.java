package cn.org.bjca.wsecx.soft.d;

import android.content.Context;

import cn.org.bjca.wsecx.soft.store.FileStore;

/**
 * Failed PIN counter kept in the file "wsecx/pin/count".
 */
public class e implements c_2 {

    private static final int MAX_TRIES = 10;
    private final FileStore store;

    public e(Context context) {
        this.store = new FileStore(context, "pin");
    }

    private int count() {
        byte[] data = store.read("count");
        return data == null || data.length == 0 ? 0 : data[0];
    }

    @Override
    public int a() {
        int count = Math.min(count() + 1, MAX_TRIES);
        a((byte) count);
        return count;
    }

    @Override
    public void a(byte count) {
        store.write("count", new byte[]{count});
    }

    @Override
    public boolean b() {
        return count() >= MAX_TRIES;
    }

    @Override
    public int c() {
        return MAX_TRIES - count();
    }

    @Override
    public void d() {
        store.delete("count");
    }
}
