package com.Belnofen.WoodenLetter.services

import okhttp3.OooO0O0_2
import okhttp3.Oooo0_2
import okhttp3.o000OOo_2

/**
 * Fills in a request builder; [mode] selects which request is built.
 */
class ArticleUploadHandler(@JvmField val mode: Int, @JvmField val num: String, @JvmField val content: String) : CallbackHolder.Callback {
	/**
	 * A non-o000OOo_2 arg fails at the cast with ClassCastException in every branch. Modes 0 and 1
	 * return whatever their delegate returns; every other mode returns ResultCodes.Done.INSTANCE.
	 */
	override fun invoke(arg: Any?): Any? {
		return when(mode) {
			0 -> {
				val builder:o000OOo_2 = arg as o000OOo_2
				FetchAdPosInfoAction.buildApiRequestBuilder(num, content, builder)
			}
			1 -> {
				val builder:o000OOo_2 = arg as o000OOo_2
				LoginByPasswordSuspend.lambda_buildFormBody_4(num, content, builder)
			}
			2 -> {
				val builder:o000OOo_2 = arg as o000OOo_2
				builder.OooO0oO("https://service.example/app/generate-article-abstract")
				// The two lists run in parallel. Each name is added just before its value, so
				// index i in one pairs with index i in the other, giving "num" with num and "text"
				// with content.
				val encodedName:ArrayList<String> = (ArrayList())
				val encodedValue:ArrayList<String> = (ArrayList())
				val param2Encoded:String = OooO0O0_2.OooO0Oo(0, 0, 91, "num", " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedName.add(param2Encoded)
				val param3:String = num
				val param3Encoded:String = OooO0O0_2.OooO0Oo(0, 0, 91, param3, " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedValue.add(param3Encoded)
				val param2 = "text"
				val param2EncodedTail:String = OooO0O0_2.OooO0Oo(0, 0, 91, param2, " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedName.add(param2EncodedTail)
				val param4 = content
				val param4Encoded:String = OooO0O0_2.OooO0Oo(0, 0, 91, param4, " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedValue.add(param4Encoded)
				val body = Oooo0_2(encodedName, encodedValue)
				val method = "POST"
				builder.OooO0o0(method, body)
				ResultCodes.Done.INSTANCE
			}
			else -> {
				// Any other mode posts an image to the URL held in num
				val builder:o000OOo_2 = arg as o000OOo_2
				// Every mode except 0, 1 and 2 lands here, negative values included.
				builder.OooO0oO(num)
				val encodedName:ArrayList<String> = (ArrayList())
				val encodedValue:ArrayList<String> = (ArrayList())
				val param2 = "image"
				val param2Encoded:String = OooO0O0_2.OooO0Oo(0, 0, 91, param2, " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedName.add(param2Encoded)
				val param3 = content
				val param3Encoded:String = OooO0O0_2.OooO0Oo(0, 0, 91, param3, " \"\':;<=>@[]^`{}|/\\?#&!$(),~")
				encodedValue.add(param3Encoded)
				val body = Oooo0_2(encodedName, encodedValue)
				val method = "POST"
				builder.OooO0o0(method, body)
				ResultCodes.Done.INSTANCE
			}
		}
	}
}
