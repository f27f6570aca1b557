package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Algorithms of the soft device on the platform's providers. Asymmetric types: 1 RSA 1024,
 * 3 RSA 2048 (2, SM2, is not available here). Symmetric types: 1 3DES, 2 AES; modes: 1 ECB,
 * otherwise CBC, both with PKCS#5 padding. Digest types: 1 SHA-1, 2 SHA-256.
 */
public class WSexAlgBuilder implements IWSexAlgBuilder {

    private final SecureRandom random = new SecureRandom();

    @Override
    public IWSexSymmAlg buildSymm(final int symType) throws WSecurityEngineException {
        final String alg;
        if (symType == 1) {
            alg = "DESede";
        } else if (symType == 2) {
            alg = "AES";
        } else {
            throw new WSecurityEngineException(1002, "no symmetric algorithm " + symType);
        }
        return new IWSexSymmAlg() {
            @Override
            public byte[] encrypt(byte[] plain, byte[] key, int symtype, int ctlMode, byte[] initVector)
                    throws WSecurityEngineException {
                return run(Cipher.ENCRYPT_MODE, alg, plain, key, ctlMode, initVector);
            }

            @Override
            public byte[] decrypt(byte[] cipher, byte[] key, int symtype, int ctlMode, byte[] initVector)
                    throws WSecurityEngineException {
                return run(Cipher.DECRYPT_MODE, alg, cipher, key, ctlMode, initVector);
            }
        };
    }

    private static byte[] run(int mode, String alg, byte[] data, byte[] key, int ctlMode, byte[] iv)
            throws WSecurityEngineException {
        try {
            boolean ecb = ctlMode == 1;
            Cipher cipher = Cipher.getInstance(alg + (ecb ? "/ECB/PKCS5Padding" : "/CBC/PKCS5Padding"));
            SecretKeySpec keySpec = new SecretKeySpec(key, alg);
            if (ecb) {
                cipher.init(mode, keySpec);
            } else {
                cipher.init(mode, keySpec, new IvParameterSpec(iv));
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new WSecurityEngineException(1018, e);
        }
    }

    @Override
    public IWSexAsymmAlg buildAsymm(int algType) throws WSecurityEngineException {
        if (algType == 1) {
            return new RsaAlg(1024);
        } else if (algType == 3) {
            return new RsaAlg(2048);
        }
        throw new WSecurityEngineException(1002, "没有匹配的非对称算法==" + algType);
    }

    @Override
    public IWSexAsymmAlg buildAsymm(byte[] cert) throws WSecurityEngineException {
        String keyAlg = certificate(cert).getPublicKey().getAlgorithm();
        if (!"RSA".equals(keyAlg)) {
            throw new WSecurityEngineException(1002, "没有匹配的非对称算法==" + keyAlg);
        }
        return new RsaAlg(2048);
    }

    @Override
    public IWSexDigest buildDigest(int digestType) {
        final String alg = digestType == 2 ? "SHA-256" : "SHA-1";
        return new IWSexDigest() {
            @Override
            public byte[] hash(byte[] data) {
                try {
                    return MessageDigest.getInstance(alg).digest(data);
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @Override
    public byte[] genRandomNum(int count) {
        byte[] data = new byte[count];
        random.nextBytes(data);
        return data;
    }

    @Override
    public boolean isCertSupported(byte[] cert) {
        try {
            return "RSA".equals(certificate(cert).getPublicKey().getAlgorithm());
        } catch (WSecurityEngineException e) {
            return false;
        }
    }

    static X509Certificate certificate(byte[] cert) throws WSecurityEngineException {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert));
        } catch (Exception e) {
            throw new WSecurityEngineException(1004, e);
        }
    }

    /**
     * RSA with PKCS#1 v1.5 padding.
     */
    static class RsaAlg implements IWSexAsymmAlg {
        private final int keySize;

        RsaAlg(int keySize) {
            this.keySize = keySize;
        }

        @Override
        public Hashtable<String, byte[]> generateKeyPairJNI() throws WSecurityEngineException {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(keySize);
                KeyPair keyPair = generator.generateKeyPair();
                Hashtable<String, byte[]> table = new Hashtable<>();
                table.put("PUBLICKEY", keyPair.getPublic().getEncoded());
                table.put("PRIVATEKEY", keyPair.getPrivate().getEncoded());
                return table;
            } catch (NoSuchAlgorithmException e) {
                throw new WSecurityEngineException(1002, e);
            }
        }

        @Override
        public byte[] encrypt(byte[] plain, byte[] cert) throws WSecurityEngineException {
            try {
                PublicKey publicKey = certificate(cert).getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                return cipher.doFinal(plain);
            } catch (GeneralSecurityException e) {
                throw new WSecurityEngineException(1018, e);
            }
        }

        @Override
        public byte[] getPubKeyByCert(byte[] cert) throws WSecurityEngineException {
            return certificate(cert).getPublicKey().getEncoded();
        }

        @Override
        public String getKeyAlg(byte[] cert) throws WSecurityEngineException {
            return certificate(cert).getPublicKey().getAlgorithm();
        }
    }
}
