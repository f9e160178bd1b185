package com.belvivio.app.Utils;

/**
 * Told by the doctors list when its reschedule state changes.
 */
public interface RescheduleListener {

    void onRescheduleChanged(boolean reschedule);
}
