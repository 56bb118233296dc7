/*
 * Wraps an Intent so it can cross a parcel as a safe-parcelable object holding the intent as field
 * 1. IntentParcelCreator reads it back.
 */
package app.ipc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import a4.AbstractSafeParcelable;
import a4.ParcelWriter;

public final class IntentParcel extends AbstractSafeParcelable {
  public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();

  Intent intent;

  public IntentParcel(Intent intent) {
    this.intent = intent;
  }

  public Intent getIntent() {
    return this.intent;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned start position is handed to finishObjectHeader, which closes the object begun
    // here.
    int start = ParcelWriter.beginObjectHeader(dest);
    ParcelWriter.writeParcelable(dest, 1, intent, flags, false);
    ParcelWriter.finishObjectHeader(dest, start);
  }
}
