package com.belvivio.app.Utils;

import com.belvivio.app.Model.LanguageRetunObj;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Error codes from the server ("patient.error.exceed.visitPerPeriod" ...) are the keys of the
 * language file's "error" page: the message is the entry under that key in the chosen language.
 */
public abstract class ErrorMessages {

    /**
     * A code the language file does not know is returned as it is.
     */
    public static String translateError(String errorCode, LanguageRetunObj language) {
        if (language == null || language.getError() == null) {
            return errorCode;
        }
        JsonObject messages = new Gson().toJsonTree(language.getError()).getAsJsonObject();
        JsonElement message = messages.get(errorCode);
        return message != null && message.isJsonPrimitive() ? message.getAsString() : errorCode;
    }
}
