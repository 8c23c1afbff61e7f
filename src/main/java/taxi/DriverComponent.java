/*
 * Extends ListComponent without adding any members, giving that contract a name in this package.
 */
package taxi;

import app.ui.ListComponent;

public interface DriverComponent extends ListComponent {
}
