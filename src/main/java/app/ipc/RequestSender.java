/*
 * Sends queued requests for a MessengerClient while it is in state 2. Under the client's lock,
 * each request moves into the pending map keyed by its id and gets a RequestTimeout. It is then
 * sent outside the lock as a Message whose arg1 is the id, with a data bundle carrying oneWay, the
 * package name and the request data. An empty queue shuts the client down, and a send failure
 * fails the client with code 2.
 */
package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class RequestSender implements Runnable {
  public final MessengerClient client;

  public RequestSender(MessengerClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    // Drains the queue while connected; each request gets a 30 second timeout
    while (true) {
      IpcRequest request;
      MessengerClient client = this.client;
      synchronized (client) {
        // The state is rechecked on every pass, so a change made by another thread stops the loop
        // before the next request.
        if (client.state != 2) {
          return;
        }

        if (client.queue.isEmpty()) {
          client.shutdown();
          return;
        }

        request = client.queue.poll();
        // The request is registered before it is sent, so a reply or its timeout can find it by
        // id.
        client.pending.put(request.id, request);
        IpcClient.getExecutor(client.owner).schedule(new RequestTimeout(client, request), 30L, TimeUnit.SECONDS);
      }

      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        String requestText = String.valueOf(request);
        Log.d("MessengerIpcClient", new StringBuilder(requestText.length() + 8).append("Sending ").append(requestText).toString());
      }

      Context context = IpcClient.getContext(client.owner);
      Messenger messenger = client.replyTo;
      Message msg = Message.obtain();
      msg.what = request.what;
      msg.arg1 = request.id;
      msg.replyTo = messenger;
      Bundle data = new Bundle();
      data.putBoolean("oneWay", request.isOneWay());
      data.putString("pkg", context.getPackageName());
      data.putBundle("data", request.data);
      msg.setData(data);
      try {
        client.transport.send(msg);
      } catch (RemoteException e) {
        client.fail(2, e.getMessage());
      }
    }
  }
}
