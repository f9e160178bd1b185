package components

/** Marker type whose canonical name [app.names.ClassNames] publishes. */
class PrimaryComponent
