package cn.org.bjca.wsecx.soft.store;

import cn.org.bjca.wsecx.soft.bean.KeyContainer;

import java.util.HashMap;

/**
 * Store of the soft device's key containers, by label and key use.
 */
public interface ContainerStore {

    /**
     * All containers by label.
     */
    HashMap<String, KeyContainer> list();

    /**
     * Deletes the containers of a label.
     */
    void delete(String label);

    /**
     * Stores a container (its key use is read from the content) with an optional certificate.
     */
    boolean save(String label, byte[] content, byte[] cert);

    /**
     * The container of a label and key use, or null.
     */
    KeyContainer get(String label, int keyType);

    /**
     * Puts a certificate into an existing container.
     */
    boolean setCert(String label, int keyType, byte[] cert) throws java.io.IOException;

    /**
     * Deletes all containers.
     */
    void deleteAll();

    /**
     * Replaces the encrypted private key of a container.
     */
    boolean setPriKey(String label, int keyType, byte[] priKey) throws java.io.IOException;
}
