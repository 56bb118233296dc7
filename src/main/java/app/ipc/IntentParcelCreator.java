/*
 * Rebuilds an IntentParcel from a parcel by reading field headers up to the object's end. It keeps
 * field 1 as the Intent and skips any other field. If field 1 is missing, the intent is null.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import a4.ParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the object's end position in the parcel and bounds the read loop.
    int validHeader = ParcelReader.validateObjectHeader(parcel);

    Intent intent = null;
    while (parcel.dataPosition() < validHeader) {
      int header = ParcelReader.readHeader(parcel);
      // Field 1 holds the intent; anything else is skipped
      if (ParcelReader.getFieldId(header) != 1) {
        ParcelReader.skipUnknownField(parcel, header);
      } else {
        intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
      }
    }
    ParcelReader.ensureAtEnd(parcel, validHeader);

    return new IntentParcel(intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new IntentParcel[size];
  }
}
