// Stand-in for Firebase's component model (com.google.firebase:firebase-components, not served on
// Maven Central): a component names the interfaces it provides, the dependencies it needs and the
// factory that makes its instance from a container. Written from lib.version's callers.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Component<T> {
  private final Set<Class<? super T>> providedInterfaces;
  private final List<Dependency> dependencies;
  private final ComponentFactory<T> factory;
  private final boolean setMember;

  private Component(Set<Class<? super T>> providedInterfaces, List<Dependency> dependencies,
      ComponentFactory<T> factory, boolean setMember) {
    this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
    this.dependencies = Collections.unmodifiableList(dependencies);
    this.factory = factory;
    this.setMember = setMember;
  }

  /** A component providing {@code anInterface} directly. */
  public static <T> Builder<T> builder(Class<T> anInterface) {
    return new Builder<>(anInterface, false);
  }

  /** A component contributing one element to the set of {@code anInterface}. */
  public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
    return new Builder<>(anInterface, true);
  }

  /** A set member whose instance is already known. */
  public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
    return intoSetBuilder(anInterface).factory(container -> value).build();
  }

  public static final class Builder<T> {
    private final Set<Class<? super T>> providedInterfaces = new HashSet<>();
    private final List<Dependency> dependencies = new ArrayList<>();
    private final boolean setMember;
    private ComponentFactory<T> factory;

    private Builder(Class<T> anInterface, boolean setMember) {
      if (anInterface == null) {
        throw new NullPointerException("Null interface");
      }
      providedInterfaces.add(anInterface);
      this.setMember = setMember;
    }

    public Builder<T> add(Dependency dependency) {
      dependencies.add(dependency);
      return this;
    }

    public Builder<T> factory(ComponentFactory<T> value) {
      if (value == null) {
        throw new NullPointerException("Null factory");
      }
      factory = value;
      return this;
    }

    public Component<T> build() {
      if (factory == null) {
        throw new IllegalStateException("Missing required property: factory.");
      }
      return new Component<>(new HashSet<>(providedInterfaces), new ArrayList<>(dependencies),
          factory, setMember);
    }
  }
}
