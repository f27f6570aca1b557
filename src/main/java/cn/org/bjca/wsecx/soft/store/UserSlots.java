package cn.org.bjca.wsecx.soft.store;

/**
 * User data slots of the soft device: 1 the PIN check record, 2 and 3 the admin and SO name
 * digests.
 */
public interface UserSlots {

    /**
     * Clears all slots.
     */
    void clear();

    /**
     * The slot's data as hex, or null when the slot is empty.
     */
    String readHex(int slot);

    /**
     * True when the slot holds exactly this data.
     */
    boolean matches(byte[] data, int slot);

    byte[] read(int slot);

    void write(byte[] data, int slot);
}
