package parcel;

import android.os.Parcelable;

/** Base of the parcels that write their own fields: they hold no file descriptors. */
public abstract class ParcelableBase implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
