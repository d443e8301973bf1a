/*
 * Talks to a contactless card over IsoDep by sending APDUs through ApduUtils and parsing the hex
 * responses. Every operation except writeCardData runs select first. When select fails, the method
 * returns null, "" or nothing, depending on its return type. The read methods give a balance
 * string, the card id, a JSON array of recent records or a challenge. loadCardInfo instead clears
 * CardCache and fills it with parsed card data and records. initCharge and writeCardData return
 * the card's raw response for the caller to check.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

import com.alibaba.fastjson.JSONObject;
import com.melvitix.jhsmk.bean.CardTradeInfoItem;

import app.card.CardCache;
import app.pool.AppUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import okio.ByteString;

/**
 * Reader for T-Union traffic cards (2PAY.SYS.DDF01, then the ADF A000000632010105). Each operation selects both
 * first; a failed select returns null.
 */
public class CardProtocol implements CardReader {

    public CardProtocol() {
    }

    /**
     * Each calling operation does its own check here, so none depends on an earlier call having
     * selected the application.
     */
    private static boolean select(IsoDep card) {
        return CitizenCardCommands.isTrafficCard(card);
    }

    @Override
    public ByteString initCharge(IsoDep card, int amount) {
        if (!select(card)) {
            return null;
        }
        // The amount is converted to hex and passed to padLeftZero with width 8. For example, 1000
        // becomes 3e8 and then 000003e8, placed between the fixed prefix and the fixed trailing
        // bytes.
        ByteString command = ByteString.decodeHex(ByteString.of(CitizenCardCommands.INITIALIZE_PURCHASE).hex() + "01" + AppUtils.padLeftZero(Integer.toHexString(amount), 8) + "112233445566");
        return ApduUtils.sendCommand(card, command.toByteArray());
    }

    @Override
    public String readBalance(IsoDep card) {
        if (!select(card)) {
            return null;
        }
        ByteString response = ApduUtils.sendCommand(card, CitizenCardCommands.GET_BALANCE);
        if (response == null) {
            return null;
        }
        // Drops the two-byte status word and reads the rest as one hex number of cents. For
        // example, 000003E8 gives 1000, which is divided by 100 at scale 2 with rounding mode 6
        // (half-even) to give "10.00".
        String amountStr = response.substring(0, response.size() - 2).hex();
        return new BigDecimal(Integer.parseInt(amountStr, 16)).divide(new BigDecimal(100), 2, 6).toString();
    }

    // The 10-byte application serial number (SFI 15, offset 10) as hex.
    @Override
    public String readCardId(IsoDep card) {
        if (!select(card)) {
            return null;
        }
        ByteString response = ApduUtils.sendCommand(card, CitizenCardCommands.READ_RECORD);
        // A missing response gives "" rather than null, so a failed select (null) can be told
        // apart from a failed read ("").
        return response == null ? "" : response.substring(0, response.size() - 2).hex();
    }

    @Override
    public String readTradeRecords(IsoDep card) {
        // File 18 must also be selectable; if not, the result is null, as for a failed select.
        if (!select(card) || ApduUtils.sendCommand(card, CitizenCardCommands.SELECT_FILE_18) == null) {
            return null;
        }
        ArrayList<JSONObject> array = new ArrayList<>();
        for (int i = 1; i <= 10; ++i) {
            // Record numbers 1 to 10 go in as one hex digit, so record 10 gives 00b20a0417.
            ByteString response = ApduUtils.sendCommand(card, ByteString.decodeHex("00b20" + Integer.toHexString(i) + "0417").toByteArray());
            if (response == null) {
                break;
            }
            String cardCounterStr = response.substring(0, 2).hex();
            String amtStr = response.substring(5, 9).hex();
            String type = response.substring(9, 10).hex();
            // A record whose counter and amount are all zeros or all ff marks the end of the
            // written records, so reading stops there, as it does on a missing response.
            if ("0000".equals(cardCounterStr) && "00000000".equals(amtStr) || "ffff".equals(cardCounterStr) && "ffffffff".equals(amtStr)) {
                break;
            }
            JSONObject object = new JSONObject();
            object.put("cardTradeType", type);
            object.put("amt", String.valueOf(Integer.parseInt(amtStr, 16)));
            object.put("cardCounter", String.valueOf(Integer.parseInt(cardCounterStr, 16)));
            array.add(object);
        }
        // ArrayList.toString wraps the JSONObject texts in brackets and separates them with ", ",
        // which is still a JSON array; with no records the result is "[]".
        return array.toString();
    }

    @Override
    public ByteString writeCardData(IsoDep card, String data, String certNo) {
        // No select happens here, so the command goes to whatever application an earlier call left
        // selected.
        ByteString sendData = ByteString.decodeHex("805200000B" + certNo + data);
        return ApduUtils.sendCommand(card, sendData.toByteArray());
    }

    /**
     * The card's 4-byte challenge padded with zeros to 8 bytes, the IV of the secure-messaging MAC for UPDATE BINARY;
     * "" when the card does not answer.
     */
    public String getChallenge(IsoDep card) {
        if (!select(card)) {
            return "";
        }
        ByteString response = ApduUtils.sendCommand(card, ByteString.decodeHex("0084000004").toByteArray());
        // Keeps the first eight hex digits, the four challenge bytes, so the status word is
        // dropped.
        return response == null ? "" : response.hex().substring(0, 8) + "00000000";
    }

    /**
     * Fills CardCache like StandardCardReader.loadCardInfo: the bus type (a number) and region (SFI 05 bytes 28 and 29), the
     * interconnect flag (SFI 17 bytes 8-9), the valid date (SFI 05 bytes 31-34) and the records of
     * file 18.
     */
    public void loadCardInfo(IsoDep card) {
        // Reset before any command, so a failed read leaves empty lists and a blank item rather
        // than the previous card's data.
        CardCache.tradeRecords = new ArrayList<>();
        CardCache.pendingTrades = new ArrayList<>();
        CardCache.selectedTrade = new CardTradeInfoItem();
        if (!select(card)) {
            return;
        }
        ByteString response = ApduUtils.sendCommand(card, CitizenCardCommands.READ_CARD_INFO);
        if (response == null) {
            return;
        }
        String cardInfo = response.hex();
        HashMap<String, String> map = new HashMap<>();
        map.put("60", "普通卡");
        map.put("61", "学生卡");
        map.put("62", "老人卡");
        map.put("63", "个性卡");
        map.put("64", "爱心卡");
        map.put("65", "献血爱心卡");
        map.put("66", "残疾人卡");
        // the bus type byte holds the number itself, as the upgrade writes it (Integer.toHexString of "71" is 47)
        CardCache.selectedTrade.setCardBusType(String.valueOf(Integer.parseInt(cardInfo.substring(56, 58), 16)));
        // Hex offsets are twice the byte offsets, so substring(56, 58) is byte 28. A byte of 3c
        // parses to "60", which is the first key in the map; types outside 60 to 66 leave the
        // description null.
        CardCache.selectedTrade.setCardBusTypeDesc(map.get(CardCache.selectedTrade.getCardBusType()));
        CardCache.selectedTrade.setCardRegion(cardInfo.substring(58, 60));
        CardCache.selectedTrade.setCardRegionDesc(AppUtils.getCityMap().get(cardInfo.substring(58, 60)));
        CardCache.selectedTrade.setCardValidityTime(AppUtils.reformatDate(cardInfo.substring(62, 70), "yyyyMMdd", "yyyy-MM-dd"));

        response = ApduUtils.sendCommand(card, CitizenCardCommands.READ_CARD_DETAILS);
        if (response != null) {
            // Only the first two bytes count. A missing response leaves the field unset.
            String cardHLHT = response.hex().substring(0, 4);
            CardCache.selectedTrade.setCardHLHT("0000".equals(cardHLHT) ? "未启用" : "3210".equals(cardHLHT) ? "已启用" : "");
        }
        if (ApduUtils.sendCommand(card, CitizenCardCommands.SELECT_FILE_18) == null) {
            return;
        }
        // Unlike readTradeRecords, this loop tries all ten record numbers and skips failed ones
        // instead of stopping. The digit is upper-cased, so record 10 gives 00b20A0417.
        for (int i = 1; i < 11; ++i) {
            response = ApduUtils.sendCommand(card, ByteString.decodeHex("00b20" + Integer.toHexString(i).toUpperCase() + "0417").toByteArray());
            if (response != null && AppUtils.isSuccessResponse(response.hex())) {
                CardTradeInfoItem item = AppUtils.parseTradeRecord(response.hex());
                // The type byte at offset 9 decides the list: 02 goes to tradeRecords and every
                // other value goes to pendingTrades.
                if ("02".equals(response.substring(9, 10).hex())) {
                    CardCache.tradeRecords.add(item);
                } else {
                    CardCache.pendingTrades.add(item);
                }
            }
        }
    }
}
