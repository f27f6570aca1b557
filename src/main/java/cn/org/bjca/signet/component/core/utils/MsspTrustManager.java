/*
 * Validates a server's TLS certificate chain with the PKIX algorithm against Base64-encoded
 * certificates handed to the constructor. Each of those certificates is decoded and tried alone as
 * the only trust anchor, with revocation checking off. A null or empty chain, or an empty
 * authType, raises IllegalArgumentException. A chain that fails against every anchor raises
 * CertificateException.
 */
package cn.org.bjca.signet.component.core.utils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

class MsspTrustManager implements X509TrustManager {
	/**
	 * Stored as given; each entry is decoded again on every server check rather than once up
	 * front.
	 */
	private final String[] cert;
	public MsspTrustManager(String[] cert) {
		this.cert = cert;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

	}

	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
		if (certs == null || certs.length == 0 || StringUtil.isEmpty(authType)) {
			throw new IllegalArgumentException("服务器返回参数异常");
		}

		// This factory parses each pinned certificate; decode or parse errors for one entry fall
		// into the catch and the loop moves on to the next.
		CertificateFactory instance = CertificateFactory.getInstance("X.509");
		boolean trusted = false;

		// The chain is trusted as soon as it validates against any one of the pinned certificates
		for(int i = 0;i<cert.length;i++){
			try {
				X509Certificate instance1 =( X509Certificate)instance.generateCertificate(new ByteArrayInputStream(StringUtil.base64Decode(cert[i])));
				Set<TrustAnchor> trustAnchors = new HashSet<>();
				trustAnchors.add(new TrustAnchor(instance1, null));
				PKIXParameters params = new PKIXParameters(trustAnchors);
				// Without revocation checking no CRL or OCSP lookup is made, but signatures and
				// validity dates along the path are still checked.
				params.setRevocationEnabled(false);
				List<X509Certificate> lists = new ArrayList<>();
				// Copied in the order received, leaf first, because a CertPath lists the target
				// certificate first and works toward the anchor.
				for(int j = 0;j<certs.length;j++){
					lists.add(certs[j]);
				}
				CertPath generateCertPath = CertificateFactory.getInstance("X.509").generateCertPath(lists);
				CertPathValidator instance2 = CertPathValidator.getInstance("PKIX");
				instance2.validate(generateCertPath, params);
				// The flag is local to this call; each loop pass
				// resets it on failure.
				trusted = true;
				break;
			} catch (Exception e) {
				e.printStackTrace();
				trusted = false;
			}
		}

		// An empty cert array leaves trusted false, so the chain is then rejected.
		if(!trusted){
			throw new CertificateException("服务器证书链验证失败");
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
