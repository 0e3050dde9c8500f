/*
 * Declares no fields of its own; its CREATOR comes from EmptyParcelable.creator, given the
 * constructor and the array constructor.
 */
package ads;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 63. */
public final class NativeAdSettings extends EmptyParcelable {
  public static final Parcelable.Creator<NativeAdSettings> CREATOR = creator(NativeAdSettings::new, NativeAdSettings[]::new);
}
