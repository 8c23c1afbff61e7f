/*
 * Finds the phone search screen's seven views under the root and wraps each in a Widget. Two of
 * them are wired to the context's action stream. The contacts button's presses are subscribed
 * straight into it, and each finished edit of the phone input is sent as a query change that
 * carries the whole current text.
 */
package layouts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import action.PhoneSearchActionType;

import com.lanviren.taxi.driver.R;

import ui.UiAction;
import ui.ViewContext;

import widgets.Widget;

/**
 * The phone search screen's views; the contacts button's presses and the edits of the phone input
 * go to the context's actions.
 */
public final class PhoneSearchLayout {
    public final Widget backButton;
    public final Widget titleLabel;
    public final Widget hintLabel;
    public final Widget phoneInput;
    public final Widget contactsButton;
    public final Widget contactsIcon;
    public final Widget contactsLabel;

    public PhoneSearchLayout(View root, ViewContext context) {
        this.backButton = new Widget(root.findViewById(R.id.phone_search_back));
        this.titleLabel = new Widget(root.findViewById(R.id.phone_search_title));
        this.hintLabel = new Widget(root.findViewById(R.id.phone_search_hint));
        this.phoneInput = new Widget(root.findViewById(R.id.phone_search_input));
        this.contactsButton = new Widget(root.findViewById(R.id.phone_search_contacts));
        this.contactsIcon = new Widget(root.findViewById(R.id.phone_search_contacts_icon));
        this.contactsLabel = new Widget(root.findViewById(R.id.phone_search_contacts_label));
        contactsButton.clicks.subscribe(context.actions);
        ((TextView) phoneInput.view).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            // Only the finished edit matters, so the other two callbacks do nothing. Typing "12"
            // sends "1" and then "12", and text set from code is reported the same way.
            @Override
            public void afterTextChanged(Editable text) {
                context.actions.onNext(new UiAction(PhoneSearchActionType.QUERY_CHANGED, text.toString()));
            }
        });
    }
}
