package com.appsflyer;

import app.listing.ScrollStateDispatcher;

/**
 * The app's own runnables, one per variant, each acting on the target it was made with:
 * 8, a selected chip's row: scrolls its list to the row.
 * 9, ScrollStateDispatcher's settled report: hands the list's scroll state to its consumer once
 * scrolling has stayed idle.
 * 10, a RetryTimer's tick: runs its next attempt.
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
            case 8:
                driver.ui.DoubleTextViewHolder holder = (driver.ui.DoubleTextViewHolder) target;
                holder.getRecyclerView().smoothScrollToPosition(holder.getBindingAdapterPosition());
                return;
            case 10:
                ((app.timer.RetryTimer) target).onTick();
                return;
            default:
                ScrollStateDispatcher dispatcher = (ScrollStateDispatcher) target;
                dispatcher.getScrollStateConsumer().accept(dispatcher.getScrollState());
        }
    }
}
