package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app keeps its caches and session in SpUtils, keys and values AES-encrypted and Base64-coded: a stored value must
 * read back whole, whatever its length (the Base64 tail with one or two '=' included).
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    @Test
    public void storedStringsReadBackWhole() {
        SpUtils sp = SpUtils.getDefault();
        for (String value : new String[]{"[]", "0123456789abcdef", "0123456789abcdef0"}) {
            sp.putString("homeFenleRaCache", value);
            assertEquals(value, sp.getString("homeFenleRaCache", "default"));
        }
        sp.putString("homeFenleRaCache", "");
        assertEquals("default", sp.getString("homeFenleRaCache", "default"));
    }
}
