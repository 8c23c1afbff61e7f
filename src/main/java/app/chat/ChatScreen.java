/*
 * BaseScreen subclass built from a token, carrying two tab fields the constructor leaves null.
 */
package app.chat;

import app.nodes.Node;
import app.nodes.NodeGroup;
import app.nodes.ScreenToken;
import app.screens.BaseScreen;

public final class ChatScreen extends BaseScreen {

    public Node secondaryTab;
    public NodeGroup primaryTab;

    public ChatScreen(ScreenToken token) {
        super(token);
    }
}
