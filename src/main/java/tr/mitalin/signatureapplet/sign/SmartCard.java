package tr.mitalin.signatureapplet.sign;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Wraps one PKCS#11 token. All operations share the session opened in the constructor.
 */
public class SmartCard extends InitilizePkcs11 {

	private Token p11Token = null;
	private Session p11Session = null;

	public SmartCard(int nMode) throws IOException, TokenException, UnsatisfiedLinkError, Exception {
		super(nMode);

		// Lists every slot, not only those with a token present, and always uses the first. An
		// empty list makes slots[0] throw.
		Slot[] slots = pkcs11Module.getSlotList(false);
		p11Token = slots[0].getToken();
		// The session is read-write because setPin, initPin and AddCertificate change the token.
		p11Session = p11Token.openSession(true, true, null, null);

	}

	public String setPin(String oldPin, String newPin) throws Exception {
		try {
			// true logs in as the normal user. The old PIN is needed for both login and setPIN.
			p11Session.login(true, oldPin.toCharArray());
			p11Session.setPIN(oldPin.toCharArray(), newPin.toCharArray());
			// Closed only on success, so this object can't run further session calls afterwards.
			// Returns "OK" or the exception message.
			p11Session.closeSession();
			return "OK";
		} catch (Exception ex) {
			return ex.getMessage();
		}
	}

	private void ReadFile(String path) {

		try {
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

	public String initPin(String puk, String newPin) {
		try {
			// false logs in as security officer, so the PUK acts as SO PIN here.
			p11Session.login(false, puk.toCharArray());
			p11Session.initPIN(newPin.toCharArray());
			p11Session.closeSession();
			return "OK";
		} catch (TokenException ex) {
			return ex.getMessage();
		}
	}

	public Boolean AddCertificate(String pin) throws TokenException, FileNotFoundException, CertificateException {
		InputStream inStream = new FileInputStream("C:\\dk.cer");
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate xcert = (X509Certificate) cf.generateCertificate(inStream);

		byte[] serialNumber = xcert.getSerialNumber().toByteArray();
		p11Session.login(true, pin.toCharArray());

		X509PublicKeyCertificate certObject = new X509PublicKeyCertificate();
		// Stored on the token persistently and readable without login.
		certObject.getToken().setBooleanValue(Boolean.TRUE);
		certObject.getPrivate().setBooleanValue(Boolean.FALSE);
		certObject.getSerialNumber().setByteArrayValue(serialNumber);
		// Subject and issuer get the bytes of the DN's string form, not the DER encoding.
		certObject.getSubject().setByteArrayValue(xcert.getSubjectDN().getName().getBytes());
		certObject.getIssuer().setByteArrayValue(xcert.getIssuerDN().getName().getBytes());
		certObject.getValue().setByteArrayValue(xcert.getEncoded());

		p11Session.createObject(certObject);
		return true;

	}

}
