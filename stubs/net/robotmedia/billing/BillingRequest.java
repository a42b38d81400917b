// Stand-in for the billing library.
package net.robotmedia.billing;

public class BillingRequest {
	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED;

		public static boolean isResponseOk(int response) {
			return response == RESULT_OK.ordinal();
		}
	}
}
