// Binds android.nfc.tech.IsoDep to the simulated card (stubs/nfc/sim/SimulatedCityCard) under Robolectric: every
// transceive of any IsoDep goes to SimulatedCityCard.current, so the app's own reader code talks to that card.
// Registered in src/test/resources/robolectric.properties (shadows=...). A test gets a tag with newTag().
package nfc.sim;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;

@Implements(IsoDep.class)
public class ShadowSimulatedIsoDep extends ShadowIsoDep {

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        return SimulatedCityCard.current.transceive(data);
    }

    /** The ATS historical bytes of the card the tag stands for (none unless a test gives the card some). */
    @Implementation
    protected byte[] getHistoricalBytes() {
        return SimulatedCityCard.current.historicalBytes;
    }

    /** A tag that offers ISO-DEP (tech 3), as an NFC intent would carry it. */
    public static Tag newTag() {
        return Tag.createMockTag(SimulatedCityCard.unhex("04A1B2C3D4E5F6"), new int[]{3}, new Bundle[]{new Bundle()}, 0L);
    }
}
