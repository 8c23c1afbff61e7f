package com.appsflyer;

import app.listing.ScrollStateDispatcher;

/**
 * The app's own runnables, one per variant, each acting on the target it was made with:
 * 9, ScrollStateDispatcher's settled report: hands the list's scroll state to its consumer once
 * scrolling has stayed idle.
 */
public final class a_2 implements Runnable {

    public final Object target;
    public final int variant;

    public a_2(Object target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void run() {
        switch (variant) {
            default:
                ScrollStateDispatcher dispatcher = (ScrollStateDispatcher) target;
                dispatcher.getScrollStateConsumer().accept(dispatcher.getScrollState());
        }
    }
}
