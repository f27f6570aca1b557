package cn.org.bjca.wsecx.soft.a;

import java.util.HashMap;

/**
 * Store of the soft device's key containers, by label and key use.
 */
public interface b {

    /**
     * All containers by label.
     */
    HashMap<String, cn.org.bjca.wsecx.soft.b.b> a();

    /**
     * Deletes the containers of a label.
     */
    void a(String label);

    /**
     * Stores a container (its key use is read from the content) with an optional certificate.
     */
    boolean a(String label, byte[] content, byte[] cert);

    /**
     * The container of a label and key use, or null.
     */
    cn.org.bjca.wsecx.soft.b.b a(String label, int keyType);

    /**
     * Puts a certificate into an existing container.
     */
    boolean a(String label, int keyType, byte[] cert) throws java.io.IOException;

    /**
     * Deletes all containers.
     */
    void b();

    /**
     * Replaces the encrypted private key of a container.
     */
    boolean b(String label, int keyType, byte[] priKey) throws java.io.IOException;
}
