package ElleRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SignCompleteRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SignCompleteRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="UserName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsUseKamusmTimeStamp" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="KamusmCustomerId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="KamusSmPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SignatuereId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="SignatureValue" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="SignerCertificate" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="DataFiles" type="{http://tempuri.org/}ArrayOfDataObject" minOccurs="0"/>
 *         &lt;element name="XmlnsList" type="{http://tempuri.org/}ArrayOfEnvelopedXmlns" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignCompleteRequest", propOrder = {
    "userName",
    "password",
    "isUseKamusmTimeStamp",
    "kamusmCustomerId",
    "kamusSmPassword",
    "signatuereId",
    "signatureValue",
    "signerCertificate",
    "dataFiles",
    "xmlnsList"
})
public class SignCompleteRequest {

    // Under FIELD access, JAXB reads and writes these fields directly. The @XmlElement names give
    // the capitalised wire names, and propOrder fixes the element sequence. propOrder lists field
    // names, so renaming a field without updating propOrder makes JAXB reject the class when the
    // context is created.
    @XmlElement(name = "UserName")
    protected String userName;
    // Marshalled as plain element text exactly as given. A null value omits the element.
    @XmlElement(name = "Password")
    protected String password;
    // A primitive is always written. When never set, it goes out as false.
    @XmlElement(name = "IsUseKamusmTimeStamp")
    protected boolean isUseKamusmTimeStamp;
    // The schema marks this element optional, so a value that was never set (null) omits it.
    @XmlElement(name = "KamusmCustomerId")
    protected Integer kamusmCustomerId;
    // Marshalled as plain element text exactly as given. A null value omits the element.
    @XmlElement(name = "KamusSmPassword")
    protected String kamusSmPassword;
    // The field and element name are spelt "Signatuere" to match the wire element and must not be
    // corrected on one side only. The element is required and always written; 0 is sent when no id
    // was set.
    @XmlElement(name = "SignatuereId")
    protected long signatuereId;
    // Marshalled as base64Binary. For example, 3 bytes become 4 base64 characters, and 4 bytes
    // become 8 characters with padding. A null value omits the element.
    @XmlElement(name = "SignatureValue")
    protected byte[] signatureValue;
    // Marshalled as base64Binary in the same way as SignatureValue. A null value omits the
    // element.
    @XmlElement(name = "SignerCertificate")
    protected byte[] signerCertificate;
    // A null value omits DataFiles; the schema allows that.
    @XmlElement(name = "DataFiles")
    protected ArrayOfDataObject dataFiles;
    // A null value omits XmlnsList; the schema allows that.
    @XmlElement(name = "XmlnsList")
    protected ArrayOfEnvelopedXmlns xmlnsList;

    /**
     * Gets the value of the userName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the isUseKamusmTimeStamp property.
     * 
     */
    public boolean isIsUseKamusmTimeStamp() {
        return isUseKamusmTimeStamp;
    }

    /**
     * Sets the value of the isUseKamusmTimeStamp property.
     * 
     */
    public void setIsUseKamusmTimeStamp(boolean value) {
        this.isUseKamusmTimeStamp = value;
    }

    /**
     * Gets the value of the kamusmCustomerId property.
     * 
     */
    public Integer getKamusmCustomerId() {
        return kamusmCustomerId;
    }

    /**
     * Sets the value of the kamusmCustomerId property.
     * 
     */
    public void setKamusmCustomerId(Integer value) {
        this.kamusmCustomerId = value;
    }

    /**
     * Gets the value of the kamusSmPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKamusSmPassword() {
        return kamusSmPassword;
    }

    /**
     * Sets the value of the kamusSmPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKamusSmPassword(String value) {
        this.kamusSmPassword = value;
    }

    /**
     * Gets the value of the signatuereId property.
     * 
     */
    public long getSignatuereId() {
        return signatuereId;
    }

    /**
     * Sets the value of the signatuereId property.
     * 
     */
    public void setSignatuereId(long value) {
        this.signatuereId = value;
    }

    /**
     * Gets the value of the signatureValue property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSignatureValue() {
        // Returns the stored array itself, with no copy. Changing its contents changes what this
        // request holds.
        return signatureValue;
    }

    /**
     * Sets the value of the signatureValue property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSignatureValue(byte[] value) {
        // Stores the caller's array by reference. Later changes to that array show up when this
        // object is marshalled.
        this.signatureValue = value;
    }

    /**
     * Gets the value of the signerCertificate property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSignerCertificate() {
        // Returns the stored array itself, with no copy.
        return signerCertificate;
    }

    /**
     * Sets the value of the signerCertificate property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSignerCertificate(byte[] value) {
        // Stores the caller's array by reference. The caller must not reuse the array before
        // marshalling.
        this.signerCertificate = value;
    }

    /**
     * Gets the value of the dataFiles property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfDataObject }
     *     
     */
    public ArrayOfDataObject getDataFiles() {
        return dataFiles;
    }

    /**
     * Sets the value of the dataFiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfDataObject }
     *     
     */
    public void setDataFiles(ArrayOfDataObject value) {
        this.dataFiles = value;
    }

    /**
     * Gets the value of the xmlnsList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEnvelopedXmlns }
     *     
     */
    public ArrayOfEnvelopedXmlns getXmlnsList() {
        return xmlnsList;
    }

    /**
     * Sets the value of the xmlnsList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEnvelopedXmlns }
     *     
     */
    public void setXmlnsList(ArrayOfEnvelopedXmlns value) {
        this.xmlnsList = value;
    }

}
