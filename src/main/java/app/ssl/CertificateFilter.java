package app.ssl;

import java.security.cert.X509Certificate;

/**
 * Takes an X509 certificate and returns an X509 certificate for it.
 */
public interface CertificateFilter {
    X509Certificate processCertificate(X509Certificate certificate);
}
