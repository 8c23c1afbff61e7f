package app.dialog;

import app.data.action.ActionButton;
import app.data.action.ButtonStyle;
import app.util.holder.SupplierPair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Builds the params of a dialog: the title and message as set, the options that it lists and the
 * buttons, each in the order they are added (an accented button drawn as the primary one), and the
 * cancel button.
 */
public class ParamsBuilder {
    public final int kind;
    public String title;
    public String message;
    public final List<SupplierPair> options = new ArrayList<>();
    public final List<SupplierPair> buttons = new ArrayList<>();
    public SupplierPair cancel;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }

    public ParamsBuilder addButton(Supplier action, String label) {
        buttons.add(new SupplierPair(action, new ActionButton(label, ButtonStyle.SECONDARY)));
        return this;
    }

    public ParamsBuilder addAccentButton(Supplier action, String label) {
        buttons.add(new SupplierPair(action, new ActionButton(label, ButtonStyle.PRIMARY)));
        return this;
    }

    /** Adds a choice to the options that the dialog lists above its buttons. */
    public ParamsBuilder addOption(Supplier action, String label) {
        options.add(new SupplierPair(action, new ActionButton(label, ButtonStyle.SECONDARY)));
        return this;
    }

    /** As setCancel. */
    public ParamsBuilder addCancel(Supplier action, String label) {
        return setCancel(action, label);
    }

    public ParamsBuilder setCancel(Supplier action, String label) {
        cancel = new SupplierPair(action, new ActionButton(label, ButtonStyle.SECONDARY));
        return this;
    }

    public Params build() {
        return new Params(kind, title, message, new ArrayList<>(options), new ArrayList<>(buttons), cancel);
    }
}
