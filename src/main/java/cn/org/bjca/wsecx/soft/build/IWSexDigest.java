package cn.org.bjca.wsecx.soft.build;

/**
 * Digest algorithm of the soft device.
 */
public interface IWSexDigest {
    byte[] hash(byte[] data);
}
