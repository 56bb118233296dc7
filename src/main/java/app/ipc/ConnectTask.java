/*
 * Completes a connection for a MessengerClient. Under the client's lock it wraps the binder as the
 * transport, sets state 2 and starts sending. A null binder or a RemoteException fails the client
 * with code 0.
 */
package app.ipc;

import android.os.IBinder;
import android.os.RemoteException;

public final class ConnectTask implements Runnable {
  public final IBinder binder;
  public final MessengerClient client;

  public ConnectTask(MessengerClient client, IBinder binder) {
    this.client = client;
    this.binder = binder;
  }

  @Override
  public final void run() {
    MessengerClient client = this.client;
    IBinder binder = this.binder;
    // Locking the client keeps the transport, state and sending start atomic with respect to other
    // tasks.
    synchronized (client) {
      if (binder != null) {
        try {
          client.transport = new BinderMessenger(binder);
        } catch (RemoteException re) {
          client.fail(0, re.getMessage());
          return;
        }
        client.state = 2;
        client.startSending();
        return;
      }

      client.fail(0, "Null service connection");
    }
  }
}
