/*
 * BaseScreen subclass built from a token. It only declares four dialog nodes plus state,
 * event-stream, result and action nodes, all left null by the constructor.
 */
package app.dialogs;

import app.nodes.EventNode;
import app.nodes.Node;
import app.nodes.ScreenToken;
import app.nodes.StateNode;
import app.nodes.StreamNode;
import app.screens.BaseScreen;

public final class DialogsScreen extends BaseScreen {

    public Node firstDialog;
    public Node secondDialog;
    public Node thirdDialog;
    public Node fourthDialog;

    public StateNode dialogState;

    public StreamNode dialogEvents;

    public Node dialogResult;

    public EventNode dialogAction;

    public DialogsScreen(ScreenToken token) {
        super(token);
    }
}
