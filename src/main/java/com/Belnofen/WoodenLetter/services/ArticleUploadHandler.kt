package com.Belnofen.WoodenLetter.services

import okhttp3.FormBody
import okhttp3.Request

/**
 * Fills in a request builder; [mode] selects which request is built.
 */
class ArticleUploadHandler(@JvmField val mode: Int, @JvmField val num: String, @JvmField val content: String) : (Any?) -> Any? {
	/**
	 * A non-Request.Builder arg fails at the cast with ClassCastException in every branch.
	 */
	override fun invoke(arg: Any?): Any? {
		val builder = arg as Request.Builder
		when(mode) {
			// the ad position request: num is the position alias, content the provider
			0 -> UserRepositories.FetchAdPosInfoAction.configureRequest(num, content, builder)
			// the password sign-in: num is the account, content the password
			1 -> builder.url(ApiClient2.LOGIN_URL)
				.post(FormBody.Builder().add("account", num).add("password", content).build())
			// "num" carries num and "text" carries content
			2 -> builder.url("https://service.example/app/generate-article-abstract")
				.method("POST", FormBody.Builder().add("num", num).add("text", content).build())
			// Any other mode posts an image to the URL held in num; negative values land here too.
			else -> builder.url(num)
				.method("POST", FormBody.Builder().add("image", content).build())
		}
		return Unit
	}
}
