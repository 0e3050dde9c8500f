/*
 * A Parcelable creator for UrlEntry that rebuilds each entry through UrlEntry's Parcel constructor
 * and makes typed arrays on request.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlEntryCreator implements Parcelable.Creator<UrlEntry> {
  @Override
  public UrlEntry createFromParcel(Parcel in) {
    return new UrlEntry(in);
  }

  @Override
  public UrlEntry[] newArray(int size) {
    // Every slot starts null; whoever asked for the array fills it.
    return new UrlEntry[size];
  }
}
