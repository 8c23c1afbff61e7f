/*
 * BaseScreen subclass built from a token. It only declares seven tab fields of various node types,
 * which the constructor leaves null.
 */
package app.tabs;

import app.nodes.ActionNode;
import app.nodes.EventNode;
import app.nodes.Node;
import app.nodes.NodeSet;
import app.nodes.ScreenToken;
import app.nodes.ValueNode;
import app.screens.BaseScreen;

public final class TabsScreen extends BaseScreen {

    public Node firstTab;
    public Node secondTab;
    public NodeSet thirdTab;
    public ActionNode fourthTab;
    public EventNode fifthTab;
    public ValueNode sixthTab;
    public NodeSet seventhTab;

    public TabsScreen(ScreenToken token) {
        super(token);
    }

}
