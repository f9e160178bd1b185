package com.belvivio.app.Data;

import com.belvivio.app.Model.DiagnosisObj;

/**
 * How AutoCompleteAdapter turns one list entry into the text it shows and filters on.
 */
public enum AutoCompleteMapEnum {
    /** DiagnosisObj entries of the claim form's diagnosis list, shown by their description. */
    DISEASES {
        @Override
        String textOf(Object item) {
            DiagnosisObj d = (DiagnosisObj) item;
            return d.getDescription() != null ? d.getDescription() : "";
        }
    };

    abstract String textOf(Object item);
}
