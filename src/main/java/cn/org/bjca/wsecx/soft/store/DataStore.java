package cn.org.bjca.wsecx.soft.store;

import java.util.Vector;

/**
 * Named data files of the soft device.
 */
public interface DataStore {

    /**
     * Names of all files.
     */
    Vector<String> list();

    /**
     * Content of a file, or null.
     */
    byte[] read(String name);

    /**
     * Writes a file; 1 on success, -1 on failure.
     */
    int write(String name, byte[] content);

    /**
     * Deletes all files.
     */
    void deleteAll();

    /**
     * Deletes a file; 1 on success, -1 on failure.
     */
    int delete(String name);
}
