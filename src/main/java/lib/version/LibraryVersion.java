package lib.version;

/** A library's name and version, as registered through {@link LibraryVersionComponents}. */
public abstract class LibraryVersion {
  static LibraryVersion create(String name, String version) {
    return new AutoValueLibraryVersion(name, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
