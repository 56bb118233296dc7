package heartbeat;

import v4.j_2;

/**
 * Fetches the encoded string containing heart-beat payload.
 */

public interface HeartBeatSource
{
  /**
   * Completes with an empty string while the user is locked.
   */
  j_2<String> getHeartBeatPayload();
}
