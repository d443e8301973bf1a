package com.melvitix.jhsmk.business.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.melvitix.jhsmk.AppTests;

import app.manager.ActivityStack;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;

/** What the NFCLauncherActivity_ tests share: the seeded user's chip, the screen with NFC on, a tap of the chip. */
public abstract class NfcTests extends AppTests {

    protected static final String CARD_NO = "33203210000000000001";

    /** The screen wants a signed-in, real-named user (the seeded one) and a phone with NFC switched on; the chip holds 10.00. */
    @Before
    public void signInWithNfc() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AppTests.signIn(server, "13800000000");
        SimulatedCityCard.current = new SimulatedCityCard();
        ActivityStack.instance.activities.clear(); // screens of earlier tests
    }

    protected static ActivityController<NFCLauncherActivity_> start() {
        ActivityController<NFCLauncherActivity_> controller = Robolectric.buildActivity(NFCLauncherActivity_.class).create();
        shadowOf(controller.get().nfcAdapter).setEnabled(true); // NFC switched on
        return controller.start().postCreate(null).resume().visible();
    }

    protected static Intent tap() {
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag());
    }

    protected static Intent waitForStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
