/*
 * Immutable holder pairing a supplier with an action button, both stored exactly as passed in.
 */
package app.util.holder;

import app.data.action.ActionButton;

import java.util.function.Supplier;

public final class SupplierPair
{
	public final Supplier supplier;
	public final ActionButton provider;

	public SupplierPair(Supplier supplier, ActionButton actionButton)
	{
		this.supplier = supplier;
		this.provider = actionButton;
	}
}
