/*
 * Holds one token certificate with its id, slot index and manufacturer id; getTcKimlik reads the
 * subject DN through BaseUtil.getSerialnumber and throws NullPointerException if setCert was never
 * called.
 */
package tr.mitalin.signatureapplet.model;

import java.security.cert.X509Certificate;

import tr.mitalin.signatureapplet.util.BaseUtil;

public class DdsCertificate {
    /**
     * IaikPkcs11Sign.Sign compares this with the hex form of each private key ID to pick the
     * signing key.
     */
    private String m_Id;
    private X509Certificate m_cert;
    private int m_slotId;
    private String m_manufactureId;

    public void setId(String value) {
        m_Id = value;
    }

    public String getId() {
        return m_Id;
    }

    public void setCert(X509Certificate cert) {
        m_cert = cert;
    }

    public X509Certificate getCert() {
        return m_cert;
    }

    public String getTcKimlik() {
        return BaseUtil.getSerialnumber(m_cert.getSubjectDN().getName());
    }

    public void setSlotId(int id) {
        m_slotId = id;
    }

    public int getSlotId() {
        return m_slotId;
    }

    public String getManufactureId() {
        return m_manufactureId;
    }

    public void setManufactureId(String mfId) {
        this.m_manufactureId = mfId;
    }
}
