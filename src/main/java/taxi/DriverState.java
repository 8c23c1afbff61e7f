/*
 * A ScreenModel that holds six public control fields: one table control, one source control, two
 * value controls and two zone controls. None of them is assigned here, so each stays null until
 * other code sets it, and the host goes straight to the base constructor.
 */
package taxi;

import controls.ControlHost;
import controls.SourceControl;
import controls.TableControl;
import controls.ValueControl;
import controls.ZoneControl;

import framework.ScreenModel;

public final class DriverState extends ScreenModel {
    public TableControl rateTable;
    public SourceControl tariffSource;
    public ValueControl surcharge;
    public ZoneControl startZone;
    public ZoneControl endZone;
    public ValueControl fareSettings;

    public DriverState(ControlHost host) {
        super(host);
    }
}
