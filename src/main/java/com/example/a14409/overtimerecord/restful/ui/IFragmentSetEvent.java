package com.example.a14409.overtimerecord.restful.ui;

import com.google.common.eventbus.EventBus;

/**
 * A setup page that reports to its activity through the given bus.
 */
public interface IFragmentSetEvent {
    void event(EventBus bus);
}
