/*
 * Bridges a Unity game to Android in-app billing. The game calls purchase with an item id, which
 * sets the static isPurchase flag, runs init to install a fresh billing observer, and then
 * requests the purchase. The observer reports results to the Unity object Button_buy_coins_1,
 * sending buyCoinsSuccessfull for a purchased transaction while the flag is set, or buyCoinsFailed
 * when the purchase response is not OK. All state is static, so one observer is shared by every
 * caller.
 */
package com.JalvoVik.Scratcher;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class InAppPurchaseActivity extends UnityPlayerActivity {
	
	private static AbstractBillingObserver mBillingObserver;
	private static final String PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	private static boolean IS_DEBUG = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public static boolean isPurchase = false;
	
	public static void init(final Activity activity) {

		BillingController.setDebug(IS_DEBUG);
		BillingController.setConfiguration(new BillingController.IConfiguration() {
			public byte[] getObfuscationSalt() {
				return new byte[] { 0, 0, 0, 0, 0,
						0, 0, 0, 0, 0,
						0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
			}

			public String getPublicKey() {
				return PUBLIC_KEY;
			}
		});

		// Since purchase calls init every time, dropping the previous observer first keeps
		// repeated calls from leaving several observers that would each send Unity messages.
		if (mBillingObserver != null) {
			BillingController.unregisterObserver(mBillingObserver);
			mBillingObserver = null;
		}
		mBillingObserver = new AbstractBillingObserver(activity) {

			public void onBillingChecked(boolean supported) {
			}

			public void onPurchaseStateChanged(String itemId,
					Transaction.PurchaseState state) {
				// State changes are ignored unless a purchase started by purchase is pending.
				if (isPurchase) {
					switch (state) {
					case PURCHASED:
						List<Transaction> tlist = BillingController
								.getTransactions(activity);
						for (Transaction t : tlist) {
							if (t.purchaseState == Transaction.PurchaseState.PURCHASED) {
								try {
									System.out
											.println("Purchase successful.");
									UnityPlayer.UnitySendMessage(
											"Button_buy_coins_1",
											"buyCoinsSuccessfull",
											"buy successfull");
									isPurchase = false;
									// Only this loop is left, so at most one success message is
									// sent per state change, and the cleared flag suppresses more
									// until the next purchase.
									break;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						break;
					}
				}
			}

			@Override
			public void onRequestPurchaseResponse(String itemId,
					BillingRequest.ResponseCode response) {
				if (!BillingRequest.ResponseCode.isResponseOk(response.ordinal())) {
					UnityPlayer.UnitySendMessage("Button_buy_coins_1",
							"buyCoinsFailed", "buy failed");
				}
			}

		};

		BillingController.registerObserver(mBillingObserver);

		BillingController.checkBillingSupported(activity);

	}

	public static void purchase(final Activity activity, String itemname) {
		System.out.println("----java android purchase------itemname "
				+ itemname);
		// The flag is set before init and the request so the observer is armed when the result
		// arrives.
		isPurchase = true;

		// for test
		if (IS_DEBUG) {
			// In debug mode any requested item is replaced by the fixed test product id.
			itemname = "android.test.purchased";
		}
		init(activity);
		BillingController.requestPurchase(activity, itemname,false);

	}
	
	public void stopRegisterBilling()
	{
		// This unregisters the shared static observer but leaves the field pointing at it.
		BillingController.unregisterObserver(mBillingObserver);
		
	}
}
