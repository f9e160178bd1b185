/*
 * Checks under Robolectric that a RadioLayout built with no attributes starts unchecked, gets
 * checked by a click and stays checked after a second click.
 */
package com.syvador.compoundlayout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadioLayoutTest {

    @Test
    public void clickChecksAndASecondClickDoesNotUncheck() {
        RadioLayout radio = new RadioLayout(RuntimeEnvironment.getApplication(), null);
        assertFalse(radio.isChecked());

        // Two clicks in a row: a view that toggled would end unchecked, so this pair tells the two
        // behaviours apart.
        radio.performClick();
        radio.performClick();

        assertTrue(radio.isChecked());
    }
}
