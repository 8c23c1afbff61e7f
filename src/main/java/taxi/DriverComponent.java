package taxi;

import listmodel.ListComponent;

public interface DriverComponent extends ListComponent {
}
