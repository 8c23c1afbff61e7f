package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.EnumAdapter;

import app.cache.CachedStore;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.factory.TransitionScreenFactory;
import app.presenter.SideMenuView;

import base.ActivityContext;
import base.OpenedPage;

import com.lanviren.taxi.android.R;

import items.ViewItemBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import listing.ListingItem;

import logging.Logger;

import model.Address;

import repositories.CardsCache;

import settings.CardsItem;

/**
 * The driver's cards: a title, the list of cards and the button that adds one. Each item is found
 * on its first read, after onCreate has set the layout.
 */
public class CreditCardsActivity extends ActivityContext implements cards.ScreenHost {
    public final Lazy<Object> firstLazy = LazyKt.lazy(() -> new ViewItemBase(this, R.id.credit_cards_title));
    public final Lazy<Object> secondLazy = LazyKt.lazy(() -> new ListingItem(this, R.id.credit_cards_list));
    public final Lazy<Object> thirdLazy = LazyKt.lazy(() -> new CardsItem(this, R.id.credit_cards_add));

    public final Logger logger = Logger.forClass(CreditCardsActivity.class);
    /** The card accounts that the payment screen's payment methods opened the screen with. */
    public SideMenuView presenter;

    /** The card accounts, one row each, saying whether the driver saved a card for it. */
    private enum Row { ACCOUNT }

    private final EnumAdapter<Row> accounts = new EnumAdapter<>(Row.values(), (parent, type) -> new RecyclerView.ViewHolder(new TextView(parent.getContext())) { });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_cards);
        // The list's presenter sends no commands: its items are what it shows.
        presenter = (SideMenuView) OpenedPage.open(this, command -> logger.debug("Not shown: " + command));
        ((ViewItemBase) firstLazy.getValue()).setText(getString(R.string.credit_cards_title));
        RecyclerView list = (RecyclerView) ((ListingItem) secondLazy.getValue()).view;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(accounts);
        showCards();
        // [Add card] opens the adding of a card to one of the same accounts; once it closed, the
        // accounts show again.
        FeatureComponent screens = ((CachedStore) presenter.session().component.holder).featureComponent();
        List<Address> offered = new ArrayList<>();
        for (Object account : presenter.items) {
            offered.add(Address.of((String) account));
        }
        ((CardsItem) thirdLazy.getValue()).setOnClick(() -> screens.screens.showForResult(presenter, new TransitionScreenFactory(screens, offered, 3),
                new ScreenNavigationConsumer(screens, 5)).subscribe(added -> showCards()));
    }

    /** The accounts, each saying whether the driver saved a card for it. */
    private void showCards() {
        CardsCache saved = (CardsCache) presenter.session().analyticsTracker.cardsRepositoryProvider.get();
        List<EnumAdapter.Row<Row>> rows = new ArrayList<>();
        for (Object account : presenter.items) {
            boolean card = saved.state.cardsByAddress.containsKey(Address.of((String) account));
            rows.add(new EnumAdapter.Row<>(Row.ACCOUNT, holder -> ((TextView) holder.itemView).setText(
                    getString(card ? R.string.credit_cards_saved : R.string.credit_cards_not_saved, account))));
        }
        accounts.setRows(rows);
    }

    @Override
    public void onBackPressed() {
        presenter.close();
    }
}
