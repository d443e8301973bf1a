/*
 * Fixed command byte arrays for one card application, plus a probe that checks whether a card
 * accepts two of them in turn; ApduUtils.detectCardType uses that probe to choose CardProtocol
 * over StandardCardReader.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

public class CitizenCardCommands {
    /**
     * Each array is a complete command including its length byte and is passed unchanged to
     * ApduUtils.sendCommand.
     */
    public static final byte[] SELECT_PBOC = new byte[]{0, -92, 4, 0, 14, 50, 80, 65, 89, 46, 83, 89, 83, 46, 68, 68, 70, 48, 49};
    public static final byte[] SELECT_ADF = new byte[]{0, -92, 4, 0, 8, -96, 0, 0, 6, 50, 1, 1, 5};
    public static final byte[] READ_RECORD = new byte[]{0, -80, -107, 10, 10};
    public static final byte[] GET_BALANCE = new byte[]{-128, 92, 0, 2, 4};
    public static final byte[] SELECT_FILE_18 = new byte[]{0, -92, 0, 0, 2, 0, 24};
    public static final byte[] INITIALIZE_PURCHASE = new byte[]{-128, 80, 0, 2, 11};
    public static final byte[] READ_RECORD_2 = new byte[]{0, -80, -107, 10, 18};
    public static final byte[] READ_CARD_INFO = new byte[]{0, -80, -123, 0, 39};
    public static final byte[] READ_CARD_DETAILS = new byte[]{0, -80, -105, 8, 2};
    public static final byte[] SELECT_FILE_18_B = new byte[]{0, -92, 0, 0, 2, 0, 24};

    public CitizenCardCommands() {
    }

    public static Boolean isTrafficCard(IsoDep card) {
        // Short-circuit evaluation means SELECT_ADF is sent only after SELECT_PBOC has been
        // accepted.
        return ApduUtils.sendCommand(card, SELECT_PBOC) != null && ApduUtils.sendCommand(card, SELECT_ADF) != null;
    }
}
