/*
 * A parcelable entry of key, title and url. The Parcel constructor and writeToParcel both use the
 * order key, title, url, so the two must change together.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;

public final class UrlEntry extends KeyedEntry {
  public static final Parcelable.Creator<UrlEntry> CREATOR =
      new UrlEntryCreator();

  public final String title;

  public final String url;

  public UrlEntry(String key, String title, String url) {
    super(key);
    this.title = title;
    this.url = url;
  }

  public UrlEntry(Parcel in) {
    super(in.readString());
    this.title = in.readString();
    this.url = in.readString();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    UrlEntry other = (UrlEntry) obj;
    // key must be non-null, because key.equals is called directly; title and url may be null on
    // either side.
    return key.equals(other.key) && CommonUtils.areEqual(title, other.title)
        && CommonUtils.areEqual(url, other.url);
  }

  @Override
  public int hashCode() {
    // The result is 31 * (mix + titleHash) + urlHash, with a null title or url counting as 0.
    int result = HashCodes.mix(key, 527, 31);
    result = 31 * (result + (title != null ? title.hashCode() : 0));
    result = result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The title is left out, so two entries differing only in title print alike.
    return key + ": url=" + url;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(key);
    parcel.writeString(title);
    parcel.writeString(url);
  }
}
