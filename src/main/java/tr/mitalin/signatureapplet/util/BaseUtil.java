/*
 * Static helpers used by the signing code. They cover console logging with a timestamp and level,
 * modal user messages that are also logged, and reading CN and SERIALNUMBER from distinguished
 * names. They also give SHA-256 digests of bytes or UTF-8 text, UTF-8 and hex conversions, UTC
 * xsd:dateTime text, and whole-stream and whole-file byte I/O. No method keeps state, so they can
 * be called in any order, but showMessage blocks its caller until the user closes the dialog.
 */
package tr.mitalin.signatureapplet.util;

import ElleRel.HashType;

import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.TimeZone;
import java.util.UUID;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.swing.JOptionPane;

import tr.mitalin.signatureapplet.enums.LogType;

public class BaseUtil {

	public static void printLog(LogType type, String message) {
		// Date.toString gives local time, so each line reads date, level, colon, text, all on
		// standard output.
		System.out.println(new Date() + " " + type + " : " + message);
	}

	/**
	 * Shows the text to the user in a modal dialog of the matching kind.
	 */
	public static void showMessage(TrayIcon.MessageType type, String message) {
		// Plain is the fallback for NONE and for a null type.
		int kind = JOptionPane.PLAIN_MESSAGE;
		if (type == TrayIcon.MessageType.ERROR) {
			kind = JOptionPane.ERROR_MESSAGE;
		} else if (type == TrayIcon.MessageType.WARNING) {
			kind = JOptionPane.WARNING_MESSAGE;
		} else if (type == TrayIcon.MessageType.INFO) {
			kind = JOptionPane.INFORMATION_MESSAGE;
		}
		// Logged before the dialog because showMessageDialog is modal and returns only after the
		// user closes it; the null parent means the dialog has no owner window.
		printLog(LogType.INFO, "Message : " + message);
		JOptionPane.showMessageDialog(null, message, "E-İmza", kind);
	}

	/**
	 * Value of the first relative name of this type in a distinguished name, "" when there is none.
	 */
	private static String getDnValue(String dn, String type) {
		try {
			// LdapName numbers the relative names from the rightmost in the string, so for
			// "CN=A,SERIALNUMBER=1" the SERIALNUMBER part is checked first; types match ignoring
			// case.
			for (Rdn rdn : new LdapName(dn).getRdns()) {
				if (rdn.getType().equalsIgnoreCase(type)) {
					return rdn.getValue().toString();
				}
			}
		} catch (InvalidNameException ex) {
			// A malformed name is logged and gives "", the same as an absent type, so callers
			// cannot tell the two apart.
			printLog(LogType.ERROR, "DN can't be parsed : " + dn);
		}
		return "";
	}

	public static String getCN(String dn) {
		return getDnValue(dn, "CN");
	}

	/**
	 * The subject's SERIALNUMBER, which holds the identity number.
	 */
	public static String getSerialnumber(String dn) {
		return getDnValue(dn, "SERIALNUMBER");
	}

	public static String getGuid() {
		return UUID.randomUUID().toString();
	}

	/**
	 * SHA-256, the digest the signatures declare.
	 */
	public static byte[] getHash(byte[] data) throws NoSuchAlgorithmException {
		return MessageDigest.getInstance("SHA-256").digest(data);
	}

	public static byte[] getHash(HashType type, String data) throws NoSuchAlgorithmException {
		// Hashes the UTF-8 bytes of the text with the SHA-256 overload above.
		return getHash(stringToByte(data));
	}

	public static byte[] stringToByte(String data) {
		return data.getBytes(StandardCharsets.UTF_8);
	}

	public static String byteToStr(byte[] data) {
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * xsd:dateTime in UTC, for example 2022-11-28T10:00:00Z.
	 */
	public static String dateToXadesFormat(Date date) {
		// A new formatter on each call, since SimpleDateFormat is not thread-safe; the Z is
		// literal text, so the zone must be set to UTC for it to hold.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(date);
	}

	public static byte[] getByteArrayFromInputStream(InputStream in) throws IOException {
		// The stream passed in is closed here, also when reading fails.
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}

	public static void writeBytesToFile(File file, byte[] data) throws IOException {
		// Creates the file or replaces its whole content.
		Files.write(file.toPath(), data);
	}

	public static String bin2hex(byte[] data) {
		// Lower-case hex with no separators: {0x0A, 0xFF} gives "0aff".
		return HexFormat.of().formatHex(data);
	}
}
