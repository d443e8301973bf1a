/*
 * Fixed command byte arrays used by StandardCardReader and detectCardType, plus three probes that
 * each send one SELECT_APPLET command and report whether sendCommand accepted it.
 * StandardCardReader runs the probes in the order A, B, C before most of its reads.
 */
package app.common.nfc;

import android.nfc.tech.IsoDep;

public class SocialCardCommands {
    public static final byte[] SELECT_APPLET_1 = new byte[]{0, -92, 4, 0, 9, 106, 104, 46, -54, -48, -61, -15, -65, -88};
    public static final byte[] SELECT_APPLET_2 = new byte[]{0, -92, 4, 0, 9, -96, 0, 0, 0, 3, -122, -104, 7, 1};
    public static final byte[] SELECT_APPLET_3 = new byte[]{0, 32, 0, 0, 3, 18, 52, 86};
    /**
     * SELECT_FILE_1A and SELECT_CHARGE_FILE hold the same bytes, as do READ_RECORD_A and
     * READ_CARD_DETAILS, so editing one array leaves its twin unchanged.
     */
    public static final byte[] READ_RECORD_A = new byte[]{0, -80, -107, 0, 30};
    public static final byte[] GET_BALANCE = new byte[]{-128, 92, 0, 2, 4};
    public static final byte[] SELECT_FILE_1A = new byte[]{0, -92, 0, 0, 2, 0, 26};
    public static final byte[] INITIALIZE_PURCHASE = new byte[]{-128, 80, 0, 2, 11};
    public static final byte[] READ_CARD_INFO = new byte[]{0, -80, -123, 16, 2};
    public static final byte[] READ_CARD_DETAILS = new byte[]{0, -80, -107, 0, 30};
    public static final byte[] SELECT_FILE_18 = new byte[]{0, -92, 0, 0, 2, 0, 24};
    public static final byte[] SELECT_FILE_10 = new byte[]{0, -92, 0, 0, 2, 0, 16};
    public static final byte[] SELECT_CHARGE_FILE = new byte[]{0, -92, 0, 0, 2, 0, 26};

    public SocialCardCommands() {
    }

    public static boolean canSelectAppletA(IsoDep card) {
        // True only when the reply's SW1 is 0x61 or 0x90; an I/O failure gives false.
        return ApduUtils.sendCommand(card, SELECT_APPLET_1) != null;
    }

    public static boolean canSelectAppletB(IsoDep card) {
        return ApduUtils.sendCommand(card, SELECT_APPLET_2) != null;
    }

    public static boolean canSelectAppletC(IsoDep card) {
        return ApduUtils.sendCommand(card, SELECT_APPLET_3) != null;
    }
}
