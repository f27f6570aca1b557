package cn.org.bjca.wsecx.soft.core;

import cn.org.bjca.wsecx.core.crypto.params.RSAKeyParameters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads stored public keys into key parameters.
 */
public class KeyParamConvert {

    /**
     * RSA parameters of a public key stored as X.509 SubjectPublicKeyInfo.
     */
    public static RSAKeyParameters getRSAKeyParameters(ByteArrayInputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        try {
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(bos.toByteArray()));
            return new RSAKeyParameters(key.getModulus(), key.getPublicExponent());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
