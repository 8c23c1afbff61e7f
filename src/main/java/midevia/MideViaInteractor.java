/*
 * Drives the working-radius screen. createModel wires the save trigger, distance label and both
 * toggles to the view items read by FunctionDispatcher kinds 0 to 3, while the exit trigger uses
 * MultiExtractor(29). buildEvents turns four press subjects and two triggers into RadiusCommand
 * events. handleEvent writes incoming distances and toggle states back into that model. The press
 * subjects stay null until buildEvents runs, so a SubjectEmitter firing before then throws
 * NullPointerException.
 */
package midevia;

import app.dispatch.ResponseHolder;

import app.presenter.StateActionFactory;

import commands.RadiusCommand;

import mapping.MultiExtractor;

import radius.EventType;
import radius.RadiusEvent;

import signal.ClearSignal;

import viewmodel.Label;
import viewmodel.Model;
import viewmodel.Toggle;
import viewmodel.Trigger;

import interaction.Event;
import core.Storage;

import distance.DistanceFormatter;

import interactor.BaseInteractor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class MideViaInteractor extends BaseInteractor {
    public PublishSubject<ClearSignal> startDecreasing;
    public PublishSubject<ClearSignal> startIncreasing;
    public PublishSubject<ClearSignal> stopDecreasing;
    public PublishSubject<ClearSignal> stopIncreasing;

    public MideViaInteractor(Storage storage, int mode) {
        super(storage, mode);
    }

    @Override
    public final Observable buildEvents() {
        // The subjects are created anew on every call; SubjectEmitter reads these fields each time
        // it runs, so it reaches the newest set.
        this.startIncreasing = PublishSubject.create();
        this.stopIncreasing = PublishSubject.create();
        this.startDecreasing = PublishSubject.create();
        this.stopDecreasing = PublishSubject.create();
        ResponseHolder responseHolder = new ResponseHolder(this, new StateActionFactory(15));
        responseHolder.addMapped(this.startIncreasing, RadiusCommand.START_INCREASING_WORKING_RADIUS);
        responseHolder.addMapped(this.stopIncreasing, RadiusCommand.STOP_INCREASING_WORKING_RADIUS);
        responseHolder.addMapped(this.startDecreasing, RadiusCommand.START_DECREASING_WORKING_RADIUS);
        responseHolder.addMapped(this.stopDecreasing, RadiusCommand.STOP_DECREASING_WORKING_RADIUS);
        // Only the exit and save triggers go through throttleAndAdd; the four press subjects are
        // added through addMapped.
        responseHolder.throttleAndAdd(((MideViaModel) this.model).exitTrigger, RadiusCommand.EXIT);
        responseHolder.throttleAndAdd(((MideViaModel) this.model).saveTrigger, RadiusCommand.SAVE_WORKING_RADIUS);
        return responseHolder.toObservable();
    }

    @Override
    public final Model createModel() {
        MideViaModel mideViaModel = new MideViaModel(this);
        mideViaModel.exitTrigger = new Trigger(mideViaModel, new MultiExtractor(29));
        mideViaModel.saveTrigger = new Trigger(mideViaModel, new FunctionDispatcher(0));
        mideViaModel.distanceLabel = new Label(mideViaModel, new FunctionDispatcher(1));
        mideViaModel.increasingToggle = new Toggle(mideViaModel, new FunctionDispatcher(2));
        mideViaModel.decreasingToggle = new Toggle(mideViaModel, new FunctionDispatcher(3));
        return mideViaModel;
    }

    @Override
    public final void handleEvent(Event event) {
        Event radiusEvent = (RadiusEvent) event;
        // The enum ordinal decides the case: 0 carries a Long distance, 1 the increasing toggle
        // state, 2 the decreasing one; any other ordinal is ignored.
        int ordinal = ((EventType) radiusEvent.kind).ordinal();
        Object obj = radiusEvent.value;
        Model model = this.model;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                ((MideViaModel) model).decreasingToggle.setChecked((Boolean) obj);
                return;
            }
            ((MideViaModel) model).increasingToggle.setChecked((Boolean) obj);
            return;
        }
        // Example: 5000 meters shows as 5000 / 1000 = 5.0 in kilometers, or 5000 / 1609.34 ≈ 3.11
        // when useMiles is set.
        Long distance = (Long) obj;
        DistanceFormatter distanceFormatter = this.formatterProvider.distanceFormatter(null);
        // meters are shown in miles or kilometers
        String text = distanceFormatter.format(distance.longValue() / (distanceFormatter.useMiles ? 1609.34 : 1000.0), 1, distanceFormatter.unitName, false);
        ((MideViaModel) model).distanceLabel.setText(text);
    }
}
