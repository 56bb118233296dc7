package crashlytics.nativebridge;

import model.SessionData;

/** Interface to native crash functionality. */
public interface NativeCrashComponent {
  /** @return SessionFileProvider for the given session id. */
  SessionFileProvider filesForSession(String sessionId);

  /** @return true if native crash support is available. */
  boolean isNativeAvailable();

  /** Open a native crash session for the given session id. */
  void openSession(
      final String sessionId,
      final String generator,
      final long startedAtSeconds,
      final SessionData sessionData);

  /** @return true if native crash data is available for the given session id. */
  boolean hasSessionData(final String sessionId);
}
