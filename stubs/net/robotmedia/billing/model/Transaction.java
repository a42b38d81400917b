// Stand-in for the billing library.
package net.robotmedia.billing.model;

public class Transaction {
	public enum PurchaseState {
		PURCHASED
	}

	public PurchaseState purchaseState = PurchaseState.PURCHASED;
}
