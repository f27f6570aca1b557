package cn.org.bjca.wsecx.soft.b;

/**
 * A stored key container: its label, key use and stored content (see CertKeyBuild).
 */
public class b {
    private final String a;
    private final int b;
    private final byte[] c;

    public b(String label, int keyType, byte[] content) {
        this.a = label;
        this.b = keyType;
        this.c = content;
    }

    public String a() {
        return a;
    }

    public int b() {
        return b;
    }

    public byte[] c() {
        return c;
    }
}
