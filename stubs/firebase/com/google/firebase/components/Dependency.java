// Stand-in for Firebase's component dependency (firebase-components, not served on Maven Central):
// the interface a component needs and whether it needs one instance or the set of them.
package com.google.firebase.components;

public final class Dependency {
  private final Class<?> anInterface;
  private final boolean set;

  private Dependency(Class<?> anInterface, boolean set) {
    if (anInterface == null) {
      throw new NullPointerException("Null dependency interface.");
    }
    this.anInterface = anInterface;
    this.set = set;
  }

  /** One instance of {@code anInterface} must be present. */
  public static Dependency required(Class<?> anInterface) {
    return new Dependency(anInterface, false);
  }

  /** The set of every {@code anInterface} registered, possibly empty. */
  public static Dependency setOf(Class<?> anInterface) {
    return new Dependency(anInterface, true);
  }
}
