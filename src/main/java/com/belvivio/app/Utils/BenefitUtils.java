/*
 * Provides lookup helpers over untyped lists: one gives the position of an answer string, the
 * other finds a BenefitSelectionItem by its id.
 */
package com.belvivio.app.Utils;

import com.belvivio.app.Model.BenefitSelectionItem;

import java.util.Iterator;
import java.util.List;

public abstract class BenefitUtils {
    public static final int indexOfRadioAnswer(String ans, List radioAnswers) {
        // Returns -1 when the answer is absent; a null list throws.
        return radioAnswers.indexOf(ans);
    }

    /**
     * Returns the first item whose id equals benefitId, or null for a null list or no match; an
     * item with a null id throws.
     */
    public static final BenefitSelectionItem findBenefitSelectionById(String benefitId, List list) {
        BenefitSelectionItem result = null;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    result = null;
                    break;
                }
                BenefitSelectionItem item = (BenefitSelectionItem) it.next();
                if (item.getId().equals(benefitId)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        return result;
    }
}
