/*
 * Converts between byte arrays and standard Base64 text, using the alphabet A–Z, a–z, 0–9, '+' and
 * '/' with '=' padding. A static initializer fills two lookup tables before any call. DECODE_TABLE
 * maps an ASCII code to its 6-bit value or to -1, and ENCODE_TABLE maps a 6-bit value back to its
 * character. decode strips whitespace, checks the length and turns each four-character group into
 * three bytes, handling padding in the last group. encode packs every three bytes into four
 * characters and pads a trailing group of one or two bytes. Both return null for null input, and
 * decode also returns null for malformed text.
 */
package app.common;

public final class Base64Codec {
    /**
     * Indexed by character code below 128. Every entry the static block leaves at -1, '='
     * included, marks a character outside the alphabet.
     */
    public static final byte[] DECODE_TABLE = new byte[128];
    public static final char[] ENCODE_TABLE = new char[64];

    /**
     * The range test comes first, so a character of 128 or above returns false instead of indexing
     * past the table.
     */
    public static boolean isValidBase64Char(char ch) {
        return ch < '\u0080' && DECODE_TABLE[ch] != -1;
    }

    public static boolean isPadChar(char ch) {
        return ch == '=';
    }

    static {
        // 初始化解码表
        for (int i = 0; i < 128; ++i) {
            // Every slot starts at -1, so any character not assigned below counts as invalid.
            DECODE_TABLE[i] = -1;
        }
        for (int i = 90; i >= 65; --i) {
            // Uppercase letters get 0–25, lowercase letters 26–51, digits 52–61, '+' (43) gets 62
            // and '/' (47) gets 63. For example, 'C' (67) maps to 2.
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; --i) {
            DECODE_TABLE[i] = (byte) (i - 97 + 26);
        }
        for (int i = 57; i >= 48; --i) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;

        // 初始化编码表
        for (int i = 0; i <= 25; ++i) {
            // Filled in the same order as the decode table, so ENCODE_TABLE[DECODE_TABLE[c]] == c
            // for every alphabet character.
            ENCODE_TABLE[i] = (char) (65 + i);
        }
        for (int i = 0, j = 26; j <= 51; ++j, ++i) {
            ENCODE_TABLE[j] = (char) (97 + i);
        }
        for (int i = 0, j = 52; j <= 61; ++j, ++i) {
            ENCODE_TABLE[j] = (char) (48 + i);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    public static byte[] decode(String base64String) {
        if (base64String == null) {
            return null;
        }

        char[] base64Chars = base64String.toCharArray();
        int length = base64Chars == null ? 0 : base64Chars.length;
        int effectiveLength = 0;

        // Compacts the array in place, shifting each character that is not a space, tab, CR or LF
        // to the left. Only the first effectiveLength slots matter afterwards.
        for (int i = 0; i < length; ++i) {
            char ch = base64Chars[i];
            boolean isSpace = ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
            if (!isSpace) {
                base64Chars[effectiveLength++] = base64Chars[i];
            }
        }

        // After whitespace removal the text must form whole groups of four; "TQ=" (three
        // characters) returns null.
        if (effectiveLength % 4 != 0) {
            return null;
        }

        int tripletCount = effectiveLength / 4;
        if (tripletCount == 0) {
            return new byte[0];
        }

        // Sized for full groups. A padded last group returns a shorter copy instead.
        byte[] result = new byte[tripletCount * 3];
        int resultIndex = 0;
        int charIndex = 0;

        // Decodes every group except the last. '=' here fails the validity check because its table
        // entry is -1.
        for (int q = 0; q < tripletCount - 1; ++q) {
            char ch0 = base64Chars[charIndex++];
            char ch1 = base64Chars[charIndex++];
            char ch2 = base64Chars[charIndex++];
            char ch3 = base64Chars[charIndex++];

            if (!isValidBase64Char(ch0) || !isValidBase64Char(ch1) ||
                !isValidBase64Char(ch2) || !isValidBase64Char(ch3)) {
                return null;
            }

            byte byte0 = DECODE_TABLE[ch0];
            byte byte1 = DECODE_TABLE[ch1];
            byte byte2 = DECODE_TABLE[ch2];
            byte byte3 = DECODE_TABLE[ch3];

            // Four 6-bit values a, b, c, d give the bytes a<<2|b>>4, (b&15)<<4|c>>2 and
            // (c&3)<<6|d. The cast to byte drops any bits shifted above bit 7.
            result[resultIndex++] = (byte) ((byte0 << 2) | (byte1 >> 4));
            result[resultIndex++] = (byte) (((byte1 & 0xF) << 4) | ((byte2 >> 2) & 0xF));
            result[resultIndex++] = (byte) ((byte2 << 6) | byte3);
        }

        char ch0 = base64Chars[charIndex++];
        char ch1 = base64Chars[charIndex++];

        if (!isValidBase64Char(ch0) || !isValidBase64Char(ch1)) {
            return null;
        }

        byte byte0 = DECODE_TABLE[ch0];
        byte byte1 = DECODE_TABLE[ch1];

        // The last group may be four alphabet characters, "xx==" for one byte or "xxx=" for two
        // bytes; any other shape returns null.
        char ch2 = base64Chars[charIndex++];
        char ch3 = base64Chars[charIndex++];

        if (isValidBase64Char(ch2) && isValidBase64Char(ch3)) {
            byte byte2 = DECODE_TABLE[ch2];
            byte byte3 = DECODE_TABLE[ch3];
            result[resultIndex++] = (byte) ((byte0 << 2) | (byte1 >> 4));
            result[resultIndex++] = (byte) (((byte1 & 0xF) << 4) | ((byte2 >> 2) & 0xF));
            result[resultIndex++] = (byte) (byte3 | (byte2 << 6));
            return result;
        }

        if (isPadChar(ch2) && isPadChar(ch3)) {
            // With one output byte, only the top two bits of the second value are used, so its low
            // four bits must be zero. Trace "TQ==": T=19 and Q=16, so 19<<2 | 16>>4 = 77, giving
            // the single byte 'M'.
            if ((byte1 & 0xF) != 0) {
                return null;
            }
            byte[] shortenedResult = new byte[resultIndex + 1];
            System.arraycopy(result, 0, shortenedResult, 0, resultIndex);
            shortenedResult[resultIndex] = (byte) ((byte0 << 2) | (byte1 >> 4));
            return shortenedResult;
        }

        if (!isPadChar(ch2) && isPadChar(ch3)) {
            byte byte2 = DECODE_TABLE[ch2];
            // With two output bytes, the low two bits of the third value are unused and must be
            // zero.
            if ((byte2 & 0x3) != 0) {
                return null;
            }
            byte[] shortenedResult = new byte[resultIndex + 2];
            System.arraycopy(result, 0, shortenedResult, 0, resultIndex);
            shortenedResult[resultIndex++] = (byte) ((byte0 << 2) | (byte1 >> 4));
            shortenedResult[resultIndex] = (byte) (((byte1 & 0xF) << 4) | ((byte2 >> 2) & 0xF));
            return shortenedResult;
        }

        return null;
    }

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        // Counts bits so that the remainder modulo 24, one group of three bytes, shows how many
        // bytes are left over.
        int bitCount = bytes.length * 8;
        if (bitCount == 0) {
            return "";
        }

        // 不足24位的剩余位数（0、8 或 16）
        int charCount = bitCount % 24;
        int bitGroupCount = bitCount / 24;
        // A leftover of one or two bytes needs one extra group of four characters. Four bytes (32
        // bits) give one full group plus 8 bits, so 8 characters.
        char[] encodedChars = new char[(charCount != 0 ? bitGroupCount + 1 : bitGroupCount) * 4];
        int byteIndex = 0;
        int charIndex = 0;

        for (int i = 0; i < bitGroupCount; ++i) {
            byte byte0 = bytes[byteIndex++];
            byte byte1 = bytes[byteIndex++];
            byte byte2 = bytes[byteIndex++];

            byte pad1 = (byte) (byte1 & 0xF);
            byte pad0 = (byte) (byte0 & 0x3);

            byte byte0Index = (byte) (byte0 >> 2);
            // Shifting a negative byte right copies the sign bit into the top bits, and the XOR
            // clears those copies. For byte0 = -1 (0xFF), >>2 gives -1, and ^192 leaves 63.
            if ((byte0 & 0x80) != 0) {
                byte0Index ^= 192;
            }
            byte byte1Index = (byte) (byte1 >> 4);
            if ((byte1 & 0x80) != 0) {
                byte1Index ^= 240;
            }
            byte byte2Index = (byte) (byte2 >> 6);
            if ((byte2 & 0x80) != 0) {
                byte2Index ^= 252;
            }

            encodedChars[charIndex++] = ENCODE_TABLE[byte0Index];
            // The second character joins the low two bits of byte0 with the high four bits of
            // byte1. The third joins the low four bits of byte1 with the high two bits of byte2.
            encodedChars[charIndex++] = ENCODE_TABLE[byte1Index | (pad0 << 4)];
            encodedChars[charIndex++] = ENCODE_TABLE[(pad1 << 2) | byte2Index];
            encodedChars[charIndex++] = ENCODE_TABLE[byte2 & 0x3F];
        }

        if (charCount == 8) {
            byte byte0 = bytes[byteIndex];
            byte pad0 = (byte) (byte0 & 0x3);
            byte byte0Index = (byte) (byte0 >> 2);
            if ((byte0 & 0x80) != 0) {
                byte0Index ^= 192;
            }

            encodedChars[charIndex++] = ENCODE_TABLE[byte0Index];
            // For one leftover byte, its low two bits become the top of the second character.
            // Trace 'M' (77): 77>>2 = 19 gives 'T', (77&3)<<4 = 16 gives 'Q', then "==" follows.
            encodedChars[charIndex++] = ENCODE_TABLE[pad0 << 4];
            encodedChars[charIndex++] = '=';
            encodedChars[charIndex++] = '=';
        } else if (charCount == 16) {
            byte byte0 = bytes[byteIndex++];
            byte byte1 = bytes[byteIndex];
            byte pad1 = (byte) (byte1 & 0xF);
            byte pad0 = (byte) (byte0 & 0x3);

            byte byte0Index = (byte) (byte0 >> 2);
            if ((byte0 & 0x80) != 0) {
                byte0Index ^= 192;
            }
            byte byte1Index = (byte) (byte1 >> 4);
            if ((byte1 & 0x80) != 0) {
                byte1Index ^= 240;
            }

            encodedChars[charIndex++] = ENCODE_TABLE[byte0Index];
            encodedChars[charIndex++] = ENCODE_TABLE[byte1Index | (pad0 << 4)];
            // With two leftover bytes, the low four bits of the second byte, shifted left by two,
            // form the third character, and one '=' follows.
            encodedChars[charIndex++] = ENCODE_TABLE[pad1 << 2];
            encodedChars[charIndex] = '=';
        }

        return new String(encodedChars);
    }
}
