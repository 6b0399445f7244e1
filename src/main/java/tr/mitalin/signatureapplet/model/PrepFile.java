/*
 * Carries one prepared signing item: a signature id, numeric document and session ids, the bytes
 * to be signed, and an error text that starts as the empty string.
 */
package tr.mitalin.signatureapplet.model;

public class PrepFile {
    private String m_SignatureId;
    private long m_SdocId;
    private byte[] m_dataToSign;

    public void SetSignatureId(String id) {
        m_SignatureId = id;
    }

    public String getSignatureId() {
        return m_SignatureId;
    }

    public void SetSdocId(long sdocId) {
        m_SdocId = sdocId;
    }

    public long getSdocId() {
        return m_SdocId;
    }
    private long m_SessId;

    public void SetSessId(long sessId) {
        m_SessId = sessId;
    }

    public long getSessId() {
        return m_SessId;
    }

    public void setDataToSign(byte[] data) {
        m_dataToSign = data;
    }

    public byte[] getDataToSign() {
        return m_dataToSign;
    }
    /**
     * Starts empty rather than null, so getError returns null only after setError(null).
     */
    private String m_error = "";

    public String getError() {
        return m_error;
    }

    public void setError(String error) {
        m_error = error;
    }
}
