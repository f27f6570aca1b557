package cn.org.bjca.wsecx.soft.build.sign;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Signature checks on the platform's providers: RSA with signature algorithm 1 SHA-1, otherwise
 * SHA-256.
 */
public class WSexSignBuilder implements IWSexSignBuilder {

    @Override
    public IWSexSign buildSign(final String keyAlg, int signAlg) throws WSecurityEngineException {
        if (!"RSA".equalsIgnoreCase(keyAlg)) {
            throw new WSecurityEngineException(1002, "no signature algorithm for " + keyAlg);
        }
        final String alg = signAlg == 1 ? "SHA1withRSA" : "SHA256withRSA";
        return new IWSexSign() {
            @Override
            public boolean verify(byte[] orignData, byte[] signData, byte[] pubKey, boolean hasCert)
                    throws WSecurityEngineException {
                try {
                    PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pubKey));
                    Signature signature = Signature.getInstance(alg);
                    signature.initVerify(publicKey);
                    signature.update(orignData);
                    return signature.verify(signData);
                } catch (GeneralSecurityException e) {
                    throw new WSecurityEngineException(1027, e);
                }
            }
        };
    }
}
