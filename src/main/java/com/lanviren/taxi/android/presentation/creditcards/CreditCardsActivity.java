package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;

import base.ActivityContext;

import com.lanviren.taxi.android.R;

import items.ViewItemBase;

import kotlin.Lazy;
import kotlin.LazyKt;

import listing.ListingItem;

import settings.CardsItem;

/**
 * The driver's cards: a title, the list of cards and the button that adds one. Each item is found
 * on its first read, after onCreate has set the layout.
 */
public class CreditCardsActivity extends ActivityContext implements cards.ScreenHost {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.credit_cards_title));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new ListingItem(this, R.id.credit_cards_list));
    public final Lazy<Object> thirdLazy = LazyKt.lazy(() -> new CardsItem(this, R.id.credit_cards_add));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_cards);
    }
}
