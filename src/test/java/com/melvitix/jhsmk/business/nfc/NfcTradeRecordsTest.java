package com.melvitix.jhsmk.business.nfc;

import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;

import app.manager.ActivityStack;

import okio.ByteString;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import nfc.sim.ShadowSimulatedIsoDep;
import nfc.sim.SimulatedCityCard;

/** NFCTradeRecordsActivity_, opened from the read card on NFCLauncherActivity_: the card's recharge and consume records. */
public class NfcTradeRecordsTest extends AppTests {

    /** The seeded user signed in, NFC on, a card that was loaded with 20.00 once (file 1A) and paid 2.00 once (file 18). */
    @Before
    public void signInWithNfc() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        AppTests.signIn(server, "13800000000");
        ActivityStack.instance.activities.clear(); // screens of earlier tests
        server.state().cards.get("33203210000000000001").pending = 0; // no unposted balance, so no transfer is offered
        SimulatedCityCard.current = new SimulatedCityCard();
        SimulatedCityCard.current.chargeRecords.add(ByteString.decodeHex("0001000000000007d00211223344556620261201101010").toByteArray());
        SimulatedCityCard.current.localRecords.add(ByteString.decodeHex("0002000000000000c80600000000000120261202083000").toByteArray());
    }

    /** The records row of the read card opens the screen: recharge tab first, then the consume tab, each with its record. */
    @Test
    public void cardRecordsAreShownByTab() throws Exception {
        NFCTradeRecordsActivity_ records = openRecords();
        assertEquals(View.GONE, records.noRecordsLayout.getVisibility());
        assertEquals("充值 20.00元 2026-12-01 10:10:10", row(records.rechargeList));
        records.findViewById(R.id.linear_consume_records).performClick();
        assertEquals(View.VISIBLE, records.consumeList.getVisibility());
        assertEquals("普通消费 2.00元 2026-12-02 08:30:00", row(records.consumeList));
    }

    /** A blank (all-zero) record slot after the load is no trade: the recharge tab still lists the load alone. */
    @Test
    public void blankRecordIsNotListed() throws Exception {
        SimulatedCityCard.current.chargeRecords.add(new byte[23]);
        assertEquals("充值 20.00元 2026-12-01 10:10:10", row(openRecords().rechargeList));
    }

    /** An erased (all-FF) record slot after the load ends the records too, and reading them does not fail. */
    @Test
    public void erasedRecordIsNotListed() throws Exception {
        byte[] erased = new byte[23];
        java.util.Arrays.fill(erased, (byte) 0xff);
        SimulatedCityCard.current.chargeRecords.add(erased);
        assertEquals("充值 20.00元 2026-12-01 10:10:10", row(openRecords().rechargeList));
    }

    /** Reads the card on the NFC screen and opens its records row. */
    private static NFCTradeRecordsActivity_ openRecords() throws Exception {
        ActivityController<NFCLauncherActivity_> controller = Robolectric.buildActivity(NFCLauncherActivity_.class).create();
        shadowOf(controller.get().nfcAdapter).setEnabled(true);
        NFCLauncherActivity_ launcher = controller.start().postCreate(null).resume().visible().get();
        controller.newIntent(new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowSimulatedIsoDep.newTag()));
        waitFor(() -> launcher.viewModel.cardInfoResult.getValue() != null);
        launcher.findViewById(R.id.linear_card_trade).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(NFCTradeRecordsActivity_.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NFCTradeRecordsActivity_.class, next).setup().get();
    }

    /** The only row of a list as the user reads it: type, amount and time. */
    private static String row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        return ((TextView) row.findViewById(R.id.tv_transTypeDesc)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_transValue)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_transDatetime)).getText();
    }
}
