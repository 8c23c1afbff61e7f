package driver.ui;

import android.view.View;

import io.reactivex.rxjava3.subjects.PublishSubject;

import items.ViewItemBase;

/**
 * The side panel of a driver screen's offer card, taken as the card's accept action: each tap on
 * it goes to clicks with the panel's view.
 */
public final class ScreenTouchHandler extends ViewItemBase {
    public final BaseDriverScreenActivity owner;
    public final PublishSubject<View> clicks = PublishSubject.create();

    public ScreenTouchHandler(BaseDriverScreenActivity owner, View view) {
        super(view);
        this.owner = owner;
        view.setOnClickListener(clicks::onNext);
    }
}
