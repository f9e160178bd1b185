/*
 * Empty abstract class with no members; extending it adds no state or behaviour.
 */
package com.belvivio.app.View.Fragment;

public abstract class AbstractFragmentHolder {
}
