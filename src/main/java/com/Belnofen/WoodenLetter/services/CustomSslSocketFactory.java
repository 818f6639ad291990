/*
 * Each override forwards to the factory that HttpsURLConnection held when the instance was
 * created, so its cipher suites, sockets and handshakes are the platform default's.
 */
package com.Belnofen.WoodenLetter.services;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** The socket factory of the ad-position client: the platform's default TLS sockets. */
public final class CustomSslSocketFactory extends SSLSocketFactory {
    /**
     * Captured once per instance, so a later HttpsURLConnection.setDefaultSSLSocketFactory call
     * does not reach an instance that already exists.
     */
    private final SSLSocketFactory base = HttpsURLConnection.getDefaultSSLSocketFactory();

    @Override public String[] getDefaultCipherSuites() { return base.getDefaultCipherSuites(); }
    @Override public String[] getSupportedCipherSuites() { return base.getSupportedCipherSuites(); }
    /**
     * Layers TLS over the already connected socket s, for example a proxy tunnel; autoClose
     * decides whether closing the TLS socket also closes s.
     */
    @Override public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException { return base.createSocket(s, host, port, autoClose); }
    @Override public Socket createSocket(String host, int port) throws IOException { return base.createSocket(host, port); }
    @Override public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException { return base.createSocket(host, port, localHost, localPort); }
    @Override public Socket createSocket(InetAddress host, int port) throws IOException { return base.createSocket(host, port); }
    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException { return base.createSocket(address, port, localAddress, localPort); }
}
