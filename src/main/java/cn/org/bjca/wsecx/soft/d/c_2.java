package cn.org.bjca.wsecx.soft.d;

/**
 * Failed PIN counter of the soft device; ten failures lock it.
 */
public interface c_2 {

    /**
     * Counts one more failure and returns the failure count.
     */
    int a();

    /**
     * Sets the failure count.
     */
    void a(byte count);

    /**
     * True when the device is locked.
     */
    boolean b() throws Exception;

    /**
     * Tries left before the device locks.
     */
    int c();

    /**
     * Clears the counter.
     */
    void d();
}
