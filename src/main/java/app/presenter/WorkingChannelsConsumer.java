/*
 * Handles the outcome of enabling working channels for a ConfirmationScreen: type 0 loads channel
 * data from the session into the screen and shows it, and any other type logs the value as an
 * error.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import Sc.ChannelPayload;
import Sc.ConfirmationCommandType;
import comparators.PresenterComparator;
import session.Session;
import settings.Account;
import model.DriverProfile;
import settings.Preferences;

public final class WorkingChannelsConsumer implements Consumer {
	public final int type;
	public final ConfirmationScreen owner;

	public WorkingChannelsConsumer(ConfirmationScreen owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void accept(Object item) {
		switch (type) {
			default:
				Throwable error = (Throwable) item;
				owner.logger.error("Error on enable working channels.", error);
				break;
			case 0:
				ConfirmationScreen screen = owner;
				Session sessionManager = screen.session();
				ArrayList recipientList = ((DriverProfile) sessionManager.profile).availableChannels;
				// A missing channel list or selection becomes an empty one, so the screen never
				// holds null for either.
				screen.recipients = recipientList != null ? recipientList : new ArrayList();
				List selectedChannels = ((Preferences) sessionManager.preferences).channels;
				screen.selectedChannels = new HashSet<>(selectedChannels != null ? selectedChannels : new ArrayList());
				screen.contactChannel = ((Account) sessionManager.account).contactInfo.channel;
				// pendingChannels starts as a separate copy of the selection, so changes to it
				// leave selectedChannels as it was loaded.
				screen.pendingChannels = new HashSet<>(screen.selectedChannels);
				screen.recipients.sort(new PresenterComparator(screen, 3));
				screen.emitWith(ConfirmationCommandType.SHOW_CHANNELS,
						new ChannelPayload(screen.contactChannel, screen.recipients, screen.pendingChannels));
				break;
		}
	}
}
