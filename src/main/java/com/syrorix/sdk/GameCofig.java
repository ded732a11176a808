/*
 * Mutable static settings shared process-wide; only gameId and ExtURL start initialized.
 */
package com.syrorix.sdk;

public class GameCofig {

	public static int gameId = 3117908;
	public static String sign;
	public static String ExtURL="";
	public static String acconuntid;

}
