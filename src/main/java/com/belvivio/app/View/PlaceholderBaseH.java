/*
 * An empty abstract class with no fields or methods.
 */
package com.belvivio.app.View;

public abstract class PlaceholderBaseH {
}
