package net.robotmedia.billing.utils;

/**
 * Contains math utilities.
 *
 */
public class MathUtils {
	/**
	 * Returns the absolute fractional part of a number.
	 */
	public static double fractionOf(double number) {
		final int intValue = (int)number;
		return Math.abs(number - intValue);
	}
}
