/*
 * Immutable chat message for the message list, whose side comes from the mine flag.
 */
package chat;

import adapter.ListItem;

import java.util.Objects;

import messages.MessageInfo;

public final class ChatItem implements ListItem {

	public final MessageInfo sender;
	
	public final String text;
	
	public final long timestamp;
		
	public final boolean mine;
		
	public ChatItem(MessageInfo sender, String text, long timestamp, boolean mine) {				
		this.sender = sender;
		this.text = text;
		this.timestamp = timestamp;
		this.mine = mine;
	}
	
	@Override
	public Object getSide() {
		return mine ? ChatSide.MY : ChatSide.RECIPIENT;
	}
		
	@Override
	public boolean sameContent(ListItem another) {
		ChatItem other = (ChatItem) another;
		// Content equality ignores sender and compares text, timestamp and mine; sameItem instead
		// matches items whose senders are equal, so two messages from one sender count as the same
		// item.
		return Objects.equals(text, other.text) && timestamp == other.timestamp && mine == other.mine;
	}
	
	@Override
	public boolean sameItem(ListItem another) {
		ChatItem other = (ChatItem) another;
		return sender.equals(other.sender);
	}
}
