package com.Belnofen.WoodenLetter.services;

public final class SecureTokenRequest implements o0O0o00.o00oO0o_2 {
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
		okhttp3.o000OOo_2 cont = (okhttp3.o000OOo_2) p1;
		return UserApi.CreateUserAction.buildCreateUserRequest(secure, host, path, method, header, tokenVal, cont);
	}
}
