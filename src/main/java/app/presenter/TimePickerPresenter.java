/*
 * Drives a small screen where the driver types a whole number and confirms it. createScreen limits
 * the field to digits and keeps the confirm button disabled; handleEvent stores each value entered
 * and enables the button only while a value is present. Cancelling clears the value before
 * closing, while confirming closes and keeps it in pickedValue.
 */
package app.presenter;

import app.command.TimePickerCommand;
import ub.ScreenContext;
import app.di.AppComponent;
import app.event.TimePickerAction;
import app.event.TimePickerEvent;
import app.screen.ScreenEvent;
import app.screen.ScreenParams;
import app.ui.Screen;
import app.view.ScreenView;
import app.widget.InputField;

import app.timepicker.VehicleInfoState;

public final class TimePickerPresenter extends BaseScreenPresenter {
    /**
     * Holds the last value entered; it is null before any input, after the field is emptied or
     * after a cancel.
     */
    public Integer pickedValue;

    public TimePickerPresenter(ScreenContext screenContext) {
        super(screenContext);
    }

    @Override
    public final void handleEvent(ScreenEvent event) {
        ScreenEvent pickerEvent = (TimePickerEvent) event;
        int ordinal = ((TimePickerAction) pickerEvent.action).ordinal();
        // Action 0 clears the value and closes, action 1 stores it and updates the button, action
        // 2 closes keeping the value, and any other action is ignored.
        if (ordinal != 0) {
            if (ordinal == 1) {
                this.pickedValue = (Integer) pickerEvent.payload;
                // The button tracks whether the value is null, so emptying the field disables it
                // again.
                sendValue(TimePickerCommand.ENABLE_SET_TIME, Boolean.valueOf(this.pickedValue != null));
                return;
            }
            if (ordinal != 2) {
                return;
            }
        } else {
            this.pickedValue = null;
        }
        close();
    }

    @Override
    public final boolean shouldReportScreen() {
        return false;
    }

    @Override
    public final void injectDependencies(AppComponent appComponent) {
        // Nothing to inject.
    }

    @Override
    public final Screen createScreen(ScreenParams screenParams) {
        ScreenView view = new ScreenView(screenParams, 14);
        VehicleInfoState vehicleInfoState = (VehicleInfoState) view.binding;
        vehicleInfoState.backButton.setContent(view.icons.get("ARROW_LEFT"));
        vehicleInfoState.titleView.setContent(view.strings().timePickerTitle());
        // Allows an empty field, a single 0, or a number from 1 to 999 without a leading zero; for
        // example, "120" matches, while "007" and "1000" do not.
        vehicleInfoState.docStore.pattern.set("^(0|[1-9][0-9]{0,2})?$");
        InputField docStore = vehicleInfoState.docStore;
        docStore.digitsOnly.set(Boolean.TRUE);
        vehicleInfoState.docStore.setHint(view.strings().timePickerHint());
        vehicleInfoState.notifier.setContent(view.strings().timePickerButton());
        // Starts disabled, because there is no value until the first input event enables it.
        vehicleInfoState.notifier.setEnabled(false);
        return view;
    }
}
