/*
 * Round-trips parcelables through a Parcel. It compares the fields read back and also the raw
 * bytes written again, so a field that is read out of order or dropped shows up.
 */
package ads;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import client.AdRequestSpec;
import client.AdSizeHint;
import client.AdSizeSpec;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
  /**
   * When full is false, every optional argument built by s, b, l and p is null, which exercises
   * the null paths of the writer and the reader.
   */
  boolean full;

  String s(int id) { return full ? "s" + id : null; }
  Bundle b(int id) {
    Bundle b = full ? new Bundle() : null;
    if (full) b.putInt("id", id);
    return b;
  }
  ArrayList<Object> l(Object... values) { return full ? new ArrayList<>(List.of(values)) : null; }
  <T> T p(T value) { return full ? value : null; }

  /**
   * Each string, bundle and number argument carries a distinct number, and primitives stay set
   * even when full is false.
   */
  AdRequestParcel request() {
    ApplicationInfo app = new ApplicationInfo();
    app.packageName = "a.b";
    PackageInfo pkg = new PackageInfo();
    pkg.packageName = "c.d";
    return new AdRequestParcel(1, b(2), p(new AdSizeSpec()), p(new AdRequestSpec()), s(5), p(app),
        p(pkg), s(8), s(9), s(10), p(new AdConfig()), b(12), 13, l("14"), b(15), true, 18, 19, 20.5f,
        s(21), 25L, s(26), l("27"), s(28), p(new VideoSettings()), l("30"), 31L, s(33), 34.5f, false,
        35, 36, true, s(39), s(41), false, 43, b(44), s(45), p(new AdSizeHint()), true, b(48), s(49),
        s(50), s(51), false, l(7, 9), s(54), l("55"), 56, true, false, true, l("60"), s(61),
        p(new NativeAdSettings()), s(64), b(65));
  }

  static byte[] bytes(Parcelable x) {
    Parcel parcel = Parcel.obtain();
    x.writeToParcel(parcel, 0);
    return parcel.marshall();
  }

  /**
   * After writing, the reader starts from position 0 and must stop exactly at the end of the data,
   * so a reader that skips or overreads fails here.
   */
  static <T> T copy(Parcelable x, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    x.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    T back = creator.createFromParcel(parcel);
    assertEquals(parcel.dataSize(), parcel.dataPosition());
    return back;
  }

  @Test
  public void adRequestParcelRoundTrips() {
    full = true;
    AdRequestParcel request = request();
    AdRequestParcel back = copy(request, AdRequestParcel.CREATOR);
    // Every value differs from the others of its type, so a field read into the wrong place
    // writes different bytes.
    assertArrayEquals(bytes(request), bytes(back));
    // testDeviceIds comes from l(7, 9), the only list of Integers, so its order and element type
    // are checked here.
    assertEquals(List.of(7, 9), back.testDeviceIds);
    assertEquals(34.5f, back.scale, 0);
    assertEquals("c.d", back.packageInfo.packageName);
    assertNotNull(back.nativeAd);

    full = false;
    request = request();
    back = copy(request, AdRequestParcel.CREATOR);
    // The bytes still match although keywords and impressionUrls come back as empty lists from
    // null, so for those fields null and empty write the same bytes.
    assertArrayEquals(bytes(request), bytes(back));
    assertNull(back.testDeviceIds);
    assertNull(back.adSize);
    assertNull(back.cookies);
    assertEquals(List.of(), back.keywords);
    assertEquals(List.of(), back.impressionUrls);
  }

  @Test
  public void payloadRoundTrips() {
    ParcelablePayload back = copy(new ParcelablePayload(new byte[] {1, 2, 3}, 4, 5),
        ParcelablePayload.CREATOR);
    assertArrayEquals(new byte[] {1, 2, 3}, back.bytes);
    assertEquals(4, back.code);
    assertEquals(5, back.size);
    // A null byte array reads back as null, not as an empty array.
    assertNull(copy(new ParcelablePayload(null, 6, 7), ParcelablePayload.CREATOR).bytes);
  }

  @Test
  public void urlEntryRoundTripsAndCompares() {
    UrlEntry entry = new UrlEntry("WXXX", "title", "http://x");
    UrlEntry back = copy(entry, UrlEntry.CREATOR);
    assertEquals(entry, back);
    assertEquals(entry.hashCode(), back.hashCode());
    // toString shows the id and the url but not the title.
    assertEquals("WXXX: url=http://x", back.toString());

    UrlEntry bare = new UrlEntry("WXXX", null, null);
    UrlEntry bareBack = copy(bare, UrlEntry.CREATOR);
    // Entries with a null title and url round-trip equal with equal hashes, so equals and hashCode
    // accept null fields.
    assertEquals(bare, bareBack);
    assertEquals(bare.hashCode(), bareBack.hashCode());
    assertNotEquals(bare, entry);
    // Changing only the url, or only the id, breaks equality.
    assertNotEquals(entry, new UrlEntry("WXXX", "title", "http://y"));
    assertNotEquals(entry, new UrlEntry("WOAR", "title", "http://x"));
  }
}
