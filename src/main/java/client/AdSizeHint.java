/*
 * A Parcelable with no fields, whose CREATOR comes from the inherited creator helper.
 */
package client;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 46. */
public final class AdSizeHint extends EmptyParcelable {
  public static final Parcelable.Creator<AdSizeHint> CREATOR = creator(AdSizeHint::new, AdSizeHint[]::new);
}
