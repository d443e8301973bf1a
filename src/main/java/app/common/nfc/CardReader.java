/*
 * Operations a card implementation provides over an IsoDep connection: balance, card id, trade
 * records, purchase initialisation and a data write.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

import okio.ByteString;

public interface CardReader {
    ByteString initCharge(IsoDep card, int amount);

    String readBalance(IsoDep card);

    String readCardId(IsoDep card);

    String readTradeRecords(IsoDep card);

    ByteString writeCardData(IsoDep card, String data, String certNo);
}
