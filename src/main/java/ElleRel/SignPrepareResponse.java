package ElleRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SignPrepareResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SignPrepareResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Error" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="HashToSigned" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="SignatureId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignPrepareResponse", propOrder = {
    "error",
    "hashToSigned",
    "signatureId"
})
public class SignPrepareResponse {

    @XmlElement(name = "Error")
    protected String error;
    @XmlElement(name = "HashToSigned")
    protected byte[] hashToSigned;
    @XmlElement(name = "SignatureId")
    protected long signatureId;

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getError() {
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setError(String value) {
        this.error = value;
    }

    /**
     * Gets the value of the hashToSigned property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getHashToSigned() {
        return hashToSigned;
    }

    /**
     * Sets the value of the hashToSigned property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setHashToSigned(byte[] value) {
        this.hashToSigned = value;
    }

    /**
     * Gets the value of the signatureId property.
     * 
     */
    public long getSignatureId() {
        return signatureId;
    }

    /**
     * Sets the value of the signatureId property.
     * 
     */
    public void setSignatureId(long value) {
        this.signatureId = value;
    }

}
