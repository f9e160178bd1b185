/*
 * Part of the Agora RTC stand-in (io.agora.rtc2): stands for Agora's media servers. Keeps the
 * channels of this process in memory and tells each engine in a channel who joins and leaves.
 * As Agora's notification service does, it tells the app's server (the address in the setting
 * belvivio.backend) when a channel where a call was held closes: event 102, channel destroy.
 */
package io.agora.rtc2;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ChannelRegistry {

    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    private static final Map<String, Integer> accounts = new HashMap<>();
    /** The channels where two users have met: a call. */
    private static final java.util.Set<String> calls = new java.util.HashSet<>();

    private ChannelRegistry() {
    }

    /** A user account keeps one uid for the whole process, as the SDK maps accounts to uids. */
    private static int uidFor(String account) {
        Integer uid = accounts.get(account);
        if (uid == null) {
            uid = accounts.size() + 1001;
            accounts.put(account, uid);
        }
        return uid;
    }

    static synchronized void join(RtcEngine engine, String key, String channelName, String account) {
        List<RtcEngine> members = channels.computeIfAbsent(key, k -> new ArrayList<>());
        engine.channelId = channelName;
        engine.userAccount = account;
        engine.uid = uidFor(account);
        engine.joinedAt = System.currentTimeMillis();
        final int uid = engine.uid;
        engine.post(() -> engine.handler.onJoinChannelSuccess(channelName, uid, 0));
        engine.post(() -> engine.handler.onNetworkQuality(0, Constants.QUALITY_EXCELLENT, Constants.QUALITY_EXCELLENT));
        for (RtcEngine other : members) {
            final int otherUid = other.uid;
            engine.post(() -> engine.handler.onUserJoined(otherUid, engine.elapsed()));
            other.post(() -> other.handler.onUserJoined(uid, other.elapsed()));
            if (other.videoEnabled) {
                int[] size = size(other.encoderConfiguration);
                engine.post(() -> engine.handler.onFirstRemoteVideoDecoded(otherUid, size[0], size[1], engine.elapsed()));
            }
            if (engine.videoEnabled) {
                int[] size = size(engine.encoderConfiguration);
                other.post(() -> other.handler.onFirstRemoteVideoDecoded(uid, size[0], size[1], other.elapsed()));
            }
        }
        if (!members.isEmpty()) {
            calls.add(key);
        }
        members.add(engine);
    }

    static synchronized void leave(RtcEngine engine, String key) {
        List<RtcEngine> members = channels.get(key);
        final int uid = engine.uid;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = engine.elapsed() / 1000;
        stats.users = members == null ? 1 : members.size();
        engine.post(() -> engine.handler.onLeaveChannel(stats));
        if (members != null) {
            members.remove(engine);
            for (RtcEngine other : members) {
                other.post(() -> other.handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT));
            }
            if (members.isEmpty()) {
                channels.remove(key);
                if (calls.remove(key)) {
                    notifyServer("{\"eventType\":102,\"payload\":{\"channelName\":\"" + engine.channelId + "\"}}");
                }
            }
        }
        engine.channelId = null;
        engine.remoteCanvases.clear();
    }

    /** Posts the event to the app server's notification address; an unreachable server misses it. */
    private static void notifyServer(String event) {
        String server = System.getProperty("belvivio.backend");
        if (server == null) {
            return;
        }
        try {
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server + "/rtc/notify").openConnection();
            post.setConnectTimeout(2000);
            post.setReadTimeout(2000);
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(event.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            post.getResponseCode();
            post.disconnect();
        } catch (java.io.IOException e) {
            // the notification service does not retry here
        }
    }

    private static int[] size(VideoEncoderConfiguration config) {
        if (config == null || config.dimensions == null) {
            return new int[]{640, 480};
        }
        return new int[]{config.dimensions.width, config.dimensions.height};
    }
}
