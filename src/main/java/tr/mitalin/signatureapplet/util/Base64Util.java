package tr.mitalin.signatureapplet.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Util {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Breaks the text into lines of lineLength characters, separated by a line feed.
	 */
	public static String encode(byte[] data, int lineLength) {
		return Base64.getMimeEncoder(lineLength, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
	}

	/**
	 * Line breaks in the text are skipped.
	 */
	public static byte[] decode(String data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
