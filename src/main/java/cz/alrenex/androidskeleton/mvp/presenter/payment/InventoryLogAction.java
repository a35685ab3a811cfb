/*
 * Success handler for the inventory chain in PaymentPresenter.onCreate, which receives the
 * consumeAll result. It casts the result to List and appends it to a labelled StringBuilder.
 */
package cz.alrenex.androidskeleton.mvp.presenter.payment;

import java.util.List;

import rx.functions.Action1;

final class InventoryLogAction implements Action1
{
	private static final InventoryLogAction instance = new InventoryLogAction();

	private InventoryLogAction()
	{
	}

	public static Action1 getInstance()
	{
		return instance;
	}

	@Override
	public void call(Object inventory)
	{
		new StringBuilder("purchaseInteractor.getInventory: ").append((List) inventory);
	}
}
