package ads;

import parcel.ParcelableBase;

/** A parcelable entry named by its key. */
public abstract class KeyedEntry extends ParcelableBase {
  public final String key;

  public KeyedEntry(String key) {
    this.key = key;
  }
}
