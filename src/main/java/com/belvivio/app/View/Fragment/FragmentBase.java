/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.belvivio.app.View.Fragment;

public abstract class FragmentBase {
}
