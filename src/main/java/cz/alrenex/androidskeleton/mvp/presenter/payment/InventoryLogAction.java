package cz.alrenex.androidskeleton.mvp.presenter.payment;

import java.util.List;

import e.c.b_2;

/**
 * Builds a message text for the inventory list; the text is not used.
 */
final class InventoryLogAction implements b_2
{
	private static final InventoryLogAction instance = new InventoryLogAction();

	private InventoryLogAction()
	{
	}

	public static b_2 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object inventory)
	{
		new StringBuilder("purchaseInteractor.getInventory: ").append((List) inventory);
	}
}
