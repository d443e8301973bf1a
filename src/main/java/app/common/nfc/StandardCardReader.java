/*
 * Implements CardReader by sending SocialCardCommands through ApduUtils. Every operation except
 * writeCardData first runs the A, B and C probes in order and returns null if any fails, then
 * sends one command or loops over record reads and parses fixed byte offsets. readCardId and
 * readBalance follow a 0x61 status with ApduUtils.transmit to fetch the rest of the reply.
 * loadCardInfo resets the static CardCache collections, fills the card type, region, status and
 * validity fields, and collects up to ten records from each of three files, stopping at the first
 * selection that fails.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.CardTradeInfoItem;

import app.card.CardCache;
import app.common.WarningToast;
import app.pool.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import okio.ByteString;

public class StandardCardReader implements CardReader {
    public StandardCardReader() {
    }

    @Override
    public ByteString initCharge(IsoDep card, int amount) {
        if (!SocialCardCommands.canSelectAppletA(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletB(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletC(card)) {
            return null;
        } else {
            // Builds the command from INITIALIZE_PURCHASE, "01", the amount as 8 hex digits and a
            // fixed 6-byte tail; for example, 1000 becomes "3e8", which is padded to "000003e8".
            ByteString command = ByteString.decodeHex(ByteString.of(SocialCardCommands.INITIALIZE_PURCHASE).hex() + "01" + AppUtils.padLeftZero(Integer.toHexString(amount), 8) + "112233445566");
            return ApduUtils.sendCommand(card, command.toByteArray());
        }
    }

    @Override
    public String readCardId(IsoDep card) {
        ByteString recordData;
        if (!SocialCardCommands.canSelectAppletA(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletB(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletC(card)) {
            return null;
        } else {
            recordData = ApduUtils.sendCommand(card, SocialCardCommands.READ_RECORD_A);
            if (recordData == null) {
                // An empty string rather than null marks a failed read after selection succeeded.
                return "";
            } else {
                if (ApduUtils.isMoreDataFlag(recordData)) {
                    // The last byte of the reply (SW2) becomes the GET RESPONSE length; for
                    // example, 61 1E leads to transmit with 1E.
                    recordData = ApduUtils.transmit(card, recordData.substring(recordData.size() - 1, recordData.size()));
                }

                if (recordData == null) {
                    return "";
                } else {
                    // Bytes 2–3 and 12–19 are concatenated as hex, giving 4 + 16 = 20 characters;
                    // a reply shorter than 20 bytes makes substring throw.
                    ByteString siCardCode = recordData.substring(2, 4);
                    ByteString cardId = recordData.substring(12, 20);
                    return siCardCode.hex() + cardId.hex();
                }
            }
        }
    }

    @Override
    public String readTradeRecords(IsoDep card) {
        if (!SocialCardCommands.canSelectAppletA(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletB(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletC(card)) {
            return null;
        } else {
            ByteString response = ApduUtils.sendCommand(card, SocialCardCommands.SELECT_FILE_1A);
            if (response == null) {
                return null;
            } else {
                ArrayList<JSONObject> array = new ArrayList<>();

                for (int i = 1; i <= 10; ++i) {
                    // For record i the command is "00b20" + hex(i) + "0417": i=1 gives 00b2010417
                    // and i=10 gives 00b20a0417. A single hex digit suffices because i never
                    // exceeds 10.
                    byte[] cmd01 = ByteString.decodeHex(new StringBuilder("00b20").append(Integer.toHexString(i)).append("0417").toString()).toByteArray();
                    response = ApduUtils.sendCommand(card, cmd01);
                    if (response == null) {
                        break;
                    }

                    // Each record has the counter in bytes 0–1, the amount in bytes 5–8 (parsed
                    // unsigned) and a status in byte 9; for example, counter "0003" becomes 3.
                    String status = response.substring(9, 10).hex();
                    String cardCounterStr = response.substring(0, 2).hex();
                    Integer cardCounter = Integer.parseInt(cardCounterStr, 16);
                    String amtStr = response.substring(5, 9).hex();
                    Integer amt = Integer.parseUnsignedInt(amtStr, 16);
                    // an all-zero or all-FF record marks the end of the records
                    if ("0000".equals(cardCounterStr) && "00000000".equals(amtStr) && "00".equals(status) || "ffff".equals(cardCounterStr) && "ffffffff".equals(amtStr) && "ff".equals(status)) {
                        break;
                    }

                    JSONObject object = new JSONObject();
                    // Every record is tagged "02", with the amount and counter stored as decimal
                    // strings.
                    object.put("cardTradeType", "02");
                    object.put("amt", String.valueOf(amt));
                    object.put("cardCounter", String.valueOf(cardCounter));
                    array.add(object);
                }

                // ArrayList.toString joins the objects as "[{...}, {...}]", and no records gives
                // "[]".
                return array.toString();
            }
        }
    }

    @Override
    public String readBalance(IsoDep card) {
        if (!SocialCardCommands.canSelectAppletA(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletB(card)) {
            return null;
        } else if (!SocialCardCommands.canSelectAppletC(card)) {
            return null;
        } else {
            ByteString response = ApduUtils.sendCommand(card, SocialCardCommands.GET_BALANCE);
            if (response == null) {
                return null;
            } else {
                if (ApduUtils.isMoreDataFlag(response)) {
                    response = ApduUtils.transmit(card, response.substring(response.size() - 1, response.size()));
                }

                if (response == null) {
                    return "";
                } else {
                    // Drops the 2-byte status and parses the rest as hex: 000003E8 is 1000, which
                    // divided by 100 gives "10.00". An integer divided by 100 fits scale 2
                    // exactly, so rounding mode 6 never takes effect.
                    String amountStr = response.substring(0, response.size() - 2).hex();
                    BigDecimal amount = new BigDecimal(Integer.parseInt(amountStr, 16));
                    return amount.divide(new BigDecimal(100), 2, 6).toString();
                }
            }
        }
    }

    @Override
    public ByteString writeCardData(IsoDep card, String data, String certNo) {
        // Uses a fixed header with length 0B, then appends certNo and data as hex; both must be
        // even-length hex or decodeHex throws. No applet probe is sent first.
        ByteString sendData = ByteString.decodeHex("805200000B" + certNo + data);
        return ApduUtils.sendCommand(card, sendData.toByteArray());
    }

    public void loadCardInfo(IsoDep card) {
        // The shared cache is reset up front, so after any early return it holds only what was
        // filled before that point.
        CardCache.tradeRecords = new ArrayList<>();
        CardCache.pendingTrades = new ArrayList<>();
        CardCache.selectedTrade = new CardTradeInfoItem();
        if (!SocialCardCommands.canSelectAppletA(card)) {
            return;
        }

        ByteString response = ApduUtils.sendCommand(card, SocialCardCommands.READ_CARD_INFO);
        if (response == null) {
            return;
        }

        String cardInfo = response.hex();
        // The first byte is the card-type code, mapped to a description (an unknown code gives
        // null); the second byte is the region, looked up in AppUtils.getCityMap.
        CardCache.selectedTrade.setCardBusType(cardInfo.substring(0, 2));
        HashMap map = new HashMap();
        map.put("60", "普通卡");
        map.put("61", "学生卡");
        map.put("62", "老人卡");
        map.put("63", "个性卡");
        map.put("64", "爱心卡");
        map.put("65", "献血爱心卡");
        map.put("66", "残疾人卡");
        CardCache.selectedTrade.setCardBusTypeDesc((String) map.get(cardInfo.substring(0, 2)));
        CardCache.selectedTrade.setCardRegion(cardInfo.substring(2, 4));
        CardCache.selectedTrade.setCardRegionDesc((String) AppUtils.getCityMap().get(cardInfo.substring(2, 4)));
        // Only probe B is sent here, not C, before the details read.
        if (!SocialCardCommands.canSelectAppletB(card)) {
            return;
        }

        byte[] data_temp = SocialCardCommands.READ_CARD_DETAILS;
        response = ApduUtils.sendCommand(card, data_temp);
        if (response == null) {
            return;
        }

        String cardDetails = response.hex();
        // Hex characters 20–24 are bytes 10–11, mapped to one of two fixed strings ("0000" or
        // "3210", anything else stays ""). Characters 48–56 are an 8-digit yyyyMMdd date, so
        // 20301231 becomes 2030-12-31.
        String cardHLHT = cardDetails.substring(20, 24);
        String cardValidityTime = cardDetails.substring(48, 56);

        String cardHLHTString = "";
        if ("0000".equals(cardHLHT)) {
            cardHLHTString = "未启用";
        } else if ("3210".equals(cardHLHT)) {
            cardHLHTString = "已启用";
        }

        CardCache.selectedTrade.setCardHLHT(cardHLHTString);
        CardCache.selectedTrade.setCardValidityTime(AppUtils.reformatDate(cardValidityTime, "yyyyMMdd", "yyyy-MM-dd"));

        data_temp = SocialCardCommands.SELECT_FILE_18;
        response = ApduUtils.sendCommand(card, data_temp);
        // A failed selection shows a warning and stops, leaving the later files unread.
        if (response == null) {
            WarningToast.showWarning("选择本地消费文件失败");
            return;
        }

        int i;
        for (i = 1; i < 11; ++i) {
            // Uses the same record command as readTradeRecords but in uppercase hex (i=10 gives
            // 00b20A0417). Unlike there, a failed record is skipped rather than ending the loop,
            // so all ten are attempted.
            byte[] data1 = ByteString.decodeHex(new StringBuilder("00b20").append(Integer.toHexString(i).toUpperCase()).append("0417").toString()).toByteArray();
            response = ApduUtils.sendCommand(card, data1);
            if (response != null && AppUtils.isSuccessResponse(response.hex())) {
                CardTradeInfoItem cardTradeInfo = AppUtils.parseTradeRecord(response.hex());
                CardCache.pendingTrades.add(cardTradeInfo);
            }
        }

        data_temp = SocialCardCommands.SELECT_FILE_10;
        // Records from this second file go into the same pendingTrades list as the first.
        response = ApduUtils.sendCommand(card, data_temp);
        if (response == null) {
            WarningToast.showWarning("选择异地消费文件失败");
            return;
        }

        for (i = 1; i < 11; ++i) {
            byte[] data1 = ByteString.decodeHex(new StringBuilder("00b20").append(Integer.toHexString(i).toUpperCase()).append("0417").toString()).toByteArray();
            response = ApduUtils.sendCommand(card, data1);
            if (response != null && AppUtils.isSuccessResponse(response.hex())) {
                CardTradeInfoItem cardTradeInfo = AppUtils.parseTradeRecord(response.hex());
                CardCache.pendingTrades.add(cardTradeInfo);
            }
        }

        data_temp = SocialCardCommands.SELECT_CHARGE_FILE;
        // Records read after this selection go into tradeRecords instead of pendingTrades.
        response = ApduUtils.sendCommand(card, data_temp);
        if (response == null) {
            WarningToast.showWarning("选择充值文件失败");
            return;
        }

        for (i = 1; i < 11; ++i) {
            byte[] data1 = ByteString.decodeHex(new StringBuilder("00b20").append(Integer.toHexString(i).toUpperCase()).append("0417").toString()).toByteArray();
            response = ApduUtils.sendCommand(card, data1);
            if (response != null && AppUtils.isSuccessResponse(response.hex())) {
                CardTradeInfoItem cardTradeInfo = AppUtils.parseTradeRecord(response.hex());
                CardCache.tradeRecords.add(cardTradeInfo);
            }
        }
    }
}
