/*
 * Empty interface that declares no methods at all.
 */
package com.belvivio.app.Utils;

public interface Marker {

}
