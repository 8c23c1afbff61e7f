package widgets;

import android.view.View;
import android.widget.TextView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

import r8.ViewProperty;

import ui.UiAction;

/**
 * One view of a screen built in a ViewContext: it shows an icon or a text, and a press on it sends
 * the action that its click gives to clicks.
 */
public final class Widget {
    public final View view;
    public final PublishSubject<UiAction> clicks = PublishSubject.create();

    public Widget(View view) {
        this.view = view;
    }

    /** Shows the value: an icon (common.Icon) or a text. */
    public void setContent(Object value) {
        new ViewProperty(view).setValue(value);
    }

    /** A hidden widget takes no layout space. */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClick(Supplier<UiAction> click) {
        view.setOnClickListener(pressed -> clicks.onNext(click.get()));
    }

    /** The kind of text that an input takes, as android.text.InputType gives it. */
    public void setInputType(int type) {
        ((TextView) view).setInputType(type);
    }
}
