/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belvivio.app.Utils;

public abstract class AbstractHolder {
}
