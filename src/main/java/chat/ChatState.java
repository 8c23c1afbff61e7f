/*
 * ToolbarScreenModel for chat whose three widget fields stay null until
 * ChatFeature.createScreenModel assigns them.
 */
package chat;

import core.ToolbarScreenModel;

import widgets.ButtonWidget;
import widgets.ListWidget;
import widgets.TextInputWidget;
import widgets.WidgetGroupOwner;

public final class ChatState extends ToolbarScreenModel {

	public TextInputWidget messageStore;
	
	public ButtonWidget listAdapter;
	
	public ListWidget recipientList;
	
	public ChatState(WidgetGroupOwner context) {
		super(context);
	}
}
