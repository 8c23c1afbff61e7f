/*
 * Side of the conversation a ChatItem sits on; getSide returns MY when mine is true.
 */
package chat;

public enum ChatSide {
	RECIPIENT, MY
}
