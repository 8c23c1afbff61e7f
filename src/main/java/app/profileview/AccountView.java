package app.profileview;

import app.button.IconButton;

import components.ComponentContext;
import components.TextComponent;

import model.ButtonField;
import model.ContentField;
import model.ImageField;

import screens.ScreenModel;

/**
 * The driver's account form: a title, the driver's photo, the name, surname, password, address and
 * code inputs, and the back, save and close buttons.
 */
public final class AccountView extends ScreenModel {
    public final IconButton backButton = new IconButton(this, null);
    public final ContentField title = new ContentField(this, null);
    public final Avatar avatar = new Avatar(this);
    public final TextComponent nameInput = createInput(null);
    public final TextComponent surnameInput = createInput(null);
    public final TextComponent passwordInput = createInput(null);
    public final TextComponent addressInput = createInput(null);
    public final TextComponent codeInput = createInput(null);
    public final ButtonField saveButton = new ButtonField(this, null);
    public final ButtonField closeButton = new ButtonField(this, null);

    public AccountView(ComponentContext context) {
        super(context);
    }

    /** Lets the driver change every input of the form, or none. */
    public void setEditable(boolean editable) {
        for (TextComponent input : new TextComponent[] {nameInput, surnameInput, passwordInput, addressInput, codeInput}) {
            input.enabled.post(editable);
        }
    }

    /** The driver's photo, with the placeholder shown while there is none. */
    public static final class Avatar {
        public final ImageField image;

        public Avatar(Object owner) {
            this.image = new ImageField(owner, null);
        }
    }
}
