/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.belvivio.app.View.Fragment;

public abstract class FragmentBase3 {
}
