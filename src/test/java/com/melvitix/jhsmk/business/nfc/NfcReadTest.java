package com.melvitix.jhsmk.business.nfc;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.melvitix.jhsmk.AppTests;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;

/** Step 1 of the chip top-up on NFCLauncherActivity_: a card tapped through foreground dispatch is read. */
public class NfcReadTest extends AppTests {

    private static final String CARD_NO = "33203210000000000001";

    /** The screen wants a signed-in, real-named user (the seeded one) and a phone with NFC switched on. */
    @Before
    public void signInWithNfc() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AppTests.signIn(server, "13800000000");
        SimulatedCityCard.current = new SimulatedCityCard();
    }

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

    private static ActivityController<NFCLauncherActivity_> start() {
        ActivityController<NFCLauncherActivity_> controller = Robolectric.buildActivity(NFCLauncherActivity_.class).create();
        shadowOf(controller.get().nfcAdapter).setEnabled(true); // NFC switched on
        return controller.start().postCreate(null).resume().visible();
    }

    private static Intent tap() {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag());
    }
}
