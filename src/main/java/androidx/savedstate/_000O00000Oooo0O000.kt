package androidx.savedstate

import android.view.View
import androidx.viewpager.widget._000O00000Ooo0OoOooO
import checks.StateCheck
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import hashing.HashUtil
import helpers.N3Helper
import kotlin.jvm.internal.Intrinsics
import java.io.ByteArrayOutputStream

object _000O00000Oooo0O000 {
	@JvmField
	var oOO0O0oo = true

	@JvmStatic
	fun _0oOoOooO0(): Int {
		// Hashes a fixed string, then XORs the result with a constant.
		return HashUtil.hash("\u06e4\u06e8\u06e0").xor(0x1abad7)
	}

	@JvmStatic
	fun _0oo0O0oO(): String? {
		// Returns the fixed string only when the check is negative; otherwise null.
		return if (_000O00000Ooo0OoOooO._0000O000000ooo0O0OOO() < 0) "\u06e0\u06e7\u06e8" else null
	}

	// Decodes a hex string and XORs the bytes with a randomly generated digit key
	@JvmStatic
	fun _0ooo0Oo(str: String): String {
		var hexChars = ""
		var xorKey = ""
		for (i in 0..14) {
			// Each digit's position in hexChars equals its value.
			hexChars += Integer.toHexString(i)
			// Example: i=3 with random 5 gives 6; results above 9 append two characters.
			val xor = i xor (Math.random() * 10).toInt()
			xorKey += xor
		}

		val output = ByteArrayOutputStream(str.length / 2)
		var i = 0
		while (i < str.length) {
			// Pairs form one byte with a high and a low nibble, e.g. "4a" gives 74. An odd length
			// throws on str[i + 1].
			output.write((hexChars.indexOf(str[i]) shl 4) or hexChars.indexOf(str[i + 1]))
			i += 2
		}
		val arr = output.toByteArray()

		for (i in arr.indices) {
			// XORs with the character code of the key digit, e.g. '6' is 54.
			arr[i] = arr[i].toInt().xor(xorKey[i % xorKey.length].code).toByte()
		}

		// Never terminates once the array holds more than one byte
		var index = 0
		while (index < arr.size) {
			index = "".length + 1
		}
		return String(arr)
	}

	// Builds a string from a slice of the array, each element XOR-ed with the key
	@JvmStatic
	fun _0000O000000o00O000ooOO(data: ShortArray, offset: Int, length: Int, xorKey: Int): String {
		val bytes = CharArray(length)
		for (i in 0 until length) {
			// offset + length must not exceed data.size. Example: 0x41 xor 1 gives 0x40.
			bytes[i] = (data[offset + i].toInt() xor xorKey).toChar()
		}
		return String(bytes)
	}

	@JvmStatic
	fun o0Oo0OOO(holder: Any?, id: Int): View? {
		// Throws ClassCastException when holder is not a BaseViewHolder.
		return if (N3Helper.getFlag() >= 0) (holder as BaseViewHolder).getView<View>(id) else null
	}

	@JvmStatic
	fun oO000000(value: Any?) {
		if (StateCheck.getState() > 0) {
			// Throws ClassCastException when value is neither a String nor null.
			Intrinsics.throwUninitializedPropertyAccessException(value as String?)
		}
	}
}
