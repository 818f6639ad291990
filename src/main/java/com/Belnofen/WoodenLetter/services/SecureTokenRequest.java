/*
 * Callback that fills an OkHttp Request.Builder by handing its six stored values to
 * CreateUserAction.Companion.buildCreateUserRequest, then returns Unit.
 */
package com.Belnofen.WoodenLetter.services;

public final class SecureTokenRequest implements kotlin.jvm.functions.Function1<Object, Object> {
	public final boolean secure;
	public final String host, path, method, header, token;

	public SecureTokenRequest(String host, String path, String method, String header, String token, boolean secure) {
		this.secure = secure;
		this.host = host;
		this.path = path;
		this.method = method;
		this.header = header;
		this.token = token;
	}

	@Override
	public final Object invoke(Object p1) {
		String tokenVal = token;
		// The argument must be an okhttp3.Request.Builder; anything else throws
		// ClassCastException.
		okhttp3.Request.Builder cont = (okhttp3.Request.Builder) p1;
		// Here secure is passed first, unlike the constructor, which takes it last.
		CreateUserAction.Companion.buildCreateUserRequest(secure, host, path, method, header, tokenVal, cont);
		return kotlin.Unit.INSTANCE;
	}
}
