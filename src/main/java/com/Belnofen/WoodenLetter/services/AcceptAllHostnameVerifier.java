/*
 * Delegates each hostname check to HttpsURLConnection's default verifier, looked up per call so
 * later changes to that default take effect.
 */
package com.Belnofen.WoodenLetter.services;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
