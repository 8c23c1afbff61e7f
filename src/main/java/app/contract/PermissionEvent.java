/*
 * Pairs a PermissionAction kind with an untyped value as a TypedEvent.
 */
package app.contract;

import app.view.TypedEvent;

public final class PermissionEvent extends TypedEvent<PermissionAction> {

    public PermissionEvent(PermissionAction type, Object value) {
        super(type, value);
    }
}
