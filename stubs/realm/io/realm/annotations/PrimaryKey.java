/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey (Realm's native library does not load on
 * the JVM, so stubs/realm keeps the app's stored objects in memory instead).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies a stored object: Realm.insertOrUpdate replaces by it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
