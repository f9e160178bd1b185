package lib.version;

import android.content.Context;

import d3.d_2;
import d3.e_2;
import d3.q_2;

/** Static factories for Components that register library version information. */
public abstract class LibraryVersionComponents {
  /**
   * Create a component that registers library version info when the app's context is available.
   */
  public static d_2 libraryVersionComponent(
      String library, VersionFormatter appContextExtractor) {
    return d_2.j(LibraryVersion.class)
        .b(q_2.i(Context.class))
        .f(
            container ->
                createLibraryVersion(library, appContextExtractor, container))
        .d();
  }

  /** Create a component the registers a fixed library version string */
  public static d_2 libraryVersion(String libraryName, String version) {
    return d_2.i(
        LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  private static LibraryVersion createLibraryVersion(
      String library, VersionFormatter formatter, e_2 container) {
    // The version is computed when the container builds this component, from the Context it
    // supplies.
    Context applicationContext = (Context) container.a(Context.class);
    String version = formatter.format(applicationContext);
    return LibraryVersion.create(library, version);
  }

  /** An interface for extracting a version from a shared application context instance. */
  public interface VersionFormatter {
    /**
     * Receives the container's Context typed as Object, so implementations must cast it
     * themselves.
     */
    String format(Object input);
  }
}
