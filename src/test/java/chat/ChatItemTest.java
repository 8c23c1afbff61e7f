package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import messages.MessageInfo;

import org.junit.Test;

public class ChatItemTest {

    @Test
    public void theSenderIdentifiesTheRowAndTheContentDecidesARedraw() {
        ChatItem sent = new ChatItem(new MessageInfo("m1"), "On my way", 1000L, true);
        ChatItem edited = new ChatItem(new MessageInfo("m1"), "On my way, 5 min", 1000L, true);
        ChatItem other = new ChatItem(new MessageInfo("m2"), "On my way", 1000L, true);
        assertTrue(sent.sameItem(edited));
        assertFalse(sent.sameContent(edited));
        assertFalse(sent.sameItem(other));
        assertTrue(sent.sameContent(other));
        assertFalse(sent.sameContent(new ChatItem(new MessageInfo("m1"), "On my way", 1000L, false)));
    }

    @Test
    public void myMessagesSitOnMySide() {
        assertEquals(ChatSide.MY, new ChatItem(new MessageInfo("m1"), "hi", 1L, true).getSide());
        assertEquals(ChatSide.RECIPIENT, new ChatItem(new MessageInfo("m2"), "hi", 1L, false).getSide());
    }
}
