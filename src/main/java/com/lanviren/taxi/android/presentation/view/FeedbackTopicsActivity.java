package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import listing.TopicsItem;

/**
 * The topics that the driver can give feedback on: a title and their list. Each item is found on
 * its first read, after onCreate has set the layout.
 */
public class FeedbackTopicsActivity extends ActivityContext implements feedbacktopics.TopicsScreen {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.feedback_topics_title));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new TopicsItem(this, R.id.feedback_topics_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_topics);
    }
}
