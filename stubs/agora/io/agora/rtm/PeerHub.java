/*
 * Part of the Agora RTM stand-in (io.agora.rtm): stands for Agora's signalling servers. Knows
 * which clients of this process are logged in, by app id and user id.
 */
package io.agora.rtm;

import java.util.HashMap;
import java.util.Map;

final class PeerHub {

    private static final Map<String, RtmClient> online = new HashMap<>();

    private PeerHub() {
    }

    static synchronized void online(RtmClient client) {
        online.put(client.appId + "/" + client.userId, client);
    }

    static synchronized void offline(RtmClient client) {
        online.remove(client.appId + "/" + client.userId, client);
    }

    static synchronized RtmClient find(String appId, String userId) {
        return online.get(appId + "/" + userId);
    }
}
