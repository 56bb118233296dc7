/*
 * Lets callers ask which heartbeat state applies to a named header; each of the four states
 * carries a fixed integer code from 0 to 3.
 */
package heartbeat;

public interface HeartBeatController
{
  public enum HeartBeatState
  {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    private HeartBeatState(int code)
    {
      this.code = code;
    }

    public int getCode()
    {
      return this.code;
    }
  }

  HeartBeatState getHeartBeatState(String headerName);
}
