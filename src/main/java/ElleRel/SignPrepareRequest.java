package ElleRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SignPrepareRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SignPrepareRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SignatureProfilId" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="SignatureId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SignatureRefId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsNewSignature" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="IsSerialSignataure" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
@XmlType(name = "SignPrepareRequest", propOrder = {
    "signatureProfilId",
    "signatureId",
    "signatureRefId",
    "isNewSignature",
    "isSerialSignataure",
    "signerCertificate",
    "dataFiles",
    "xmlnsList"
})
public class SignPrepareRequest {

    @XmlElement(name = "SignatureProfilId")
    protected int signatureProfilId;
    @XmlElement(name = "SignatureId")
    protected String signatureId;
    @XmlElement(name = "SignatureRefId")
    protected String signatureRefId;
    @XmlElement(name = "IsNewSignature")
    protected boolean isNewSignature;
    @XmlElement(name = "IsSerialSignataure")
    protected boolean isSerialSignataure;
    @XmlElement(name = "SignerCertificate")
    protected byte[] signerCertificate;
    @XmlElement(name = "DataFiles")
    protected ArrayOfDataObject dataFiles;
    @XmlElement(name = "XmlnsList")
    protected ArrayOfEnvelopedXmlns xmlnsList;

    /**
     * Gets the value of the signatureProfilId property.
     * 
     */
    public int getSignatureProfilId() {
        return signatureProfilId;
    }

    /**
     * Sets the value of the signatureProfilId property.
     * 
     */
    public void setSignatureProfilId(int value) {
        this.signatureProfilId = value;
    }

    /**
     * Gets the value of the signatureId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignatureId() {
        return signatureId;
    }

    /**
     * Sets the value of the signatureId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignatureId(String value) {
        this.signatureId = value;
    }

    /**
     * Gets the value of the signatureRefId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSignatureRefId() {
        return signatureRefId;
    }

    /**
     * Sets the value of the signatureRefId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSignatureRefId(String value) {
        this.signatureRefId = value;
    }

    /**
     * Gets the value of the isNewSignature property.
     * 
     */
    public boolean isIsNewSignature() {
        return isNewSignature;
    }

    /**
     * Sets the value of the isNewSignature property.
     * 
     */
    public void setIsNewSignature(boolean value) {
        this.isNewSignature = value;
    }

    /**
     * Gets the value of the isSerialSignataure property.
     * 
     */
    public boolean isIsSerialSignataure() {
        return isSerialSignataure;
    }

    /**
     * Sets the value of the isSerialSignataure property.
     * 
     */
    public void setIsSerialSignataure(boolean value) {
        this.isSerialSignataure = value;
    }

    /**
     * Gets the value of the signerCertificate property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSignerCertificate() {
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
