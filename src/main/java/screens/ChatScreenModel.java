/*
 * Screen model holding eleven widget references; the constructor only passes context to
 * ScreenModel, so every field starts null and must be assigned before use.
 */
package screens;

import core.ScreenModel;

import widgets.ButtonWidget;
import widgets.InputWidget;
import widgets.KeyboardWidget;
import widgets.LabelWidget;
import widgets.TextInputWidget;
import widgets.TimerWidget;
import widgets.WidgetGroupOwner;

public final class ChatScreenModel extends ScreenModel {
	
	public ButtonWidget header;
	
	public InputWidget input;
	
	public TextInputWidget sender;
	
	public LabelWidget footer;
	
	public TimerWidget timer;
	
	public ButtonWidget messageList;
	
	public ButtonWidget recipient;
	
	public ButtonWidget loader;
	
	public LabelWidget status;
	
	public ButtonWidget sendButton;
	
	public KeyboardWidget keyboard;
	
	public ChatScreenModel(WidgetGroupOwner context) {
		super(context);
	}
}
