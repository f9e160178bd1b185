/*
 * Holds the qualified names of two component classes, read once on first access.
 */
package app.names

import components.PrimaryComponent
import components.SecondaryComponent

object ClassNames {
    /**
     * The cast throws if canonicalName returns null.
     */
    val primaryComponentName = PrimaryComponent::class.java.canonicalName as String
    val secondaryComponentName = SecondaryComponent::class.java.canonicalName as String
}
