package unnamed;

import java.util.LinkedList;

/**
 * Process-wide set of active channel ids. A non-empty queue means busy, and incoming invitations
 * are refused.
 */
public class ChannelQueue {

    public LinkedList channels = new LinkedList();

    public static ChannelQueue instance;

    /**
     * Lazy singleton, created on first call without synchronization.
     */
    public static ChannelQueue getInstance() {
        if (instance == null) {
            instance = new ChannelQueue();
        }
        return instance;
    }

    public void clear() {
        channels.clear();
    }

    /**
     * Duplicates are ignored, so each id appears at most once.
     */
    public void add(String channelId) {
        if (!channels.contains(channelId)) {
            channels.add(channelId);
        }
    }

    public boolean isEmpty() {
        if (channels == null) {
            return true;
        }
        return channels.isEmpty();
    }
}
