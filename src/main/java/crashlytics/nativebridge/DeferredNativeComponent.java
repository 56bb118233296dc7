package crashlytics.nativebridge;

import model.CrashReport;
import model.SessionData;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A delegate to a {@link NativeCrashComponent} that may not be available yet.
 *
 * <p>Until the deferred component becomes available, queries return empty results and session
 * opening is deferred until the component is ready.
 */
public final class DeferredNativeComponent implements NativeCrashComponent {

  /**
   * Stays null until the deferred provider reports the component, and readers treat null as "not
   * available yet".
   */
  private final AtomicReference<NativeCrashComponent> nativeComponent = new AtomicReference<>(null);
  private final deferred.DeferredValue<NativeCrashComponent> deferredComponent;

  private static final SessionFileProvider noOpFiles = new NullSessionFiles();

  /**
   * Creates a new {@link DeferredNativeComponent} that will delegate to the provided component.
   *
   * @param deferredProvider The deferred provider for the {@link NativeCrashComponent} to delegate
   *     to.
   */
  public DeferredNativeComponent(
      final deferred.DeferredValue<NativeCrashComponent> deferredProvider) {
    deferredComponent = deferredProvider;
    // Registering in the constructor means every query after the component arrives sees it, with
    // no polling.
    deferredProvider.onAvailable(this::onNativeComponentReady);
  }

  private void onNativeComponentReady(final deferred.ValueSupplier ready) {
    CrashLogger.getInstance().debug("Crashlytics native component now available.");
    // Set once from the provider callback; the atomic reference makes the value visible to
    // whichever thread calls the query methods.
    this.nativeComponent.set((NativeCrashComponent) ready.get());
  }

  @Override
  public SessionFileProvider filesForSession(String sessionId) {
    final NativeCrashComponent delegate = nativeComponent.get();
    // Before the component is ready, callers get a provider whose getters all return null, so they
    // must handle null directories.
    return delegate == null ? noOpFiles : delegate.filesForSession(sessionId);
  }

  @Override
  public boolean isNativeAvailable() {
    final NativeCrashComponent delegate = nativeComponent.get();
    // Reports false until the component arrives, even if native support would later turn out to be
    // present.
    return delegate != null && delegate.isNativeAvailable();
  }

  @Override
  public void openSession(
      final String sessionId,
      final String generator,
      final long startedAtSeconds,
      final SessionData startupInfo) {
    CrashLogger.getInstance().verbose("Deferring native open session: " + sessionId);
    // Goes through the deferred provider rather than the cached field, so a session opened before
    // the component arrives is not dropped but runs once it is ready.
    deferredComponent.onAvailable(
        (deferredBinding) ->
            openDeferredSession(sessionId, generator, startedAtSeconds, startupInfo, deferredBinding));
  }

  // Opens the session on the component once it is available.
  private static void openDeferredSession(
      final String sessionId,
      final String generator,
      final long startedAtSeconds,
      final SessionData startupInfo,
      final deferred.ValueSupplier ready) {
    ((NativeCrashComponent) ready.get())
        .openSession(
            sessionId,
            generator,
            startedAtSeconds,
            startupInfo);
  }

  @Override
  public boolean hasSessionData(String sessionId) {
    final NativeCrashComponent delegate = nativeComponent.get();
    // Stays false until a component is set, so sessions queried early look as if they have no
    // native data.
    return delegate != null && delegate.hasSessionData(sessionId);
  }

  // Session file provider that returns no files, used while no native component is available.
  private static final class NullSessionFiles implements SessionFileProvider {
    @Override
    public File getNativeReportsDir() {
      return null;
    }

    @Override
    public File getSessionsDir() {
      return null;
    }

    @Override
    public File getInvalidDir() {
      return null;
    }

    @Override
    public CrashReport.Workspace getReportsWorkspace() {
      return null;
    }

    @Override
    public File getFinalizedDir() {
      return null;
    }

    @Override
    public File getWorkingDir() {
      return null;
    }

    @Override
    public File getLogDir() {
      return null;
    }
  }
}
