package parcel;

/** The same base as ParcelableBase, under the name AdRequestParcel uses. */
public abstract class BaseParcelable extends ParcelableBase {
}
