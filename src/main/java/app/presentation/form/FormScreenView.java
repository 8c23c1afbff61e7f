/*
 * Joins the screen view and presenter view contracts without adding members.
 */
package app.presentation.form;

import presenters.ViewContract;

public interface FormScreenView extends basescreen.ScreenView, ViewContract
{

}
