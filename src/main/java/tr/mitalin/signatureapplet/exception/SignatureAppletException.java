package tr.mitalin.signatureapplet.exception;

/**
 * Carries a numeric code beside the message. No code is defined between 1 and 11, and the specific
 * codes start at 11.
 */
public class SignatureAppletException extends Exception {

    public static final int ERR_OK = 0;

    public static final int ERR_UNKNOWN = 1;

    public static final int ERR_APPLET_NOT_INITIALIZED = 11;

    public static final int ERR_SMARTCARD_NOT_INSERTED = 12;

    public static final int ERR_PKCS11WRAPPER_NOT_FOUND = 13;

    public static final int ERR_SIGNATURE_FINALIZED_FAILED = 14;

    public static final int ERR_SIGNATURE_FINAL_PROCCESS_FAILED = 15;

    public static final int ERR_SIGNATURE_CMS_COMPLETE_FAILED = 16;

    public static final int ERR_SIGNATURE_CMS_CREATE_FAILED = 17;
    
    public static final int ERR_SMARTCARD_PIN_LOCKED = 18;
    
    public static final int ERR_SMARTCARD_PIN_INCORRECT = 19;
    
    public static final int ERR_SMARTCARD_PIN_LENGT = 20;
    
    public static final int ERR_SMARTCARD_PIN_NOT_NULL = 21;
    
    public static final int ERR_SMARTCARD_DRIVER_NOT_FOUND = 22;
    
    public static final int ERR_TIMESTAMP_CANT_TSA_SERVER = 23;
    
    public static final int CERTIFICATEID_IS_NOT_NULL= 24;
    
	private int _code;

	private Throwable m_detail = null;


	/**
	 *	Creates a new SignatureAppletException
	 */
	public SignatureAppletException(int errCode, String message, Throwable detail) {
		super(message);
		_code = errCode;
		m_detail = detail;
	}
	
	/**
	 * Leaves the nested exception null, so getMessage uses the short form.
	 */
	public SignatureAppletException(int errCode, String message) {
		super(message);
		_code = errCode;
	}

	/**
	 *	Returns the error code
	 */
	public int getCode() {
		return _code;
	}

	/**
	 * Returns the encapsulated Throwable object
	 */
	public Throwable getNestedException() {
		return m_detail;
	}

	/**
	 *	Returns a string description including the error code, the error message
	 * 	and the text of the nested exception (if present)
	 */
	public String getMessage() {
		// Both forms put a space between the code and the text, for example "ERROR: 12 No card".
		if(m_detail == null) {
			return "ERROR: " + _code + " " + super.getMessage();
		}

		return "ERROR: " + _code + " " + super.getMessage() +
			   "; nested exception is: \n\t" + 
			   m_detail.toString();
	}


	/**
	 * Returns a string description with the "ERROR: " prefix, the error number
	 * and the text returned by getMessage().
	 */
	public String toString() {
		// getMessage already starts with "ERROR: " and the code, so the result repeats them, for
		// example "ERROR: 12 - ERROR: 12 No card".
		StringBuilder sb = new StringBuilder("ERROR: ");
		sb.append(_code);
		if (getMessage() != null) {
	    	sb.append(" - ");
	    	sb.append(getMessage());
		}
	
		return sb.toString();
	}
}
