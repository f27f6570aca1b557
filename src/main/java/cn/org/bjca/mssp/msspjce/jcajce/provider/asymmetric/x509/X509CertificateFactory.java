package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.x509;

import java.io.InputStream;
import java.security.cert.CRL;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateFactorySpi;
import java.util.Collection;

/**
 * X.509 certificate factory of the MSSP provider; parsing is done by the platform's X.509
 * factory (an SM2 key that the platform cannot read stays available in its X.509 encoding).
 */
public class X509CertificateFactory extends CertificateFactorySpi {

    private static CertificateFactory platform() throws CertificateException {
        return CertificateFactory.getInstance("X.509");
    }

    @Override
    public Certificate engineGenerateCertificate(InputStream inStream) throws CertificateException {
        return platform().generateCertificate(inStream);
    }

    @Override
    public Collection<? extends Certificate> engineGenerateCertificates(InputStream inStream) throws CertificateException {
        return platform().generateCertificates(inStream);
    }

    @Override
    public CRL engineGenerateCRL(InputStream inStream) throws CRLException {
        try {
            return platform().generateCRL(inStream);
        } catch (CertificateException e) {
            throw new CRLException(e);
        }
    }

    @Override
    public Collection<? extends CRL> engineGenerateCRLs(InputStream inStream) throws CRLException {
        try {
            return platform().generateCRLs(inStream);
        } catch (CertificateException e) {
            throw new CRLException(e);
        }
    }
}
