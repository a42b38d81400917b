// Stand-in for the billing library.
package net.robotmedia.billing.helper;

import net.robotmedia.billing.*;
import net.robotmedia.billing.model.*;

public abstract class AbstractBillingObserver {
	/**
	 * Ignores the activity, which the library's observer keeps.
	 */
	public AbstractBillingObserver(android.app.Activity activity) {
	}

	public abstract void onBillingChecked(boolean supported);

	public abstract void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state);

	public abstract void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response);
}
