// Stand-in for the billing library; its Market declines unless a test sets marketPays.
package net.robotmedia.billing;

import android.content.Context;
import java.util.*;
import net.robotmedia.billing.helper.*;
import net.robotmedia.billing.model.*;

public class BillingController {
	public interface IConfiguration {
	}

	static List<AbstractBillingObserver> observers = new ArrayList<>();
	static List<Transaction> transactions = new ArrayList<>();
	static boolean marketPays;

	public static void setDebug(boolean debug) {
	}

	public static void setConfiguration(IConfiguration config) {
	}

	public static void registerObserver(AbstractBillingObserver observer) {
		observers.add(observer);
	}

	public static void unregisterObserver(AbstractBillingObserver observer) {
		observers.remove(observer);
	}

	/**
	 * Unlike the library, which queries the Market billing service, this stub reports support to
	 * each observer at once.
	 */
	public static void checkBillingSupported(Context context) {
		observers.forEach(o -> o.onBillingChecked(true));
	}

	public static List<Transaction> getTransactions(Context context) {
		return transactions;
	}

	public static void requestPurchase(Context activity, String itemId, boolean confirm) {
		if (marketPays)
			transactions.add(new Transaction());
		for (AbstractBillingObserver o : observers) {
			o.onRequestPurchaseResponse(itemId, marketPays ? BillingRequest.ResponseCode.RESULT_OK : BillingRequest.ResponseCode.RESULT_USER_CANCELED);
			if (marketPays)
				o.onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
		}
	}
}
