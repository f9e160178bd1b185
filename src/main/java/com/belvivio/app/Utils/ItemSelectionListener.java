/*
 * Callback that receives the selected item as a string.
 */
package com.belvivio.app.Utils;

public interface ItemSelectionListener {
    void onItemSelected(String item);
}
