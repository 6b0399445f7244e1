/*
 * Loads a PKCS#11 driver and finds tokens holding signing certificates, all from the constructor.
 * It first copies the bundled wrapper native library for the current OS and architecture into the
 * temp directory under a guid prefix. It then tries each known driver name in turn (getInstance,
 * initialize, findTokens) and stops at the first driver whose first present slot yields a
 * certificate. If no driver does, pkcs11Module holds the last module getInstance returned, or
 * null. findTokenCerts opens and closes its own session for each token.
 */
package tr.mitalin.signatureapplet.sign;

import iaik.pkcs.pkcs11.Module;
import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.TokenInfo;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class InitilizePkcs11 {

	/**
	 * Shared with the subclass, which lists slots and signs through it.
	 */
	protected Module pkcs11Module = null;

	/**
	 * Overwritten on every findTokenCerts call and closed before that call returns.
	 */
	private Session p11Session = null;


	private void writePkcsFile(File pkcsWrapFile, InputStream pkcsIn)
			throws IOException {
		byte[] wrapperFile = BaseUtil.getByteArrayFromInputStream(pkcsIn);
		BaseUtil.writeBytesToFile(pkcsWrapFile, wrapperFile);
	}

	public InitilizePkcs11(int nmode) throws IOException, TokenException, UnsatisfiedLinkError, Exception {

		String libPath = "";
		// Stays false unless the wrapper copy finishes; it decides whether Module.getInstance gets
		// the extracted library path.
		boolean isEdocWrapper = false;
		// Edoc'ta Bulunan Wrapperları Kullanmak için.
		String osName = System.getProperty("os.name").toLowerCase();
		BaseUtil.printLog(LogType.INFO, "OS Name : " + osName);
		String archName = System.getProperty("os.arch").toLowerCase();
		BaseUtil.printLog(LogType.INFO, "Arch Name : " + archName);
		try {
			BaseUtil.printLog(LogType.INFO, "Pkcs11Wrapper will be checked");
			String tempPath = System.getProperty("java.io.tmpdir");
			String guid = BaseUtil.getGuid();
			InputStream pkcsWrapInpStm = null;

			if (osName.contains("win")) {
				// On Windows the guid is appended to tmpdir with no separator, unlike the other
				// two branches, which insert "/".
				libPath = tempPath + guid + "libpkcs11wrapper.dll";
				// A substring test: x86 contains 86 and selects the 32-bit resource, while amd64
				// does not.
				if (archName.contains("86")) {
					pkcsWrapInpStm = this.getClass().getResourceAsStream(
							"/tr/mitalin/wrapper/pkcs11wrapper32.dll");

				} else {
					pkcsWrapInpStm = this.getClass().getResourceAsStream(
							"/tr/mitalin/wrapper/libpkcs11wrapper.dll");
				}

			} else if (osName.contains("mac")) {
				pkcsWrapInpStm = this
						.getClass()
						.getResourceAsStream(
								"/natives/unix/macosx_universal/release/libpkcs11wrapper.jnilib");
				libPath = tempPath + "/" + guid + "libpkcs11wrapper.jnilib";
			} else {
				pkcsWrapInpStm = this.getClass().getResourceAsStream(
						"/tr/mitalin/wrapper/libpkcs11wrapper.so");
				libPath = tempPath + "/" + guid + "libpkcs11wrapper.so";
			}

			BaseUtil.printLog(LogType.INFO, "PkcsWrapper Path : " + libPath);
			writePkcsFile(new File(libPath), pkcsWrapInpStm);
			BaseUtil.printLog(LogType.INFO,
					"Pkcs11Wrapper is copied to temp Folder as success ");

			isEdocWrapper = true;

		} catch (Exception ex) {
			// Extraction failure is not fatal; drivers are then loaded with Module.getInstance
			// without a wrapper path.
			BaseUtil.printLog(LogType.INFO, "EdocWrapper not loaded from temp dir casued by : " + ex.getMessage());
		}

		String[] pkcsDriver = null;
		// Windows tries seven driver names; every other OS tries a single one.
		if (osName.contains("win")) {
			pkcsDriver = new String[7];
			pkcsDriver[0] = "aetpkss1.dll";
			pkcsDriver[1] = "iidp11.dll";
			pkcsDriver[2] = "gclib.dll";
			pkcsDriver[3] = "akisp11.dll";
			pkcsDriver[4] = "siecap11.dll";
			pkcsDriver[5] = "etpkcs11.dll";
			pkcsDriver[6] = "cknfast.dll";
		} else {
			pkcsDriver = new String[1];
			pkcsDriver[0] = "libakisp11.so";
		}
		// Counts drivers whose loading or token lookup threw. The warning below appears only if
		// every driver did.
		int failedDrivers = 0;
		for (int i = 0; i < pkcsDriver.length; i++) {
			try {
				if (isEdocWrapper) {

					BaseUtil.printLog(LogType.INFO,
							"Pkcs11 Wrapper init Module.");
					pkcs11Module = Module.getInstance(pkcsDriver[i], libPath);
					BaseUtil.printLog(LogType.INFO,
							"Pkcs11 Wrapper init Module success");

				} else {
					BaseUtil.printLog(LogType.INFO,
							"Pkcs11 Wrapper init Module.");
					pkcs11Module = Module.getInstance(pkcsDriver[i]);
					BaseUtil.printLog(LogType.INFO,
							"Pkcs11 Wrapper init Module success");
				}

				// Initialization errors are swallowed so findTokens still runs; only messages
				// containing libPath are logged.
				try {
					pkcs11Module.initialize(null);
				} catch (Exception ex) {
					if (ex.getMessage().contains(libPath)) {
						BaseUtil.printLog(LogType.WARN, ex.getMessage());
					}
				}

				BaseUtil.printLog(LogType.INFO,
						"Init Module" + pkcsDriver[i]);
				Vector vecTokens = findTokens(nmode);
				// Stops at the first driver with a matching token; a driver that loads but finds
				// none moves on without counting as failed.
				if (vecTokens.size() > 0) {
					BaseUtil.printLog(LogType.INFO, 
							"Pkcs11 Module found " + pkcsDriver[i]);
					break;
				}

			} catch (IOException ex) {
				failedDrivers = failedDrivers + 1;
			} catch (Exception e) {
				failedDrivers = failedDrivers + 1;
				BaseUtil.printLog(LogType.ERROR, "Pkcs11 driver " + pkcsDriver[i] + " can't be used caused by : " + e);
			}

		}

		// Example: on Windows, if all seven drivers throw, failedDrivers becomes 7, equal to the
		// array length, so the tray warning asking the user to install an e-signature driver is
		// shown; if even one loaded without tokens, no warning appears.
		if (failedDrivers == pkcsDriver.length) {
			BaseUtil.printLog(LogType.WARN,"Any Pkcs11 provider wann't found");
			BaseUtil.showMessage(TrayIcon.MessageType.WARNING,"Lütfen Bilgisayarınıza E-imza Sürücünüzü Kurunuz");
		}
	}

	/**
	 * Collects the tokens in the first present slot that hold signing certificates.
	 */
	public Vector findTokens(int nMode) {
		Vector vecTokens = new Vector();

		try {
			Slot[] slots = null;

			if (pkcs11Module != null) {
				slots = pkcs11Module.getSlotList(true);
				BaseUtil.printLog(LogType.INFO,
						"Total Slot(TokenPresent): " + slots.length);
			}
			// Only index 0 is examined; an empty slot list makes slots[0] throw, and the catch
			// turns that into an empty result.
			for (int i = 0; slots != null && i < 1; i++) {
				if (slots[i].getSlotInfo().isTokenPresent()) {
					Token tok = slots[i].getToken();

					if (tok == null) {
						BaseUtil.printLog(LogType.ERROR, "Token is null!");
					}

					try {
						Hashtable tokenCerts = findTokenCerts(tok, nMode);
						if (tokenCerts != null && tokenCerts.size() > 0) {
							// Records the loop index, always 0 here, as the slot.
							vecTokens.add(new TokenData(i, tok, tokenCerts));
						}

					} catch (Exception ex) {
						BaseUtil.printLog(LogType.ERROR,
                                                  tok.toString() + " can't findTokenCerts Caused by : " + ex.getMessage());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);

		} catch (Throwable t) {
			// Throwables that are not Exceptions, such as UnsatisfiedLinkError, are swallowed too;
			// the trace is printed only when a message exists.
			if (t.getMessage() != null) {
				t.printStackTrace(System.out);
			}
		}
		// Never null: errors leave the vector empty or partly filled.
		return vecTokens;
	}

	public Hashtable findTokenCerts(Token tok, int nMode)
			throws TokenException,
			java.security.cert.CertificateException, Throwable {

		// Keyed by the hex of the certificate object's ID; a later certificate with the same ID
		// replaces the earlier one.
		Hashtable tokenCerts = new Hashtable();

		// Opens its own session and closes it below, even on failure, separate from the session Sign
		// uses.
		p11Session = tok.openSession(true, false, null, null);
		try {
			BaseUtil.printLog(LogType.INFO, tok.getTokenInfo().getLabel()
					+ " session open success.");

			X509PublicKeyCertificate templCert = new X509PublicKeyCertificate();

			p11Session.findObjectsInit(templCert);

			iaik.pkcs.pkcs11.objects.Object[] certs = p11Session.findObjects(10);

			BaseUtil.printLog(LogType.INFO,
					tok.getTokenInfo().getLabel()
							+ "X509PublicKeyCertificate  templete cert count : "
							+ certs.length);

			for (int i = 0; certs != null && i < certs.length; i++) {

				X509PublicKeyCertificate x509 = (X509PublicKeyCertificate) certs[i];

				java.security.cert.CertificateFactory certificateFactory = java.security.cert.CertificateFactory
						.getInstance("X.509");

				byte[] derEncodedCertificate = x509.getValue().getByteArrayValue();

				java.security.cert.X509Certificate cert = (java.security.cert.X509Certificate) certificateFactory
						.generateCertificate(new java.io.ByteArrayInputStream(
								derEncodedCertificate));

			
					// Null when the certificate has no key usage extension, and such certificates
					// are skipped.
					boolean[] keyUsages = cert.getKeyUsage();

					// Keep certificates with digitalSignature but without keyCertSign usage
					if (keyUsages != null && keyUsages[0] && !keyUsages[5]) {
						tokenCerts.put(BaseUtil.bin2hex(x509.getId().getByteArrayValue()),
								cert);
					}
			

			}

			p11Session.findObjectsFinal();
		} finally {
			// Closing the session also ends a search that a failure left open.
			p11Session.closeSession();
		}

		return tokenCerts;
	}

	/**
	 * Returns false when reading the token info throws, as well as when the token lacks a
	 * protected authentication path.
	 */
	public boolean hasProtectedAuthPath(TokenData td) {
		boolean b = false;
		try {
			Token token = td.getToken();
			TokenInfo ti = token.getTokenInfo();
			b = ti.isProtectedAuthenticationPath();

		} catch (Exception ex) {
			System.out.println("Error reading tokeninfo: " + ex);
		}
		return b;
	}

}
