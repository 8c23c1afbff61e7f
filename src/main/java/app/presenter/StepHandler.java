/*
 * Presenter for two simple screens chosen by variant: 0 shows a guide with four fixed items, and
 * any other value shows an info page with a title, message and hint. On either screen, only an
 * event of kind ordinal 0 finishes it, and other events are ignored. Dependency injection stores
 * nothing.
 */
package app.presenter;

import app.di.AppComponent;
import ui.ScreenEvent;
import ui.ScreenParams;

import java.util.LinkedList;

import R4.Preconditions;
import ub.ScreenContext;

public final class StepHandler extends BaseScreenPresenter {

    public final int variant;

    public StepHandler(ScreenContext screenContext, int i) {
        super(screenContext);
        this.variant = i;
    }

    private final void attachComponent(AppComponent appComponent) {
    }

    @Override
    public final void handleIntent(ScreenEvent screenEvent) {
        switch (this.variant) {
            case 0:
                // Variant 0 reads the event as a StepEvent and the other variants read it as a
                // StepEvent2; an event of the other class throws ClassCastException.
                if (((ld.StepEvent) screenEvent).kind.ordinal() == 0) {
                    finish();
                }
                return;
            default:
                if (((ld.StepEvent2) screenEvent).kind.ordinal() == 0) {
                    finish();
                }
                return;
        }
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        switch (this.variant) {
            case 0:
                break;
            default:
                // The only step is this call on the component, which throws if the component is
                // null.
                appComponent.getClass();
                break;
        }
    }

    @Override
    public final E8.ScreenBinding bindViews(ScreenParams screenParams) {
        switch (this.variant) {
            case 0: {
                // The guide screen is built from the component's own params, not the passed ones
                ScreenParams guideParams = ((AppComponent) component().scope.component).screenParams();
                // The component must supply non-null params, otherwise checkNotNull throws before
                // anything is built.
                Preconditions.checkNotNull(guideParams);
                Bd.ScreenBuilder builder = new Bd.ScreenBuilder(guideParams, 16);
                od.ScreenModel strings = builder.strings();
                xd.GuideView view = (xd.GuideView) builder.view;
                r8.ViewProperty navigationIcon = view.navigationIcon;
                qd.IconSet icons = builder.icons;
                navigationIcon.setValue(icons.get("ARROW_LEFT"));
                String title = builder.strings().guideTitle();
                view.title.setValue(title);
                td.ScreenAction itemBinder = new td.ScreenAction(8);
                q8.ListProperty items = view.items;
                items.setItemBinder(itemBinder);
                // All four items share the book icon and differ only in their title and text
                // strings, added in order from first to fourth.
                common.Icon bookIcon = icons.get("IC_BOOK");
                LinkedList list = new LinkedList<>();
                list.add(new xd.GuideItem(bookIcon, strings.guideFirstTitle(), strings.guideFirstText()));
                list.add(new xd.GuideItem(bookIcon, strings.guideSecondTitle(), strings.guideSecondText()));
                list.add(new xd.GuideItem(bookIcon, strings.guideThirdTitle(), strings.guideThirdText()));
                list.add(new xd.GuideItem(bookIcon, strings.guideFourthTitle(), strings.guideFourthText()));
                items.setValue(list);
                return builder;
            }
            default: {
                // Uses builder variant 2 with the params passed in; all three texts come from the
                // builder's own strings.
                Bd.ScreenBuilder builder = new Bd.ScreenBuilder(screenParams, 2);
                Dd.InfoView view = (Dd.InfoView) builder.view;
                view.navigationIcon.setValue(builder.icons.get("ARROW_LEFT"));
                view.title.setValue(builder.strings().infoTitle());
                view.message.setValue(builder.strings().infoMessage());
                view.hint.setValue(builder.strings().infoHint());
                return builder;
            }
        }
    }
}
