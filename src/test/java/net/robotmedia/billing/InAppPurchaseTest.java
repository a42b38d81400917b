/*
 * Robolectric tests run the purchase activity against stub billing and Unity classes. They check
 * what reaches the game by reading the log lines tagged Unity. The billing state lives in static
 * fields, so it is shared across tests.
 */
package net.robotmedia.billing;

import static com.JalvoVik.Scratcher.InAppPurchaseActivity.*;
import static net.robotmedia.billing.BillingController.*;
import static org.junit.Assert.*;

import com.JalvoVik.Scratcher.InAppPurchaseActivity;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
	InAppPurchaseActivity activity = Robolectric.setupActivity(InAppPurchaseActivity.class);

	String game() {
		// Lists each Unity-tagged log message in bracketed, comma-separated form, so no messages
		// gives "[]".
		return "" + ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).toList();
	}

	@Test
	public void starts() {
		assertEquals("Scratcher", activity.getTitle());
	}

	@Test
	public void initReplacesObserver() {
		init(activity);
		init(activity);
		assertEquals(1, observers.size());
	}

	@Test
	public void paidPurchase() {
		marketPays = true;
		purchase(activity, "coins_1");
		// marketPays is static, so it is reset here to keep later tests on the declining path.
		marketPays = false;
		assertEquals("[Button_buy_coins_1 buyCoinsSuccessfull buy successfull]", game());
		assertFalse(isPurchase);
	}

	@Test
	public void declinedPurchase() {
		purchase(activity, System.getProperty("item", "coins_1"));
		assertEquals("[Button_buy_coins_1 buyCoinsFailed buy failed]", game());
	}

	@Test
	public void stopRegisterBilling() {
		init(activity);
		activity.stopRegisterBilling();
		requestPurchase(activity, "coins_1", false);
		// Expects that stopping registration leaves no observer to pass the declined purchase on
		// to the game.
		assertEquals("[]", game());
	}

	@Test
	public void fractionOf() {
		assertEquals(0.25, net.robotmedia.billing.utils.MathUtils.fractionOf(-3.25), 0);
	}
}
