package cn.org.bjca.wsecx.soft.store;

/**
 * Failed PIN counter of the soft device; ten failures lock it.
 */
public interface PinCounter {

    /**
     * Counts one more failure and returns the failure count.
     */
    int addFailure();

    /**
     * Sets the failure count.
     */
    void setCount(byte count);

    /**
     * True when the device is locked.
     */
    boolean isLocked() throws Exception;

    /**
     * Tries left before the device locks.
     */
    int triesLeft();

    /**
     * Clears the counter.
     */
    void clear();
}
