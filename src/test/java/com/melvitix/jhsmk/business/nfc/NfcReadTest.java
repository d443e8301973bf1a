package com.melvitix.jhsmk.business.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.SimulatedCityCard;

/** Step 1 of the chip top-up on NFCLauncherActivity_: a card tapped through foreground dispatch is read. */
public class NfcReadTest extends NfcTests {

    /** The tapped card's number and balance are kept, and the unposted balance of account 300004 is fetched. */
    @Test
    public void tappedCardIsReadAndItsAccountQueried() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = start();
        NFCLauncherActivity_ activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals(activity, shadowOf(activity.nfcAdapter).getEnabledActivity());
        controller.newIntent(tap());
        waitFor(() -> activity.viewModel.availableBalance.getValue() != null);
        assertEquals(CARD_NO, activity.getCardNo());
        assertTrue(activity.cardVerified);
        assertEquals(5000, (int) activity.viewModel.availableBalance.getValue());
    }

    /** From step 2 on, another card is refused and nothing of it is kept. */
    @Test
    public void otherCardInLaterStepIsRefused() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = start();
        NFCLauncherActivity_ activity = controller.get();
        controller.newIntent(tap());
        waitFor(() -> activity.viewModel.availableBalance.getValue() != null);
        activity.step = 2;
        SimulatedCityCard.current.cardNo = "3210000000000002";
        controller.newIntent(tap());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.cardVerified);
        assertEquals(CARD_NO, activity.getCardNo());
    }
}
