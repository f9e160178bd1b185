/*
 * Empty abstract class; it declares no members, state or behaviour.
 */
package com.belvivio.app.View.Fragment.DA;

public abstract class AbstractDAPlaceholder {
}
