/*
 * Marker interface for the identity form's screen; declares no members.
 */
package app.form;

import app.screen.ScreenView;

public interface IdentityFormViewState extends ScreenView {
}
