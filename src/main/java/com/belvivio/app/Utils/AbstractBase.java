/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.belvivio.app.Utils;

public abstract class AbstractBase {
	
}
