/*
 * When run, fails the TaskSource with IOException "TIMEOUT" and logs "No response" only if that
 * call set the exception.
 */
package app.ipc;

import android.util.Log;

import java.io.IOException;

import v4.TaskSource;

public final class TimeoutTask implements Runnable {
  public final TaskSource taskSource;

  public TimeoutTask(TaskSource taskSource) {
    this.taskSource = taskSource;
  }

  @Override
  public final void run() {
    if (taskSource.trySetException(new IOException("TIMEOUT"))) {
      Log.w("Rpc", "No response");
    }
  }
}
