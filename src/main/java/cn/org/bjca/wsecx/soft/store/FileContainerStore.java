package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.bean.CertKeyBuild;
import cn.org.bjca.wsecx.soft.bean.KeyContainer;

import java.io.IOException;
import java.util.HashMap;

/**
 * Key containers kept as files in the app's private folder "wsecx/cert", one file per label and
 * key use ("label_keyUse").
 */
public class FileContainerStore implements ContainerStore {

    private final FileStore store;

    public FileContainerStore(Context context) {
        this.store = new FileStore(context, "cert");
    }

    private static String name(String label, int keyType) {
        return label + "_" + keyType;
    }

    @Override
    public HashMap<String, KeyContainer> list() {
        HashMap<String, KeyContainer> map = new HashMap<>();
        for (String file : store.list()) {
            int split = file.lastIndexOf('_');
            if (split <= 0) {
                continue;
            }
            String label = file.substring(0, split);
            int keyType = Integer.parseInt(file.substring(split + 1));
            if (!map.containsKey(label) || keyType == 2) {
                map.put(label, new KeyContainer(label, keyType, store.read(file)));
            }
        }
        return map;
    }

    @Override
    public void delete(String label) {
        store.delete(name(label, 1));
        store.delete(name(label, 2));
    }

    @Override
    public boolean save(String label, byte[] content, byte[] cert) {
        try {
            CertKey certKey = CertKeyBuild.getCert(content);
            if (cert != null) {
                certKey.setCert(cert);
            }
            return store.write(name(label, certKey.getKeyUse()), CertKeyBuild.getByteCert(certKey));
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public KeyContainer get(String label, int keyType) {
        byte[] content = store.read(name(label, keyType));
        return content == null ? null : new KeyContainer(label, keyType, content);
    }

    @Override
    public boolean setCert(String label, int keyType, byte[] cert) throws IOException {
        byte[] content = store.read(name(label, keyType));
        if (content == null) {
            return false;
        }
        CertKey certKey = CertKeyBuild.getCert(content);
        certKey.setCert(cert);
        return store.write(name(label, keyType), CertKeyBuild.getByteCert(certKey));
    }

    @Override
    public void deleteAll() {
        store.deleteAll();
    }

    @Override
    public boolean setPriKey(String label, int keyType, byte[] priKey) throws IOException {
        byte[] content = store.read(name(label, keyType));
        if (content == null) {
            return false;
        }
        CertKey certKey = CertKeyBuild.getCert(content);
        certKey.setPriKey(priKey);
        return store.write(name(label, keyType), CertKeyBuild.getByteCert(certKey));
    }
}
