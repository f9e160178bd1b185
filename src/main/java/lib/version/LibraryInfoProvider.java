package lib.version;

/** Provides a description of the libraries in use, in "name/version" form. */
public interface LibraryInfoProvider {
  String getDescription();
}
