package com.belvivio.app.Utils;

/**
 * Contract of the activity that hosts the home fragment. HomeFragment casts its host to this type
 * when it is attached, so only an activity that implements it (MainActivity) can host it.
 */
public interface ActivityCallbacks {
}
