/*
 * Converts between byte arrays and standard Base64 text using the '+' and '/' alphabet with '='
 * padding. The static block fills both lookup tables once at class load, and encode, decode and
 * isBase64Char all read them. encode packs each 3 input bytes into four 6-bit table indices and
 * pads a 1- or 2-byte tail. decode first drops spaces, CR, LF and tabs, then requires a multiple
 * of 4 characters. It decodes all groups but the last in a loop and handles the padded last group
 * separately. It returns null for malformed input rather than throwing.
 */
package codec.base64;

public abstract class Base64Codec {
    /**
     * Base64 字符编码表（索引范围 0–63）
     */
    public static final char ENCODE_TABLE[] = new char[64];
    /**
     * Base64 字符解码表（0–127 的 ASCII 码点 → 6-bit 值），无效字符为 -1
     */
    public static final byte DECODE_TABLE[] = new byte[128];

    static {
        // 将解码表全部初始化为无效字符标记 -1
        for (int blob = 0; blob < 128; blob++) {
            DECODE_TABLE[blob] = -1;
        }

        int i;
        int j;

        // 'A'–'Z' → 0–25
        for (i = 90; i >= 65; i--) {
            // Offsets are chosen so each range lands on its 6-bit value, e.g. 'A' (65) - 65 = 0
            // and 'Z' (90) - 65 = 25.
            DECODE_TABLE[i] = (byte) (i - 65);
        }

        // 'a'–'z' → 26–51
        for (i = 122; i >= 97; i--) {
            // 'a' is 97, so 97 - 71 = 26 continues right after 'Z'.
            DECODE_TABLE[i] = (byte) (i - 71);
        }

        // '0'–'9' → 52–61
        for (i = 57; i >= 48; i--) {
            // '0' is 48, so 48 + 4 = 52 and '9' (57) + 4 = 61.
            DECODE_TABLE[i] = (byte) (i + 4);
        }

        DECODE_TABLE[43] = 62;  // '+' → 62
        DECODE_TABLE[47] = 63;  // '/' → 63

        // Builds the inverse of DECODE_TABLE, so ENCODE_TABLE[DECODE_TABLE[c]] == c for every
        // valid character c.
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Chars at or above 128 are rejected before indexing, so the 128-entry table is never overrun;
     * '=' maps to -1 and so returns false.
     */
    public static boolean isBase64Char(char blob) {
        return blob < '\u0080' && DECODE_TABLE[blob] != -1;
    }

    /**
     * Null input yields null and an empty array yields ""; otherwise the output is always a
     * multiple of 4 characters.
     */
    public static String encode(byte[] n) {
        if (n == null) {
            return null;
        }

        // The remainder is 0, 8 or 16 bits, meaning 0, 1 or 2 leftover bytes; e.g. 4 bytes give 32
        // bits, one full group and 8 leftover bits.
        int totalBits = n.length * 8;

        if (totalBits == 0) {
            return "";
        }

        // 剩余位数 = 总位数 % 24
        int padBits = totalBits % 24;

        // 完整 24-bit 组的数量（每组输出 4 个 Base64 字符）
        int numGroups = totalBits / 24;

        // 最后不完整组额外加 1
        char outputChars[] = new char[(padBits != 0 ? numGroups + 1 : numGroups) * 4];

        int groupIdx = 0;
        int srcIdx = 0;
        int dstIdx = 0;

        // 处理字节长度为 3 的整数倍的主体部分
        for (; groupIdx < numGroups; groupIdx++) {
            // 读取 3 个连续字节，输出 4 个 Base64 字符
            byte i1 = n[srcIdx++];   // 第 1 字节
            byte i2 = n[srcIdx++];   // 第 2 字节
            byte i3 = n[srcIdx++];   // 第 3 字节

            byte l1 = (byte) (i2 & 0x0f);                    // i2 低 4 位（无符号）
            byte l2 = (byte) (i1 & 0x03);                    // i1 低 2 位（无符号）
            // Java bytes are signed, so a plain >> sign-extends negative values; XOR with 0xc0
            // clears the two copied sign bits, e.g. 0xFF gives -1 >> 2 = 0xFFFFFFFF, then ^0xc0
            // and the byte cast give 0x3F = 63.
            byte h2 = (byte) ((i1 & ~0x7f) == 0 ? i1 >> 2 : (i1 >> 2) ^ 0xc0); // i1 高 6 位无符号
            byte h3 = (byte) ((i2 & ~0x7f) == 0 ? i2 >> 4 : (i2 >> 4) ^ 0xf0); // i2 高 4 位无符号
            byte l3 = (byte) ((i3 & ~0x7f) == 0 ? i3 >> 6 : (i3 >> 6) ^ 0xfc); // i3 高 2 位无符号

            // Worked example "Man" (77, 97, 110): h2 = 19 'T', h3|l2<<4 = 6|16 = 22 'W', l1<<2|l3
            // = 4|1 = 5 'F', 110 & 0x3f = 46 'u', giving "TWFu".
            outputChars[dstIdx++] = ENCODE_TABLE[h2];
            // 将 l2 左移 4 位，与 h3 合并
            outputChars[dstIdx++] = ENCODE_TABLE[h3 | (l2 << 4)];
            // 将 l1 左移 2 位，与 l3 合并
            outputChars[dstIdx++] = ENCODE_TABLE[(l1 << 2) | l3];
            // i3 低 6 位直接查表
            outputChars[dstIdx++] = ENCODE_TABLE[i3 & 0x3f];
        }

        // 处理不足 3 字节的尾部
        if (padBits == 8) {
            // 只剩 1 字节：输出 2 个有效字符 + "=="
            byte i1 = n[srcIdx];
            byte l1 = (byte) (i1 & 0x03);           // i1 低 2位
            byte h1 = (byte) ((i1 & ~0x7f) == 0 ? i1 >> 2 : (i1 >> 2) ^ 0xc0); // 高 6 位
            outputChars[dstIdx++] = ENCODE_TABLE[h1];
            // The low 2 bits move to the top of a 6-bit index and the rest stays zero; e.g. 'M'
            // (77) gives h1 = 19 and l1<<4 = 16, producing "TQ==".
            outputChars[dstIdx++] = ENCODE_TABLE[l1 << 4];   // l1 左移 4 位
            outputChars[dstIdx++] = '=';
            outputChars[dstIdx++] = '=';
        } else if (padBits == 16) {
            // 剩 2 字节：输出 3 个有效字符 + "="
            byte i1 = n[srcIdx++];
            byte i2 = n[srcIdx];
            byte l1 = (byte) (i2 & 0x0f);           // i2 低 4 位
            byte l2 = (byte) (i1 & 0x03);           // i1 低 2 位
            byte h1 = (byte) ((i1 & ~0x7f) == 0 ? i1 >> 2 : (i1 >> 2) ^ 0xc0);
            byte h2 = (byte) ((i2 & ~0x7f) == 0 ? i2 >> 4 : (i2 >> 4) ^ 0xf0);
            outputChars[dstIdx++] = ENCODE_TABLE[h1];
            outputChars[dstIdx++] = ENCODE_TABLE[h2 | (l2 << 4)];
            // The last 4 bits of the second byte fill the top of the third index and its lowest 2
            // bits are zero, so 18 bits yield 3 characters plus one '='.
            outputChars[dstIdx++] = ENCODE_TABLE[l1 << 2];
            outputChars[dstIdx] = '=';
        }

        return new String(outputChars);
    }

    /**
     * Returns null when the filtered length is not a multiple of 4 or any non-padding character is
     * invalid; whitespace-only input returns an empty array.
     */
    public static byte[] decode(String n) {
        if (n == null) {
            return null;
        }

        // 剔除空白字符（空格/CR/LF/制表符）
        char chars[] = n.toCharArray();
        // Filters in place: kept characters are compacted to the front of chars, and only the
        // first len entries are used afterwards.
        int len = 0; // 过滤后保留的字符数
        if (chars != null) {
            for (char p : chars) {
                if (p != ' ' && p != '\r' && p != '\n' && p != '\t') {
                    chars[len++] = p;
                }
            }
        }
        // 过滤后的长度必须是 4 的整数倍
        if (len % 4 != 0) {
            return null;
        }

        // e.g. "TWFu TWE=" filters to 8 chars, giving 2 groups, one decoded in the loop and one as
        // the final padded group.
        int numGroups = len / 4;

        // 过滤后为空输入
        if (numGroups == 0) {
            return new byte[0];
        }

        // 结果数组，每组最多对应 3 个字节
        byte array[] = new byte[numGroups * 3];

        // After the loop groupIdx is numGroups - 1 and dstIdx is groupIdx * 3, which the
        // final-group code relies on.
        int groupIdx = 0;
        int srcIdx = 0;
        int dstIdx = 0;

        // 除最后一组外，逐组解码，每组 4 个字符 → 3 个字节
        for (; groupIdx < numGroups - 1; groupIdx++) {
            char sc2;
            char sc1;
            char sc3;
            char sc4;
            // '=' fails isBase64Char, so padding anywhere before the final group makes the whole
            // decode return null.
            if (!isBase64Char(sc1 = chars[srcIdx++])
                    || !isBase64Char(sc2 = chars[srcIdx++])
                    || !isBase64Char(sc3 = chars[srcIdx++])
                    || !isBase64Char(sc4 = chars[srcIdx++])) {
                return null;
            }

            byte decodeTable[] = DECODE_TABLE;

            // Valid table values are 0–63 and non-negative, so the >> shifts below do not
            // sign-extend; e.g. "TWFu" gives 19, 22, 5, 46 → bytes 77, 97, (5<<6|46) = 366
            // truncated to 110.
            byte b1 = decodeTable[sc1];
            byte b2 = decodeTable[sc2];
            byte b3 = decodeTable[sc3];
            byte b4 = decodeTable[sc4];

            // 第1字节 = 第1个6-bit值 << 2 | 第2个6-bit值 >> 4
            array[dstIdx++] = (byte) (b1 << 2 | b2 >> 4);
            // 第2字节 = 第2个6-bit值低4位 << 4 | 第3个6-bit值 >> 2 低4位
            array[dstIdx++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            // 第3字节 = 第3个6-bit值低2位 << 6 | 第4个6-bit值
            array[dstIdx++] = (byte) ((b3 << 6) | b4);
        }

        char sc1;

        // 检验最后组第一个字符是否有效
        if (!isBase64Char(sc1 = chars[srcIdx++])) {
            return null;
        }

        char sc2;

        // 检验最后组第二个字符是否有效
        if (!isBase64Char(sc2 = chars[srcIdx++])) {
            return null;
        }

        // The first two characters of the last group must always be real Base64 characters; only
        // the third and fourth may be '='.
        byte b1 = DECODE_TABLE[sc1];
        byte b2 = DECODE_TABLE[sc2];

        // 读取最后组的第三、四个字符
        sc1 = chars[srcIdx++];
        // srcIdx is not advanced past the fourth character because no input remains after it.
        sc2 = chars[srcIdx];

        // The padded cases reject non-canonical input whose unused trailing bits are non-zero,
        // e.g. "TR==" has R = 17 with low bits 0001 and returns null.
        if (sc1 == '=' && sc2 == '=') {
            // 情况一：最后一组以 "==" 结尾，解码出 1 字节（第二个值的低 4 bit 须为 0）
            if ((b2 & 0xf) != 0) {
                return null;
            }
            // A shorter array is allocated because the full-size array has 2 or 1 unused trailing
            // slots when padding is present.
            byte[] tarray = new byte[groupIdx * 3 + 1];
            System.arraycopy(array, 0, tarray, 0, groupIdx * 3);
            tarray[dstIdx] = (byte) (b1 << 2 | b2 >> 4);
            return tarray;
        } else if (sc1 != '=' && sc2 == '=') {
            // 情况二：最后一组以 "=" 结尾，解码出 2 字节（第三个值的低 2 bit 须为 0）
            byte b3 = DECODE_TABLE[sc1];
            // In the one-'=' case, the third value's low 2 bits are unused, e.g. "TWE=" has E = 4,
            // so both the check and the result pass, giving "Ma".
            if ((b3 & 0x3) != 0) {
                return null;
            }
            byte[] tarray = new byte[groupIdx * 3 + 2];
            System.arraycopy(array, 0, tarray, 0, groupIdx * 3);
            tarray[dstIdx++] = (byte) (b1 << 2 | b2 >> 4);
            tarray[dstIdx] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            return tarray;
        } else if (sc1 == '=') {
            // 第三个字符为 "=" 而第四个不是，格式非法
            return null;
        } else if (!isBase64Char(sc1) || !isBase64Char(sc2)) {
            // 含有非 Base64 字符
            return null;
        } else {
            // 四个字符均为有效 Base64 字符，解码出 3 字节
            byte b3 = DECODE_TABLE[sc1];
            byte b4 = DECODE_TABLE[sc2];
            // No padding, so the full-size array from before the loop is filled exactly and
            // returned.
            array[dstIdx++] = (byte) (b1 << 2 | b2 >> 4);
            array[dstIdx++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            array[dstIdx] = (byte) (b3 << 6 | b4);
        }

        return array;
    }
}
