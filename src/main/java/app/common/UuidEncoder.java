/*
 * Produces short random identifiers by slicing the 128 bits of a random UUID into five pieces and
 * writing each piece in base 62 with the DIGITS alphabet. encodeBase62 sets a marker bit above
 * each piece so that leading zeros survive the conversion, and then drops the first character of
 * the result. DIGIT_VALUES maps each digit back to its value.
 */
package app.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UuidEncoder {

    public static final char[] DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    public static final Map<Character, Integer> DIGIT_VALUES = new HashMap<>();
    public static final int RADIX = DIGITS.length;

    static {
        for (int i = 0; i < DIGITS.length; i++) {
            DIGIT_VALUES.put(DIGITS[i], i);
        }
    }

    /**
     * 使用Base62编码器对long类型进行编码。略去开头的"1".
     *
     * @param i      要编码的long数。
     * @param length 编码后字符串的位数。
     * @return 编码后的字符串。
     */
    public static String encodeBase62(long i, int length) {
        // 计算1后面0的个数
        int trailingNum = length << 2;
        // Uses 4 bits per unit of length, so length 4 gives a marker of 2^16 = 65536.
        long trailingNumber = 1L << trailingNum;
        // 开头补上 1,标记位数
        i = i & (trailingNumber - 1) | trailingNumber;

        String str;
        final int radix = RADIX;

        // 对于超过最大进制的数据，采用10进制
        if (radix < 2 || radix > RADIX) {
            str = Long.toString(i);
        } else {
            // 按 Long.toString(long, int) 的算法转换
            char[] buf = new char[64 + 1];
            int charPos = 64;
            boolean negative = (i < 0);

            // Works on the negated value because long has a larger negative range. Each remainder
            // is then zero or negative, and its negation indexes DIGITS.
            if (!negative) {
                i = -i;
            }

            while (i <= -radix) {
                buf[charPos--] = DIGITS[(int) (-(i % radix))];
                i = i / radix;
            }
            buf[charPos] = DIGITS[(int) (-i)];

            if (negative) {
                buf[--charPos] = '-';
            }

            str = new String(buf, charPos, (65 - charPos));
        }
        // 去掉开头的 1
        return str.substring(1);
    }

    /**
     * 生成短uuid.
     *
     * @return 短uuid。
     */
    public static String generateShortUuid() {
        final UUID uuid = UUID.randomUUID();
        final StringBuffer shortUuid = new StringBuffer();
        // The pieces are the top 32 bits, the next two 16-bit slices of the high half, the top 16
        // bits of the low half and its low 48 bits, which together cover all 128 bits. They yield
        // 5, 2, 2, 2 and 8 characters, 19 in all.
        shortUuid.append(encodeBase62(uuid.getMostSignificantBits() >> 32, 8))
                .append(encodeBase62(uuid.getMostSignificantBits() >> 16, 4))
                .append(encodeBase62(uuid.getMostSignificantBits(), 4))
                .append(encodeBase62(uuid.getLeastSignificantBits() >> 48, 4))
                .append(encodeBase62(uuid.getLeastSignificantBits(), 12));
        return shortUuid.toString();
    }
}
