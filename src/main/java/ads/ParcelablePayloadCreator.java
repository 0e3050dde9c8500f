/*
 * Reads the object header to find the end, reads ids 1 to 3 into locals and skips other ids. It
 * then checks that reading ended exactly at the end before building the ParcelablePayload.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads what ParcelablePayload.writeToParcel writes: ids 1 code, 2 bytes, 3 size. */
final class ParcelablePayloadCreator implements Parcelable.Creator<ParcelablePayload> {
  @Override
  public ParcelablePayload createFromParcel(Parcel in) {
    int end = SafeParcelReader.validateObjectHeader(in);
    // A missing id leaves code or size at 0 and bytes null.
    int code = 0;
    byte[] bytes = null;
    int size = 0;
    while (in.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(in);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1: code = SafeParcelReader.readInt(in, header); break;
        case 2: bytes = SafeParcelReader.createByteArray(in, header); break;
        case 3: size = SafeParcelReader.readInt(in, header); break;
        // The header's size lets an unknown id's body be passed over without parsing it.
        default: SafeParcelReader.skipUnknownField(in, header);
      }
    }
    SafeParcelReader.ensureAtEnd(in, end);
    // The constructor takes bytes first, then code and size, unlike the field-id order.
    return new ParcelablePayload(bytes, code, size);
  }

  @Override
  public ParcelablePayload[] newArray(int size) {
    return new ParcelablePayload[size];
  }
}
