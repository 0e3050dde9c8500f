/*
 * A Parcelable with no fields of its own, whose CREATOR is built by the creator helper it
 * inherits.
 */
package client;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 4. */
public final class AdRequestSpec extends EmptyParcelable {
  public static final Parcelable.Creator<AdRequestSpec> CREATOR = creator(AdRequestSpec::new, AdRequestSpec[]::new);
}
