package cn.org.bjca.wsecx.soft.d;

/**
 * User data slots of the soft device: 1 the PIN check record, 2 and 3 the admin and SO name
 * digests.
 */
public interface d {

    /**
     * Clears all slots.
     */
    void a();

    /**
     * The slot's data as hex, or null when the slot is empty.
     */
    String a(int slot);

    /**
     * True when the slot holds exactly this data.
     */
    boolean a(byte[] data, int slot);

    byte[] b(int slot);

    void b(byte[] data, int slot);
}
