/*
 * Drives one PKCS#11 token through a single session that the constructor opens after the
 * superclass has loaded the module for the given mode. setPin and initPin log in, change a PIN and
 * log out, and return "OK" or the error message. AddCertificate loads an X.509 certificate from a
 * fixed file, copies its fields into a token certificate object, gives it the ID of the RSA
 * private key with the same modulus and stores it. Every method that logs in logs out again on the
 * shared session, so each call expects no one to be logged in when it starts.
 */
package tr.mitalin.signatureapplet.sign;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.objects.RSAPrivateKey;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

public class SmartCard extends InitilizePkcs11 {

	private Token p11Token = null;
	private Session p11Session = null;

	public SmartCard(int nMode) throws IOException, TokenException, UnsatisfiedLinkError, Exception {
		super(nMode);

		// Uses the first slot with a token present, the one the driver was chosen by. An empty list
		// makes slots[0] throw.
		Slot[] slots = pkcs11Module.getSlotList(true);
		p11Token = slots[0].getToken();
		// A serial read-write session, which the PIN changes and createObject need because they
		// write to the token.
		p11Session = p11Token.openSession(true, true, null, null);

	}

	public String setPin(String oldPin, String newPin) throws Exception {
		try {
			p11Session.login(true, oldPin.toCharArray());
			// Logged out whatever the result, so the shared session serves the next call.
			try {
				p11Session.setPIN(oldPin.toCharArray(), newPin.toCharArray());
			} finally {
				p11Session.logout();
			}
			// Returns "OK" or the exception message.
			return "OK";
		} catch (Exception ex) {
			return ex.getMessage();
		}
	}

	private void ReadFile(String path) {

		try {
			// count starts at 1 for the first line, so output reads "1: ...", "2: ...".
			int count = 0;
			FileReader input = new FileReader(path);
			BufferedReader bufRead = new BufferedReader(input);
			String line = bufRead.readLine();
			count++;
			while (line != null) {
				System.out.println(count + ": " + line);
				line = bufRead.readLine();
				count++;
			}
			bufRead.close();
		} catch (ArrayIndexOutOfBoundsException e) {
			System.out.println("Usage: java ReadFile filename\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs in as security officer (false) with the PUK, then sets a new user PIN. Only
	 * TokenException becomes a returned message, so a null argument still throws.
	 */
	public String initPin(String puk, String newPin) {
		try {
			p11Session.login(false, puk.toCharArray());
			try {
				p11Session.initPIN(newPin.toCharArray());
			} finally {
				p11Session.logout();
			}
			return "OK";
		} catch (TokenException ex) {
			return ex.getMessage();
		}
	}

	public Boolean AddCertificate(String pin) throws TokenException, IOException, CertificateException {
		X509Certificate xcert;
		try (InputStream inStream = new FileInputStream("C:\\dk.cer")) {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			xcert = (X509Certificate) cf.generateCertificate(inStream);
		}

		// toByteArray gives the two's-complement form, so serial number 128 becomes the two bytes
		// 00 80.
		byte[] serialNumber = xcert.getSerialNumber().toByteArray();
		p11Session.login(true, pin.toCharArray());

		X509PublicKeyCertificate certObject = new X509PublicKeyCertificate();
		// The object is kept on the token, not only for this session, and is public, so it can be
		// read without logging in.
		certObject.getToken().setBooleanValue(Boolean.TRUE);
		certObject.getPrivate().setBooleanValue(Boolean.FALSE);
		certObject.getSerialNumber().setByteArrayValue(serialNumber);
		// Subject and issuer get the DER encoding of the DN.
		certObject.getSubject().setByteArrayValue(xcert.getSubjectX500Principal().getEncoded());
		certObject.getIssuer().setByteArrayValue(xcert.getIssuerX500Principal().getEncoded());
		certObject.getValue().setByteArrayValue(xcert.getEncoded());

		try {
			// The ID is that of the private key with the certificate's modulus, so Sign finds the key.
			BigInteger modulus = ((RSAPublicKey) xcert.getPublicKey()).getModulus();
			p11Session.findObjectsInit(new RSAPrivateKey());
			// At most 10 private keys are fetched. A matching key beyond them leaves the ID unset,
			// as no match does, and with several matches the last one wins.
			iaik.pkcs.pkcs11.objects.Object[] keys = p11Session.findObjects(10);
			p11Session.findObjectsFinal();
			for (int i = 0; i < keys.length; i++) {
				RSAPrivateKey key = (RSAPrivateKey) keys[i];
				// Reads the bytes as unsigned, so a modulus whose top byte has the high bit set
				// still equals the certificate's positive modulus.
				if (modulus.equals(new BigInteger(1, key.getModulus().getByteArrayValue()))) {
					certObject.getId().setByteArrayValue(key.getId().getByteArrayValue());
				}
			}
			p11Session.createObject(certObject);
		} finally {
			p11Session.logout();
		}
		return true;

	}

}
