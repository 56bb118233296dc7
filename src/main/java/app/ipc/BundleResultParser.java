/*
 * Turns an RpcResponse into its Bundle result, or throws an IOException "SERVICE_NOT_AVAILABLE"
 * with the response's exception as its cause. One shared instance serves every caller.
 */
package app.ipc;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import v4.ResultParser;
import v4.RpcResponse;

public final class BundleResultParser implements ResultParser {
  public static final BundleResultParser INSTANCE = new BundleResultParser();

  private BundleResultParser() {}

  @Override
  public final Object parse(RpcResponse response) throws IOException {
    if (response.isSuccessful()) {
      // A successful result that is non-null and not a Bundle throws ClassCastException here.
      return (Bundle) response.getResult();
    }

    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      String errorText = String.valueOf(response.getException());
      Log.d("Rpc", new StringBuilder(errorText.length() + 22).append("Error making request: ").append(errorText).toString());
    }

    throw new IOException("SERVICE_NOT_AVAILABLE", response.getException());
  }
}
