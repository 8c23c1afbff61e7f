package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.ButtonItemBase;
import items.TextItemBase;
import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feedback on one topic: the topic, the button that sends it, and the text that the driver writes.
 * Each item is found on its first read, after onCreate has set the layout.
 */
public class FeedbackDetailsActivity extends ActivityContext implements feedbackdetails.DetailsScreen {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.feedback_details_topic));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new ButtonItemBase(this, R.id.feedback_details_send));
    public final Lazy<Object> thirdLazy = LazyKt.lazy(() -> new TextItemBase(this, R.id.feedback_details_text));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_details);
    }
}
