package midevia;

import core.BaseModel;

import viewmodel.Label;
import viewmodel.ModelHost;
import viewmodel.Toggle;
import viewmodel.Trigger;

/**
 * Holds the working-radius view items. The fields stay null until
 * MideViaInteractor.createModel assigns them.
 */
public final class MideViaModel extends BaseModel {
    public Label distanceLabel;
    public Toggle decreasingToggle;
    public Toggle increasingToggle;
    public Trigger exitTrigger;
    public Trigger saveTrigger;

    public MideViaModel(ModelHost modelHost) {
        super(modelHost);
    }
}
