/*
 * Callback that passes its stored host, path, method and body, plus the cast argument, to
 * UserApi.LoginByViaOauthCoroutine.invokeBuildLoginRequest and returns that result.
 */
package com.Belnofen.WoodenLetter.services;

public final class TokenRequest implements o0O0o00.o00oO0o_2 {
	public final String host;
	public final boolean secure;
	public final String path, method, body;

	public TokenRequest(String host, String path, String method, String body, boolean secure) {
		this.host = host;
		this.secure = secure;
		this.path = path;
		this.method = method;
		this.body = body;
	}

	@Override
	public final Object invoke(Object p1) {
		String bodyVal = body;
		okhttp3.o000OOo_2 cont = (okhttp3.o000OOo_2) p1;
		// Here secure is passed second, not last as in the constructor.
		return UserApi.LoginByViaOauthCoroutine.invokeBuildLoginRequest(
			host, secure, path, method, bodyVal, cont);
	}
}
