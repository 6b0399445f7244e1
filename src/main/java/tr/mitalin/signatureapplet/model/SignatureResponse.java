package tr.mitalin.signatureapplet.model;

public class SignatureResponse {

	/**
     * @param signedFile the m_signedFile to set
     */
    public void setSignedFile(byte[] signedFile) {
        this.m_signedFile = signedFile;
    }

    /**
     * @return the m_signedFile
     */
    public byte[] getSignedFile() {
        return m_signedFile;
    }

    /**
     * @param ecode the m_errorCode to set
     */
    public void setErrorCode(int ecode) {
        this.m_errorCode = ecode;
    }

    /**
     * @return the m_errorCode
     */
    public int getErrorCode() {
        return m_errorCode;
    }

    /**
     * @param emesssage the m_errorMessage to set
     */
    public void setErrorMessage(String emesssage) {
        this.m_errorMessage = emesssage;
    }

    /**
     * @return the m_errorMessage
     */
    public String getErrorMessage() {
        return m_errorMessage;
    }
	/**
	 * Null until setSignedFile is called. The array is stored and returned without copying.
	 */
	private byte[] m_signedFile;

	/**
	 * Defaults to 0, the same value as SignatureAppletException.ERR_OK.
	 */
	private int  m_errorCode;

	private String m_errorMessage;
}
