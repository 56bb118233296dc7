package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the named measurement-manager interface; V4 writes both arguments into a parcel
 * and passes it to L0 with code 2.
 */
public final class oo0 extends cl implements qo0 {
  oo0(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.measurement.IMeasurementManager");
  }

  @Override
  public final void V4(g4.a_2 wrapper, no0 callback) {
    Parcel parcel = m0();
    el.f(parcel, wrapper);
    el.f(parcel, callback);
    L0(2, parcel);
  }
}
