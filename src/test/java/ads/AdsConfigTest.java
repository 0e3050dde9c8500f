/*
 * Checks that the static AdsConfig flags expose their string keys and defaults: two numeric flags
 * default to the long values 10 and 11, and content fetching defaults to enabled.
 */
package ads;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {
  @Test
  public void flagsCarryKeysAndTypedDefaults() {
    assertEquals("gads:fingerprint_number", AdsConfig.fingerprintNumber.key);
    assertEquals(10L, AdsConfig.fingerprintNumber.defaultValue);
    assertEquals("gads:enable_content_fetching", AdsConfig.enableContentFetching.key);
    assertEquals(true, AdsConfig.enableContentFetching.defaultValue);
    assertEquals(11L, AdsConfig.minContentLen.defaultValue);
  }
}
