// Stand-in for the maker's user event bus: sign-in state messages go out on STATE.
package com.jalbedor.baselibrary.event;

import com.google.common.eventbus.EventBus;

public class UserEvent {
    public static final EventBus STATE = new EventBus();
}
