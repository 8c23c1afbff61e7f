package app.flow;

import app.icons.Icons;

import io.reactivex.rxjava3.core.Scheduler;

import messaging.MessageSender;

/**
 * What a screen's presenter is made with: the app's messages and icons, the texts of the screen
 * itself, and the scheduler on which the screen's events reach the presenter.
 */
public final class Storage {
    public final MessageSender messages;
    public final Icons icons;
    public final Object texts;
    public final Scheduler scheduler;

    public Storage(MessageSender messages, Icons icons, Object texts, Scheduler scheduler) {
        this.messages = messages;
        this.icons = icons;
        this.texts = texts;
        this.scheduler = scheduler;
    }
}
