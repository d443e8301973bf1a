// Stand-in for greenrobot EventBus 3, which no registry serves here: the default bus and post().
// Nothing in the app registers a subscriber, so a posted event reaches no one, as on the real bus.
package org.greenrobot.eventbus;

import java.util.ArrayList;
import java.util.List;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        // no subscriber methods are registered in the app, so there is nobody to deliver to
        synchronized (subscribers) {
            subscribers.size();
        }
    }
}
