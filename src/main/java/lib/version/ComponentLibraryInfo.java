package lib.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of {@link LibraryInfoProvider} that describes the registered library versions.
 */
public class ComponentLibraryInfo implements LibraryInfoProvider {
  private final String description;
  private final LibraryVersionRegistry versionRegistry;

  /**
   * Static creation method for the component registration.
   *
   * <p>The component depends on the set of {@link LibraryVersion} that represents the libraries
   * to be included in the {@link LibraryInfoProvider}.
   *
   * @return A component which provides a {@link LibraryInfoProvider}.
   */
  public static Component getComponent() {
    return Component.builder(LibraryInfoProvider.class)
            .add(Dependency.setOf(LibraryVersion.class))
            .factory(
                    container -> {
                      return createComponent(container);
                    })
            .build();
  }


  private static LibraryInfoProvider createComponent(ComponentContainer container) {
    Set<LibraryVersion> libraries = container.setOf(LibraryVersion.class);
    return new ComponentLibraryInfo(libraries, LibraryVersionRegistry.getInstance());
  }


  ComponentLibraryInfo(Set<LibraryVersion> libraries, LibraryVersionRegistry versionRegistry) {
    // The injected set is formatted once here, so later changes to that set are not reflected in
    // the description.
    this.description = formatLibraries(libraries);
    this.versionRegistry = versionRegistry;
  }

  /**
   * @return a single string to represent the set of libraries being exported by this.
   * <p>LIBRARY_NAME/VERSION LIBRARY_NAME/VERSION LIBRARY_NAME/VERSION
   */
  @Override
  public String getDescription() {
    // The registry is read on every call, so versions registered after construction still appear.
    // An empty registry returns only the stored string, which avoids a trailing space.
    if (versionRegistry.getLibraries().isEmpty()) {
      return description;
    }
    return description + " " + formatLibraries(versionRegistry.getLibraries());
  }

  /**
   * Writes "name/version" entries joined by single spaces, in the set's iteration order. For
   * example, entries a/1 and b/2 give "a/1 b/2", and an empty set gives "".
   */
  private static String formatLibraries(Set<LibraryVersion> libraries) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersion> iter = libraries.iterator();
    while (iter.hasNext()) {
      LibraryVersion library = iter.next();
      sb.append(library.getLibraryName());
      sb.append('/');
      sb.append(library.getVersion());
      if (iter.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }
}
