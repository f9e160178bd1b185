/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.belvivio.app.View.Fragment;

public abstract class FragmentHolder {
}
