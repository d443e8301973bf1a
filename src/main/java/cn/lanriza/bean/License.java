/*
 * Parses a Base64 license string, checks an RSA signature over the MD5 digest of its content
 * against a built-in public key, and exposes the signed fields read-only. Callers first build a
 * LicensePayload from the raw string, which throws IllegalArgumentException on any format or
 * signature problem. They then pass it to the License constructor, which copies the fields.
 * verified() only compares the current time with the end date.
 */
package cn.lanriza.bean;

import cn.lanriza.foundation.util.SdkUtils;
import app.common.Base64Codec;

import cn.lanriza.security.encryption.MD5Crypto;
import cn.lanriza.security.encryption.RSACrypto;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Date;

public final class License implements Serializable {

    private static final long serialVersionUID = 7851019245645870685L;

    /**
     * Hex text turned into bytes by SdkUtils.hexToBytes and used as the public key for
     * RSACrypto.doVerify; changing it changes which licenses verify.
     */
    private static final String pkStr = "3081890281810083CC82C89888442A6D6C72CA2F1451C3F975676A5644B1DF9F0EDE4963254D867FBF4F411007DD08D9085B6D45C8659CCBE595F013FA59543E1B44685E5457A63B669CA1BD1BA3546253BAC954EFBAB2A973724F3A742E1B92804F20E19F6FE2AEACC96FA66395DC713DD481C8B3B25BC7391465F4FCE2DCA0AD53CA564323B90203010001";

    private final String title;

    private final String bitmap;

    private final long startDate;

    /**
     * Compared with Date.getTime() in verified(), so it is read as milliseconds since the epoch.
     */
    private final long endDate;

    private final String holderName;

    private final byte[] signature;

    public static class LicensePayload {

        public String title;

        public String bitmap;

        public long startDate;

        public long endDate;

        public String holderName;

        public byte[] signature;

        /**
         * The decoded text must be "content-signature" with exactly one '-', where content is
         * '&'-separated: title, start, end, holder, then an optional bitmap. For example, content
         * "T&1000&2000&Bob" gives an empty bitmap, and fields after the fifth are ignored.
         */
        public LicensePayload(String license) {
            String base64LicStr;
            try {
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                // Decodes with the platform default charset; any decode failure becomes the same
                // IllegalArgumentException.
                base64LicStr = new String(Base64Codec.decode(license));
            } catch (Exception e) {
                throw new IllegalArgumentException("异常的 license 格式");
            }
            // A '-' anywhere else in the decoded text changes the part count, so the license is
            // rejected.
            String[] parts = base64LicStr.split("-");
            if (parts.length != 2) {
                throw new IllegalArgumentException("异常的 license 格式");
            }

            byte[] byteContent = parts[0].getBytes();
            byte[] byteSign = Base64Codec.decode(parts[1]);
            // The signature covers the MD5 digest of the content bytes, not the raw bytes, so the
            // signing side must hash the same way.
            if (!RSACrypto.doVerify(MD5Crypto.md5(byteContent), byteSign, SdkUtils.hexToBytes(pkStr))) {
                throw new IllegalArgumentException("无法验证此非法的 license ");
            }

            String[] parameters = new String(byteContent).split("&");
            if (parameters.length < 4) {
                throw new IllegalArgumentException("异常的 license 内容");
            }

            title = parameters[0];
            // Non-numeric dates throw NumberFormatException, which is a subclass of
            // IllegalArgumentException.
            startDate = Long.parseLong(parameters[1]);
            endDate = Long.parseLong(parameters[2]);
            holderName = parameters[3];
            // A missing fifth field yields an empty string, never null.
            if (parameters.length == 4) {
                bitmap = "";
            } else {
                bitmap = parameters[4];
            }
            signature = byteSign;
        }

    }

    public License(LicensePayload payload) {
        title = payload.title;
        bitmap = payload.bitmap;
        startDate = payload.startDate;
        endDate = payload.endDate;
        holderName = payload.holderName;
        signature = payload.signature;
    }

    public String getBitmap() {
        return bitmap;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getHolderName() {
        return holderName;
    }

    public byte[] getSignature() {
        return signature;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True while now <= endDate; startDate is not consulted, so a license whose start lies in the
     * future still returns true.
     */
    public boolean verified() {
        Date date = new Date();
        return date.getTime() <= endDate;
    }

}
