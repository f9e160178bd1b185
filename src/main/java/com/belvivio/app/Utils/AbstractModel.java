/*
 * Declares an empty abstract model class with no members.
 */
package com.belvivio.app.Utils;

abstract public class AbstractModel {

}
