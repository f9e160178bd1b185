/*
 * Gson maps code, message and data from each poll reply, and data's status, queue and timeout keys
 * fill the nested Data.
 */
package com.belvivio.app.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the waiting-room poll: the consult status, the queue position and whether the wait
 * timed out.
 */
public class OnDemandQueueReturnObj {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {
        /**
         * A plain int whose meaning is left to the callers; a missing key reads as 0.
         */
        @SerializedName("status")
        @Expose
        private int status;
        /**
         * Defaults to 0 when absent, which cannot be told apart from a position of 0 sent by the
         * service.
         */
        @SerializedName("queue")
        @Expose
        private int queue;
        /**
         * A primitive, so a reply without timeout reads as false, that is, still waiting.
         */
        @SerializedName("timeout")
        @Expose
        private boolean timeout;

        public int getStatus() {
            return status;
        }

        public int getQueue() {
            return queue;
        }

        public boolean isTimeout() {
            return timeout;
        }
    }
}
