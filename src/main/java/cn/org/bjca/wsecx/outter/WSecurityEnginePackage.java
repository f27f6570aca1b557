/*
 * Keeps one process-wide instance that owns the soft device and hands out small views over it.
 * init creates the device, sets its environment and stores the instance; getConstainer then
 * returns it, and throws until init has succeeded. Each load method returns a new inner-class
 * object that forwards straight to the shared device, so the views hold no state of their own and
 * several can be used at once.
 */
package cn.org.bjca.wsecx.outter;

import android.content.Context;

import cn.org.bjca.wsecx.core.jni.JNISoftWirelessImpl;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;

/**
 * The wireless security engine as the SDK uses it: one container on the soft device
 * (JNISoftWirelessImpl), reached through its data, device PIN, key container and application
 * views. init must run before getConstainer.
 */
public class WSecurityEnginePackage {

    /**
     * Null until init succeeds; it is never reset once set.
     */
    private static WSecurityEnginePackage container;

    private final BJCAWirelessInterface device;
    private String containerName;

    private WSecurityEnginePackage(BJCAWirelessInterface device) {
        this.device = device;
    }

    /**
     * Synchronised so that concurrent first calls create only one device; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (container == null) {
            BJCAWirelessInterface device = new JNISoftWirelessImpl();
            try {
                // The application context is passed so that the device does not hold on to an
                // activity.
                device.setEnv(context.getApplicationContext());
            } catch (WSecurityEngineException e) {
                // A failed setEnv leaves container null, so a later init tries again with a new
                // device.
                throw new IllegalStateException(e);
            }
            container = new WSecurityEnginePackage(device);
        }
    }

    public static WSecurityEnginePackage getConstainer() {
        if (container == null) {
            throw new IllegalStateException("WSecurityEnginePackage.init has not been called");
        }
        return container;
    }

    public int login(String userPin) {
        return device.login(userPin);
    }

    /**
     * Name of the current container (the alias of the user who owns it).
     */
    public void setContainerName(String containerName) throws WSecurityEngineException {
        // Only stores the name; this body never throws the declared exception.
        this.containerName = containerName;
    }

    public DataInterface loadWSecXDataInterface() {
        return new DataInterface();
    }

    public DevicePinInterface loadWSecXDevicePinInterface() {
        return new DevicePinInterface();
    }

    public CertContainerInterface loadWSecXCertContainerInterface() {
        return new CertContainerInterface();
    }

    public AppInterface loadWSecXAppInterface() {
        return new AppInterface();
    }

    /**
     * Named data kept on the device.
     */
    public class DataInterface {
        public byte[] readData(String name) {
            return device.readFile(name);
        }

        /**
         * 1 on success, -1 on failure.
         */
        public int writeData(String name, byte[] data) throws WSecurityEngineException {
            return device.writeFile(name, data);
        }
    }

    /**
     * Device set-up with the user PIN.
     */
    public class DevicePinInterface {
        public int initDevice(String soPin, String adminPin, String userPin, int pinType) {
            // Arguments pass through in order, so soPin fills the device's soName parameter and
            // adminPin fills its userName.
            return device.initDevice(soPin, adminPin, userPin, pinType);
        }

        public int deleteContainer(String label) {
            return device.deleteContainer(label);
        }
    }

    /**
     * Key pairs in the containers.
     */
    public class CertContainerInterface {
        public int generateKeyPair(String label, int algType) throws WSecurityEngineException {
            return device.generateKeyPair(label, algType);
        }
    }

    /**
     * Application view: public keys as Base64.
     */
    public class AppInterface {
        /**
         * Null when the container has no key of this use.
         */
        public String getPubKey(String label, int keyType) {
            try {
                // The Base64 text uses NO_WRAP, so a key comes back on one line.
                return Base64.encode(device.exportPubKey(label, keyType));
            } catch (WSecurityEngineException e) {
                // Every engine error becomes null, so a missing key and a device failure look the
                // same to callers.
                return null;
            }
        }
    }
}
