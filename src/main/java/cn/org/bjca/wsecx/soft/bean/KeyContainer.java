package cn.org.bjca.wsecx.soft.bean;

/**
 * A stored key container: its label, key use and stored content (see CertKeyBuild).
 */
public class KeyContainer {
    private final String label;
    private final int keyUse;
    private final byte[] content;

    public KeyContainer(String label, int keyUse, byte[] content) {
        this.label = label;
        this.keyUse = keyUse;
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public int getKeyUse() {
        return keyUse;
    }

    public byte[] getContent() {
        return content;
    }
}
