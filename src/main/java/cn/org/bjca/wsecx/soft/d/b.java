package cn.org.bjca.wsecx.soft.d;

import java.util.Vector;

/**
 * Named data files of the soft device.
 */
public interface b {

    /**
     * Names of all files.
     */
    Vector<String> a();

    /**
     * Content of a file, or null.
     */
    byte[] a(String name);

    /**
     * Writes a file; 1 on success, -1 on failure.
     */
    int a(String name, byte[] content);

    /**
     * Deletes all files.
     */
    void b();

    /**
     * Deletes a file; 1 on success, -1 on failure.
     */
    int b(String name);
}
