package lib.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/** Static factories for Components that register library version information. */
public abstract class LibraryVersionComponents {
  /**
   * Create a component that registers library version info when the app's context is available.
   */
  public static Component libraryVersionComponent(
      String library, VersionFormatter appContextExtractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(
            container ->
                createLibraryVersion(library, appContextExtractor, container))
        .build();
  }

  /** Create a component the registers a fixed library version string */
  public static Component libraryVersion(String libraryName, String version) {
    return Component.intoSet(
        LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  private static LibraryVersion createLibraryVersion(
      String library, VersionFormatter formatter, ComponentContainer container) {
    // The version is computed when the container builds this component, from the Context it
    // supplies.
    Context applicationContext = (Context) container.get(Context.class);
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
