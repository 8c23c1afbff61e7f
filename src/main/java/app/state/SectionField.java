package app.state;

import inputs.ActionSource;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Function;

/**
 * A section of a screen state that opens to show more; its value is whether it is open, and its
 * view passes on each time the driver opens or closes it.
 */
public class SectionField extends Field implements ActionSource {
    public final PublishSubject toggles = PublishSubject.create();

    public SectionField(ScreenState owner, Function widget) {
        super(owner, widget);
    }

    @Override
    public PublishSubject events() {
        return toggles;
    }
}
