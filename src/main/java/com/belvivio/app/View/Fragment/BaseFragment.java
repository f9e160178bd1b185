/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.belvivio.app.View.Fragment;

public abstract class BaseFragment {
}
