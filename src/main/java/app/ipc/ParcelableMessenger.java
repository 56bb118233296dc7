/*
 * Parcelable wrapper around a remote binder that sends Messages through a platform Messenger on
 * API 21 and above, or through a MessageStub proxy below that. The constructor sets exactly one of
 * messenger or delegate, and every method checks messenger first. Equality and hashing compare the
 * underlying binder, and parceling writes only that binder.
 */
package app.ipc;

import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ParcelableMessenger implements Parcelable {
  public static final Parcelable.Creator<ParcelableMessenger> CREATOR = new ParcelableMessengerCreator();
  MessageStub delegate;
  Messenger messenger;

  public ParcelableMessenger(IBinder binder) {
    // This check fixes which of the two fields is non-null for the object's whole life.
    if (Build.VERSION.SDK_INT >= 21) {
      this.messenger = new Messenger(binder);
      return;
    }
    // Older platforms talk to the binder through a proxy instead of a Messenger
    this.delegate = new MessageStub.MessageStubProxy(binder);
  }

  public final IBinder getBinder() {
    if (this.messenger != null) {
      return this.messenger.getBinder();
    }
    return this.delegate.asBinder();
  }

  public final void send(Message message)
    throws RemoteException
  {
    if (this.messenger != null)
    {
      this.messenger.send(message);
      return;
    }
    this.delegate.deliver(message);
  }

  public final int describeContents()
  {
    return 0;
  }

  /**
   * An object of another type reaches the ClassCastException catch and compares unequal.
   */
  public final boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    try
    {
      boolean same = getBinder().equals(((ParcelableMessenger)other).getBinder());
      return same;
    }
    catch (ClassCastException e) {}
    return false;
  }

  public final int hashCode()
  {
    return getBinder().hashCode();
  }

  public final void writeToParcel(Parcel dest, int flags)
  {
    if (this.messenger != null)
    {
      dest.writeStrongBinder(this.messenger.getBinder());
      return;
    }
    dest.writeStrongBinder(this.delegate.asBinder());
  }
}
