// Stand-in for the IAIK PKCS#11 Wrapper API, written for this project: hands on to the PKCS#11 module through JNA.
package iaik.pkcs.pkcs11;

/** A PKCS#11 error; the message is the return value's name, e.g. CKR_PIN_INCORRECT. */
public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }
}
