/*
 * Binds the scheduled jobs list. Day headers get a title that says today or shows the formatted
 * date, and job rows get the time, remaining time, addresses, stop count and, for offers, accept
 * and reject controls. Formatters, strings and the address formatter all come from the presenter,
 * and the offer buttons route clicks back to it through OfferActionRunnable. Entries and holders
 * are cast to concrete types, so a DayHeaderItem must be paired with a DayHeaderView and an
 * OrderListItem with a JobItemView.
 */
package scheduledjobs;

import android.text.format.DateUtils;
import addresses.AddressFormatter;

import common.CommonUtils;
import common.DisplayAddress;

import driver.ui.HeaderViewHolder;
import driver.ui.JobItemViewHolder;

import fields.ButtonField;
import fields.TextField;
import fields.VisibilityField;

import formatting.Formatters;

import java.text.Format;
import java.util.TimeZone;

import jobdata.JobData;

import jobs.Job;
import jobs.JobKind;
import jobs.Offer;

import itemlists.ItemHolder;

import listadapter.HeaderBinder;
import listadapter.HeaderHolder;
import listadapter.ItemBinder;
import listadapter.ListEntry;

import messaging.DateFormats;

import styledtext.StyledTextField;

import settings.SettingsState;

public final class OfferItemBinder implements HeaderBinder, ItemBinder {
    /**
     * Source of the formatters, strings and address formatter, and of the events stream that the
     * buttons feed.
     */
    public final ScheduledJobsPresenter presenter;

    public OfferItemBinder(ScheduledJobsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindHeader(ListEntry entry, HeaderHolder holder) {
        DayHeaderItem dayHeaderItem = (DayHeaderItem) entry;
        DayHeaderView headerView = (DayHeaderView) holder;
        DateFormats dateFormats = presenter.formatters.dateFormats();
        TextField titleField = ((HeaderViewHolder) headerView).titleField;
        long day = dayHeaderItem.day;
        long currentTimeMillis = System.currentTimeMillis();
        String title;
        // Today's day index in the device's local time zone
        if (day == (TimeZone.getDefault().getOffset(currentTimeMillis) + currentTimeMillis) / DateUtils.DAY_IN_MILLIS) {
            title = presenter.strings().today();
        } else {
            Format dayFormat = dateFormats.dayFormat;
            long dayStart = dayHeaderItem.dayStart;
            title = CommonUtils.capitalize(dayFormat.format(Long.valueOf(dayStart))) + ", "
                    + dateFormats.dateFormat.format(Long.valueOf(dayStart));
        }
        titleField.setText(title);
    }

    @Override
    public void bindItem(Object item, ItemHolder holder) {
        OrderListItem orderListItem = (OrderListItem) item;
        JobItemView itemView = (JobItemView) holder;
        Job job = orderListItem.job;
        JobItemViewHolder viewHolder = (JobItemViewHolder) itemView;
        Formatters formatters = presenter.formatters;
        Format timeFormat = formatters.dateFormats().timeFormat;
        long time = orderListItem.time;
        String timeText = timeFormat.format(Long.valueOf(time));
        StyledTextField timeField = viewHolder.timeField;
        timeField.setText(timeText);
        SettingsState errorState = SettingsState.ERROR;
        // NORMAL when the job uses the device's default time zone, ERROR otherwise.
        timeField.setStyle(orderListItem.inDefaultTimeZone ? SettingsState.NORMAL : errorState);
        String remainingText = orderListItem.remainingText;
        StyledTextField remainingField = viewHolder.remainingField;
        remainingField.setText(remainingText);
        // SUCCESS while the scheduled time is still ahead; at or past it (a difference of 0 ms or
        // less) the text is styled ERROR. The text itself was computed by OrderListItem, not here.
        remainingField.setStyle(time - System.currentTimeMillis() > 0L ? SettingsState.SUCCESS : errorState);
        AddressFormatter addressFormatter = presenter.addressFormatter;
        JobData jobData = (JobData) job;
        DisplayAddress pickup = addressFormatter.format(jobData.pickup());
        TextField pickupField = viewHolder.pickupField;
        pickupField.setText(pickup.text());
        int routePointCount = jobData.routePointCount();
        TextField stopsField = viewHolder.stopsField;
        VisibilityField stopsContainer = viewHolder.stopsContainer;
        // Pickup and destination are not counted as intermediate stops
        if (routePointCount > 2) {
            stopsContainer.setVisible(true);
            // Example: 4 route points give 2 extra stops, formatted with the number format and the
            // plural form for 2.
            int extraStops = jobData.routePointCount() - 2;
            String stopsText = formatters.strings().extraStopsText(
                    formatters.numberFormat().format(extraStops), formatters.stopPlurals().forCount(extraStops));
            stopsField.setText(stopsText);
        } else {
            stopsContainer.setVisible(false);
            // The text is cleared as well as hidden, so text from an earlier bind does not remain
            // on this holder.
            stopsField.setText(null);
        }
        DisplayAddress destination = presenter.addressFormatter.format(jobData.destination());
        // A null formatted destination hides its container and clears the text.
        viewHolder.destinationContainer.setVisible(destination != null);
        String destinationText = destination != null ? destination.text() : null;
        viewHolder.destinationField.setText(destinationText);
        JobKind kind = job.kind();
        VisibilityField acceptedMark = viewHolder.acceptedMark;
        ButtonField acceptButton = viewHolder.acceptButton;
        ButtonField rejectButton = viewHolder.rejectButton;
        // Orders have no actions, so all three controls are hidden; a kind other than ORDER or
        // OFFER leaves them as they were.
        if (kind == JobKind.ORDER) {
            rejectButton.setVisible(false);
            acceptButton.setVisible(false);
            acceptedMark.setVisible(false);
        } else if (job.kind() == JobKind.OFFER) {
            Offer offer = (Offer) job;
            // An accepted offer shows only the accepted mark; an unaccepted one shows both buttons
            // instead.
            acceptedMark.setVisible(offer.accepted);
            acceptButton.setVisible(!offer.accepted);
            acceptButton.setText(presenter.strings().acceptOffer());
            // New runnables are set at every bind, so a reused holder always acts on the offer it
            // currently shows; 0 accepts and 1 rejects.
            acceptButton.setOnClick(new OfferActionRunnable(presenter, offer, 0));
            rejectButton.setVisible(!offer.accepted);
            rejectButton.setText(presenter.strings().rejectOffer());
            rejectButton.setOnClick(new OfferActionRunnable(presenter, offer, 1));
        }
    }
}
