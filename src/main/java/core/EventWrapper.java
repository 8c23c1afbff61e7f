package core;

import app.dispatch.ResponseHolder;

import binding.EventMapper;

/**
 * binding.EventMapper as the chat screen names it: kind 4 turns each change of the typed text
 * into the event that the holder binds it to.
 */
public final class EventWrapper extends EventMapper {

    public EventWrapper(ResponseHolder holder, Enum event, int kind) {
        super(holder, event, kind);
    }
}
