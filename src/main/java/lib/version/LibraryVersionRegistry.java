package lib.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Process-wide registry of library versions, read by {@link ComponentLibraryInfo}. */
public class LibraryVersionRegistry {
  private static volatile LibraryVersionRegistry instance;

  private final Set<LibraryVersion> libraries = new HashSet<>();

  LibraryVersionRegistry() {}

  public static LibraryVersionRegistry getInstance() {
    LibraryVersionRegistry localRef = instance;
    if (localRef == null) {
      synchronized (LibraryVersionRegistry.class) {
        localRef = instance;
        if (localRef == null) {
          instance = localRef = new LibraryVersionRegistry();
        }
      }
    }
    return localRef;
  }

  /** Registers a library's version, which every later description then lists. */
  public void registerVersion(String library, String version) {
    synchronized (libraries) {
      libraries.add(LibraryVersion.create(library, version));
    }
  }

  /** A snapshot of the registered versions. */
  Set<LibraryVersion> getLibraries() {
    synchronized (libraries) {
      return Collections.unmodifiableSet(new HashSet<>(libraries));
    }
  }
}
