package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

/**
 * Failed PIN counter kept in the file "wsecx/pin/count".
 */
public class FilePinCounter implements PinCounter {

    private static final int MAX_TRIES = 10;
    private final FileStore store;

    public FilePinCounter(Context context) {
        this.store = new FileStore(context, "pin");
    }

    private int count() {
        byte[] data = store.read("count");
        return data == null || data.length == 0 ? 0 : data[0];
    }

    @Override
    public int addFailure() {
        int count = Math.min(count() + 1, MAX_TRIES);
        setCount((byte) count);
        return count;
    }

    @Override
    public void setCount(byte count) {
        store.write("count", new byte[]{count});
    }

    @Override
    public boolean isLocked() {
        return count() >= MAX_TRIES;
    }

    @Override
    public int triesLeft() {
        return MAX_TRIES - count();
    }

    @Override
    public void clear() {
        store.delete("count");
    }
}
