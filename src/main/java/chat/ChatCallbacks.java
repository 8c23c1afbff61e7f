/*
 * Supplies the callbacks ChatFeature wires into its reactive streams, each working on the shared
 * feature and its ChatState. As an ItemBinder it fills a ChatMessageRow from a ChatItem. As a
 * Function it flags text over 300 characters and sets or clears the input error. As a Predicate it
 * passes flagged values only while a recipient is set. As a BiFunction it recomputes
 * sendingEnabled and the input hint.
 */
package chat;

import adapter.ItemBinder;
import adapter.ItemView;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Optional;

import rows.ChatMessageRow;

import screen.SwitchConsumer;

import screens.ActivityFieldGetter;

import util.Strings;

public final class ChatCallbacks implements ItemBinder, Function, Predicate, BiFunction {
	
	public final ChatFeature feature;
	
	public ChatCallbacks(ChatFeature feature) {
		this.feature = feature;
	}
	
    @Override 
    public void bindItem(Object item0, ItemView ui0) {
    	ChatItem msg = (ChatItem) item0;
    	ChatMessageRow ui = (ChatMessageRow) ui0;
    	ChatFeature f = feature;
        ui.textView.setText(msg.text);
        ui.timeView.setText(f.resources.formats().timeFormat.format(Long.valueOf(msg.timestamp)));        
    }
	
    @Override
    public Object apply(Object address, Object socketGone) {
    	ChatFeature f = feature;    
        Optional o = (Optional) address;
        Boolean gone = (Boolean) socketGone;
        String street = (String) o.orElse(null);
        // Sending is enabled only when the current text counts as empty under Strings.isEmpty and
        // the second value is false; the hint is shown exactly then and cleared otherwise.
        f.sendingEnabled = Strings.isEmpty(street) && !gone;
        ((ChatState) f.model).messageStore.setHint(f.sendingEnabled ? f.resources.strings().messageHint() : null);
        return o;
    }
    
    @Override
    public boolean test(Object compatible) {
    	Boolean value = (Boolean) compatible;
    	ChatFeature f = feature;
    	return value && f.hasRecipient;
    }
        
	@Override
	public Object apply(Object telephoneNumber0) {
		Optional text = (Optional) telephoneNumber0;
		ChatFeature f = feature;
		// An absent Optional maps to FALSE, and a present string is flagged when it is longer than
		// 300 characters, so 301 characters gives true and 300 gives false.
		Boolean invalid = (Boolean) text.map(new ActivityFieldGetter(9)).orElse(Boolean.FALSE);
		if (invalid)
			text.ifPresent(new SwitchConsumer(f, 5));
		((ChatState) f.model).messageStore.setError(invalid ? f.resources.strings().messageTooLong() : null);
		return invalid;
	}	
}
