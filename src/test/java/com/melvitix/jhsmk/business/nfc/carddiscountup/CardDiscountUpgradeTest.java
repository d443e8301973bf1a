package com.melvitix.jhsmk.business.nfc.carddiscountup;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.TextView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;
import stub.server.ServerState;

/** The discount-card upgrade: a tapped card is checked, then its bus type and validity are written with server MACs. */
public class CardDiscountUpgradeTest extends AppTests {

    /** An elder's card (born 1950): the stand-in permits the elder bus type for a year. */
    private static final String CARD_NO = "33203210000000000002";
    private ServerState.Card card;

    /** Signed in as the seeded (real-named) user, NFC on, an ordinary (60) card of an elder on the reader. */
    @Before
    public void signInWithElderCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AppTests.signIn(server, "13800000000");
        SimulatedCityCard.current = new SimulatedCityCard();
        SimulatedCityCard.current.cardNo = CARD_NO.substring(4);
        card = server.state().addCard(CARD_NO, "\u674e\u56db", "330702195001011239", "13800000000");
    }

    /** The citizen card gets the elder bus type (62) and the permitted valid date on its chip, then the success screen. */
    @Test
    public void citizenCardIsUpgraded() throws Exception {
        NFCCardDiscountUpgradeActivity_ activity = tapCard();
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        Intent next = waitForNextActivity(activity);
        assertEquals("62", SimulatedCityCard.current.busType);
        assertEquals(card.validDate, SimulatedCityCard.current.validDate);
        assertEquals("62", card.busType);
        NFCCardDiscountUpSuccessActivity_ success = Robolectric.buildActivity(NFCCardDiscountUpSuccessActivity_.class, next).setup().get();
        assertEquals("\u8001\u4eba\u5361(\u534a\u4ef7\u4f18\u60e0)", ((TextView) success.findViewById(R.id.tv_bus_type)).getText().toString());
        assertEquals(activity.cardInfo.getValidDateStr(), ((TextView) success.findViewById(R.id.tv_validity)).getText().toString());
    }

    /**
     * A traffic card (T-Union) gets the elder traffic bus type 71 (the byte holds the number) and the date in both its
     * application and its year-check field; the last step records the date only (modifyType 1), then the success screen.
     */
    @Test
    public void trafficCardIsUpgraded() throws Exception {
        SimulatedCityCard.current.trafficCard = true;
        SimulatedCityCard.current.cardNo = "3210000000000003";
        SimulatedCityCard.current.busType = String.format("%02X", 70);
        ServerState.Card traffic = server.state().addCard("00003210000000000003", "\u674e\u56db", "330702195001011239", "13800000000");
        traffic.trafficCard = true;
        traffic.busType = "70";
        NFCCardDiscountUpgradeActivity_ activity = tapCard();
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        Intent next = waitForNextActivity(activity);
        assertEquals(String.format("%02X", 71), SimulatedCityCard.current.busType);
        assertEquals(traffic.validDate, SimulatedCityCard.current.validDate);
        NFCCardDiscountUpSuccessActivity_ success = Robolectric.buildActivity(NFCCardDiscountUpSuccessActivity_.class, next).setup().get();
        assertEquals("\u8001\u4eba\u5361(\u534a\u4ef7\u4f18\u60e0)", ((TextView) success.findViewById(R.id.tv_bus_type)).getText().toString());
        assertEquals(activity.cardInfo.getValidDateStr(), ((TextView) success.findViewById(R.id.tv_year_check)).getText().toString());
    }

    private NFCCardDiscountUpgradeActivity_ tapCard() throws Exception {
        ActivityController<NFCCardDiscountUpgradeActivity_> controller = Robolectric.buildActivity(NFCCardDiscountUpgradeActivity_.class).create();
        shadowOf(controller.get().nfcAdapter).setEnabled(true);
        controller.start().postCreate(null).resume().visible();
        NFCCardDiscountUpgradeActivity_ activity = controller.get();
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag()));
        waitFor(() -> activity.cardInfo != null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent waitForNextActivity(NFCCardDiscountUpgradeActivity_ activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NFCCardDiscountUpSuccessActivity_.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
