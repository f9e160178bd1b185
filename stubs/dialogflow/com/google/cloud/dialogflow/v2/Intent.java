/*
 * Stand-in for Dialogflow's Intent (com.google.cloud.dialogflow.v2.Intent): the matched intent,
 * known to the app by its display name.
 */
package com.google.cloud.dialogflow.v2;

public final class Intent {

    private final String displayName;

    private Intent(String displayName) {
        this.displayName = displayName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getDisplayName() {
        return displayName;
    }

    public static final class Builder {
        private String displayName = "";

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Intent build() {
            return new Intent(displayName);
        }
    }
}
