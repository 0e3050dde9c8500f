/*
 * A Parcelable with no fields of its own, whose CREATOR is built by the creator helper it
 * inherits.
 */
package ads;

import android.os.Parcelable;

import parcel.EmptyParcelable;

/** Written into AdRequestParcel under id 29. */
public final class VideoSettings extends EmptyParcelable {
  /**
   * Android reads this static CREATOR to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<VideoSettings> CREATOR = creator(VideoSettings::new, VideoSettings[]::new);
}
