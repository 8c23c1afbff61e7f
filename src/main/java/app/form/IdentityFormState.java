/*
 * Marker interface extending ScreenState for the identity form; adds no members.
 */
package app.form;

import app.core.ScreenState;

public interface IdentityFormState extends ScreenState {
}
