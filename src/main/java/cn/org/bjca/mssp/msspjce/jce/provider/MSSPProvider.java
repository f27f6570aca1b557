/*
 * Registers the SDK's JCA provider under the name "MSSP". Once it is installed, Cipher lookups for
 * SM4 and CertificateFactory lookups for X.509 resolve to the SDK's own classes, which are named
 * here as strings.
 */
package cn.org.bjca.mssp.msspjce.jce.provider;

import java.security.Provider;

/**
 * The SDK's security provider "MSSP": the SM4 cipher (SM4/CBC/PKCS5Padding) and an X.509
 * certificate factory.
 */
public class MSSPProvider extends Provider {

    public MSSPProvider() {
        super("MSSP", 1.0, "MSSP provider (SM4, X.509)");
        put("Cipher.SM4", "cn.org.bjca.mssp.msspjce.jcajce.provider.symmetric.SM4Cipher");
        put("Cipher.SM4/CBC/PKCS5Padding", "cn.org.bjca.mssp.msspjce.jcajce.provider.symmetric.SM4Cipher");
        put("CertificateFactory.X.509", "cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.x509.X509CertificateFactory");
        // Lets a request for "X509" reach the same factory as "X.509".
        put("Alg.Alias.CertificateFactory.X509", "X.509");
    }
}
