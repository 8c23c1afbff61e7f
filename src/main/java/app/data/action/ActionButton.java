/*
 * Holds a button label and its ButtonStyle in two final fields.
 */
package app.data.action;

public class ActionButton {
    public final String label;
    public final ButtonStyle style;

    public ActionButton(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }
}
