package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

import java.util.Arrays;

/**
 * User data slots kept as files "wsecx/user/slot&lt;n&gt;".
 */
public class FileUserSlots implements UserSlots {

    private final FileStore store;

    public FileUserSlots(Context context) {
        this.store = new FileStore(context, "user");
    }

    @Override
    public void clear() {
        store.deleteAll();
    }

    @Override
    public String readHex(int slot) {
        byte[] data = read(slot);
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
    public boolean matches(byte[] data, int slot) {
        byte[] stored = read(slot);
        return stored != null && Arrays.equals(stored, data);
    }

    @Override
    public byte[] read(int slot) {
        return store.read("slot" + slot);
    }

    @Override
    public void write(byte[] data, int slot) {
        store.write("slot" + slot, data);
    }
}
