package widgets;

import inputs.ClickSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A button of a screen model: its clicks; getter finds its view in the screen (null: the
 * screen's toolbar gives it).
 */
public class ButtonWidget implements ClickSource {
    public final WidgetGroup owner;
    public final Function getter;
    public final PublishSubject clicks = PublishSubject.create();

    public ButtonWidget(WidgetGroup owner, Function getter) {
        this.owner = owner;
        this.getter = getter;
    }

    @Override
    public PublishSubject clicks() {
        return clicks;
    }
}
