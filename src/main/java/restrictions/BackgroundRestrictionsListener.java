/*
 * Marker interface that adds no members to BaseListener.
 */
package restrictions;

import listener.BaseListener;

public interface BackgroundRestrictionsListener extends BaseListener {
}
