/*
 * Declares no fields of its own; its CREATOR comes from EmptyParcelable.creator, given the
 * constructor and the array constructor.
 */
package ads;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 11. */
public final class AdConfig extends EmptyParcelable {
  public static final Parcelable.Creator<AdConfig> CREATOR = creator(AdConfig::new, AdConfig[]::new);
}
