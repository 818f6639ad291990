/*
 * Contract for a platform TLS helper: check that it applies, configure an SSLSocket for a host and
 * protocols, then read the selected protocol.
 */
package app.net.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Platform-specific TLS configuration.
 */
public interface TlsPlatformAdapter {
    boolean isAvailable();

    boolean matchesSocket(SSLSocket sslSocket);

    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sslSocket);
}
