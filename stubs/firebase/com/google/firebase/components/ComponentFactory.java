// Stand-in for Firebase's component factory (firebase-components, not served on Maven Central).
package com.google.firebase.components;

public interface ComponentFactory<T> {
  T create(ComponentContainer container);
}
