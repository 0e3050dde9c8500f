package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/**
 * A safe parcelable with no fields of its own: it writes an empty object header (a nested
 * parcelable that writes nothing at all reads back as null), and its creator skips the object.
 */
public abstract class EmptyParcelable extends ParcelableBase {
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
  }

  protected static <T> Parcelable.Creator<T> creator(Supplier<T> factory, IntFunction<T[]> arrays) {
    return new Parcelable.Creator<T>() {
      @Override
      public T createFromParcel(Parcel in) {
        in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
        return factory.get();
      }

      @Override
      public T[] newArray(int size) {
        return arrays.apply(size);
      }
    };
  }
}
