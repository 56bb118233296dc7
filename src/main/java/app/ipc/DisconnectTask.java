/*
 * When run, fails the given MessengerClient with code 2 and the reason "Service disconnected".
 */
package app.ipc;

public final class DisconnectTask implements Runnable {
  public final MessengerClient client;

  public DisconnectTask(MessengerClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    client.fail(2, "Service disconnected");
  }
}
