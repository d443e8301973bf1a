/*
 * Exchanges APDUs with a contactless card through Android's IsoDep and reads identity and card
 * data. sendCommand is the base: it returns the reply only when SW1 is 0x61 or 0x90 and otherwise
 * returns null, so callers chain steps by null-checking each reply. The readers select an
 * application first, then issue record or binary reads, cut fixed hex ranges out of each reply and
 * convert them to text through AppUtils. detectCardType uses the same probes to choose a
 * CardReader implementation.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSONObject;

import app.common.ToastMessages;
import app.pool.AppUtils;

import java.io.IOException;

import okio.ByteString;

public class ApduUtils {
    // GET RESPONSE: header 00 C0 00 00 followed by the expected length
    public static ByteString transmit(IsoDep card, ByteString send) {
        ByteString response = null;

        try {
            // The caller's bytes follow the header and supply the length; StandardCardReader
            // passes the last byte of a 0x61 reply, so a reply ending 61 1E produces 00C000001E.
            // The reply is returned without a status check, or null on IOException.
            ByteString data = ByteString.of(new byte[]{0, -64, 0, 0});
            send = ByteString.decodeHex(data.hex() + send.hex());
            response = ByteString.of(card.transceive(send.toByteArray()));
            response.hex();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;
    }

    public static JSONObject readNameAndCertNo(IsoDep card, String aid) {
        JSONObject result = new JSONObject();
        String name = "";
        String certNo = "";
        // The aid hex is sent whole as the first command; if it is rejected, a warning toast
        // appears and both fields stay empty.
        ByteString response = sendCommand(card, ByteString.decodeHex(aid).toByteArray());
        if (response == null) {
            ToastMessages.showWarningToast("\u975e\u63a5\u89e6\u5f0f\u5361\u7247\u53d1\u9001\u5916\u90e8\u8ba4\u8bc1\u547d\u4ee4\u5931\u8d25");
        } else {
            response = sendCommand(card, ByteString.decodeHex("00B2093020").toByteArray());
            if (response != null) {
                // Skips the first 4 hex characters (2 bytes) and decodes characters 4 to 64, which
                // is 30 bytes, as GBK. The second record below (characters 4 to 44, 20 bytes) is
                // appended even if this one failed.
                name = AppUtils.hexToGbk(response.hex().substring(4, 64).trim().toUpperCase()).trim();
            }

            response = sendCommand(card, ByteString.decodeHex("00B24E3016").toByteArray());
            name = name + (response != null ? AppUtils.hexToGbk(response.hex().substring(4, 44).trim().toUpperCase()).trim() : "");

            response = sendCommand(card, ByteString.decodeHex("00B2083014").toByteArray());
            if (response != null) {
                // Characters 4 to 40 give 18 bytes, converted with hexToString.
                certNo = AppUtils.hexToString(response.hex().substring(4, 40).trim()).trim();
            }
        }

        result.put("name", name);
        result.put("certNo", certNo);
        return result;
    }

    public static JSONObject readCardBack(IsoDep card) {
        JSONObject result = new JSONObject();
        String back01 = "";
        String back02 = "";
        // Reads only after the select succeeds. back01 drops 2 leading bytes and the 2-byte
        // status, while back02 drops only the status.
        ByteString response = sendCommand(card, ByteString.decodeHex("00A404000F7378312E73682EC9E7BBE1B1A3D5CF").toByteArray());
        if (response != null) {
            response = sendCommand(card, ByteString.decodeHex("00B2012812").toByteArray());
            if (response != null) {
                back01 = response.hex().substring(4, response.hex().length() - 4);
            }

            response = sendCommand(card, ByteString.decodeHex("0084000008").toByteArray());
            if (response != null) {
                back02 = response.hex().substring(0, response.hex().length() - 4);
            }
        }

        result.put("back01", back01);
        result.put("back02", back02);
        return result;
    }

    public static JSONObject readSocialCardHolder(IsoDep card) {
        JSONObject result = new JSONObject();
        String name = "";
        String certNo = "";
        ByteString response = sendCommand(card, ByteString.decodeHex("00A4040009A00000000386980701").toByteArray());
        if (response != null) {
            response = sendCommand(card, ByteString.decodeHex("00b0960214").toByteArray());
            if (response != null) {
                // Unlike readNameAndCertNo, there are no leading bytes to skip: the name is the
                // first 20 bytes (40 hex characters) and certNo the first 32 bytes (64 characters)
                // of the next reply.
                name = AppUtils.hexToGbk(response.hex().substring(0, 40).trim().toUpperCase()).trim();
            }

            response = sendCommand(card, ByteString.decodeHex("00b0961620").toByteArray());
            if (response != null) {
                certNo = AppUtils.hexToString(response.hex().substring(0, 64).trim()).trim();
            }
        }

        result.put("name", name);
        result.put("certNo", certNo);
        return result;
    }

    public static CardReader detectCardType(IsoDep card) {
        // The card counts as supported if either select is accepted. isTrafficCard then resends
        // SELECT_PBOC together with SELECT_ADF: a card accepting both gets a CardProtocol, any
        // other gets a StandardCardReader, and an unsupported card gets null.
        boolean isCitizenCard = sendCommand(card, CitizenCardCommands.SELECT_PBOC) != null || sendCommand(card, SocialCardCommands.SELECT_APPLET_2) != null;
        if (isCitizenCard) {
            return !CitizenCardCommands.isTrafficCard(card) ? new StandardCardReader() : new CardProtocol();
        } else {
            return null;
        }
    }

    // SW1 0x61: more response data is available
    public static boolean isMoreDataFlag(ByteString response) {
        // substring(size-2, size-1) is the single SW1 byte, so a reply ending 61 1E gives "61" and
        // true. A reply shorter than two bytes gives false.
        return response.size() >= 2 && "61".equals(response.substring(response.size() - 2, response.size() - 1).hex());
    }

    // Returns the response only when SW1 is 0x61 or 0x90.
    public static ByteString sendCommand(IsoDep card, byte[] apduCommand) {
        try {
            ByteString send = ByteString.of(apduCommand);
            send.hex();
            ByteString response = ByteString.of(card.transceive(apduCommand));
            response.hex();
            if (response.size() >= 2) {
                // Only SW1 is checked, so any SW2 passes: 90 00 and 61 1E return the reply, while
                // 6A 82 returns null. An IOException also returns null.
                ByteString status = response.substring(response.size() - 2, response.size() - 1);
                if (!"61".equals(status.hex()) && !"90".equals(status.hex())) {
                    return null;
                } else {
                    return response;
                }
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
