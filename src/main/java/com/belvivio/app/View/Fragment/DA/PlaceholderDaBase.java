/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belvivio.app.View.Fragment.DA;

public abstract class PlaceholderDaBase {}
