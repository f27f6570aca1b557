package cn.org.bjca.wsecx.soft.d;

import android.content.Context;

import cn.org.bjca.wsecx.soft.store.FileStore;

import java.util.Arrays;

/**
 * User data slots kept as files "wsecx/user/slot&lt;n&gt;".
 */
public class f implements d {

    private final FileStore store;

    public f(Context context) {
        this.store = new FileStore(context, "user");
    }

    @Override
    public void a() {
        store.deleteAll();
    }

    @Override
    public String a(int slot) {
        byte[] data = b(slot);
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : data) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    @Override
    public boolean a(byte[] data, int slot) {
        byte[] stored = b(slot);
        return stored != null && Arrays.equals(stored, data);
    }

    @Override
    public byte[] b(int slot) {
        return store.read("slot" + slot);
    }

    @Override
    public void b(byte[] data, int slot) {
        store.write("slot" + slot, data);
    }
}
