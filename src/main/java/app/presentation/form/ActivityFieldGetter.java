/*
 * Maps one input object to one output according to an index fixed at construction, so a single
 * class can serve as many different java.util.function.Function callbacks. Most indexes cast the
 * input to a particular activity through its view interface. They then return the value held in
 * one of its numbered lazy fields, cast to the item type the caller expects. The remaining indexes
 * build a FieldState from FieldData, wrap a value source, or read a value out of a wrapper or an
 * offer event. FormScreen uses index 0 for its toggle widget, and FormPresenter uses index 1 to
 * turn field data into list rows.
 */
package app.presentation.form;

import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity;
import com.lanviren.taxi.android.presentation.profiledeletion.ProfileDeletionActivity;
import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;
import com.lanviren.taxi.driver.view.DriverPaymentChangeActivity;
import com.lanviren.taxi.driver.view.DriverPaymentStatusActivity;

import driver.ui.DefaultValueItem;
import driver.ui.PaymentStatusIconItem;

import formdata.FieldData;

import items.ButtonItemBase;
import items.DeletionItem;
import items.DocumentsItem;
import items.IntegrationItem;
import items.SimpleItemBase;
import items.StatusItem;
import items.TextItemBase;
import items.ViewItemBase;

import java.util.function.Function;

import listing.ListingItem;
import listing.TopicsItem;

import settings.CardsItem;
import ui.binding.ItemBinder;

public final class ActivityFieldGetter implements Function
{
	/**
	 * Selects the branch of apply; being final, it makes each instance perform the same mapping
	 * for its whole lifetime.
	 */
	public final int index;

	public ActivityFieldGetter(int index)
	{
		this.index = index;
	}

	@Override
	public final Function andThen(Function function)
	{
		int current = index;
		// Composition is the standard default behaviour; the index only affects apply.
		return Function.super.andThen(function);
	}

	@Override
	public final Object apply(Object input)
	{
		// An input of the wrong type for the chosen index fails with ClassCastException at the
		// casts below.
		switch (index)
		{
			case 0:
				// The input must be a DocumentsActivity; the result is whatever its firstLazy
				// field holds, typed as DocumentsItem.
				return ((DocumentsItem) ((DocumentsActivity) (FormScreenView) input).firstLazy.getValue());
			case 1:
				// Each call builds a new FieldState, which derives its mandatory flag, invalid
				// flag and formatted text from the given FieldData.
				return new FieldState((FieldData) input);
			case 2:
				return ((ViewItemBase) ((CreditCardsActivity) (cards.ScreenHost) input).firstLazy.getValue());
			case 3:
				// Example: with index 3 and a CreditCardsActivity, the value of its secondLazy
				// field is returned as a ListingItem.
				return ((ListingItem) ((CreditCardsActivity) (cards.ScreenHost) input).secondLazy.getValue());
			case 4:
				return ((CardsItem) ((CreditCardsActivity) (cards.ScreenHost) input).thirdLazy.getValue());
			case 5:
				return ((cards.ValueWrapper) input).value;
			case 6:
				{
					cards.ValueWrapper wrapper = (cards.ValueWrapper) input;
					return null;
				}
			case 7:
				// Reads through two levels: the event's wrapper, then that wrapper's value.
				return ((utils.OfferEvent) input).wrapper.value;
			case 8:
				return new cards.ValueWrapper((sources.ValueSource) input);
			case 9:
				return ((ViewItemBase) ((DriverPaymentChangeActivity) (paymentchange.PaymentChangeView) input).firstLazy.getValue());
			case 10:
				return ((ViewItemBase) ((DriverPaymentChangeActivity) (paymentchange.PaymentChangeView) input).secondLazy.getValue());
			case 11:
				return ((SimpleItemBase) ((DriverPaymentChangeActivity) (paymentchange.PaymentChangeView) input).thirdLazy.getValue());
			case 12:
				return ((TextItemBase) ((DriverPaymentChangeActivity) (paymentchange.PaymentChangeView) input).fourthLazy.getValue());
			case 13:
				return ((ViewItemBase) ((FeedbackDetailsActivity) (feedbackdetails.DetailsScreen) input).firstLazy.getValue());
			case 14:
				return ((ButtonItemBase) ((FeedbackDetailsActivity) (feedbackdetails.DetailsScreen) input).secondLazy.getValue());
			case 15:
				return ((TextItemBase) ((FeedbackDetailsActivity) (feedbackdetails.DetailsScreen) input).thirdLazy.getValue());
			case 16:
				return ((IntegrationItem) ((CustomIntegrationActivity) (integration.IntegrationScreen) input).firstLazy.getValue());
			case 17:
				return ((views.IntegrationView) ((CustomIntegrationActivity) (integration.IntegrationScreen) input).secondLazy.getValue());
			case 18:
				return ((ItemBinder) ((CustomIntegrationActivity) (integration.IntegrationScreen) input).thirdLazy.getValue());
			case 19:
				return ((ViewItemBase) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).firstLazy.getValue());
			case 20:
				return ((PaymentStatusIconItem) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).secondLazy.getValue());
			case 21:
				return ((ViewItemBase) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).thirdLazy.getValue());
			case 22:
				return ((DefaultValueItem) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).fourthLazy.getValue());
			case 23:
				return ((StatusItem) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).fifthLazy.getValue());
			case 24:
				return ((TextItemBase) ((DriverPaymentStatusActivity) (paymentstatus.PaymentStatusView) input).sixthLazy.getValue());
			case 25:
				return ((ViewItemBase) ((FeedbackTopicsActivity) (feedbacktopics.TopicsScreen) input).firstLazy.getValue());
			case 26:
				return ((TopicsItem) ((FeedbackTopicsActivity) (feedbacktopics.TopicsScreen) input).secondLazy.getValue());
			case 27:
				return ((utils.OfferEvent) input).details;
			case 28:
				return (ViewItemBase) ((ProfileDeletionActivity) (deletion.DeletionScreen) input).firstLazy.getValue();
			// Every index not matched above, including 29, negative numbers and anything larger,
			// takes this branch and expects a ProfileDeletionActivity.
			default:
				return ((DeletionItem) ((ProfileDeletionActivity) (deletion.DeletionScreen) input).secondLazy.getValue());
		}
	}

	public final Function compose(Function function)
	{
		int current = index;
		return Function.super.compose(function);
	}
}
