/*
 * A Parcelable with no fields, whose CREATOR comes from the inherited creator helper.
 */
package client;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 3. */
public final class AdSizeSpec extends EmptyParcelable {
  public static final Parcelable.Creator<AdSizeSpec> CREATOR = creator(AdSizeSpec::new, AdSizeSpec[]::new);
}
