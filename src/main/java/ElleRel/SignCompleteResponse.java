package ElleRel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SignCompleteResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SignCompleteResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Error" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ErrorCode" type="{http://tempuri.org/}ExceptionState" nillable="true"/>
 *         &lt;element name="SignedData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://tempuri.org/}SignedStatus"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignCompleteResponse", propOrder = {
    "error",
    "errorCode",
    "signedData",
    "status"
})
public class SignCompleteResponse {

    @XmlElement(name = "Error")
    protected String error;
    // ErrorCode is required and nillable. A null value is written as an empty element with
    // xsi:nil="true", not left out. When unmarshalled, a nil element reads back as null.
    @XmlElement(name = "ErrorCode", required = true, nillable = true)
    protected ExceptionState errorCode;
    // Decoded from base64Binary. It is null when the response carries no signed data.
    @XmlElement(name = "SignedData")
    protected byte[] signedData;
    // Status is required by the schema. The field still reads as null if a response arrives
    // without the element.
    @XmlElement(name = "Status", required = true)
    protected SignedStatus status;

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
     * Gets the value of the errorCode property.
     * 
     * @return
     *     possible object is
     *     {@link ExceptionState }
     *     
     */
    public ExceptionState getErrorCode() {
        // Null here can mean the service sent a nil ErrorCode. A non-null value can still be
        // SIGNED_OK.
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExceptionState }
     *     
     */
    public void setErrorCode(ExceptionState value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the signedData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getSignedData() {
        // Returns the stored array itself, with no copy.
        return signedData;
    }

    /**
     * Sets the value of the signedData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setSignedData(byte[] value) {
        // Stores the caller's array by reference, with no copy.
        this.signedData = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link SignedStatus }
     *     
     */
    public SignedStatus getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignedStatus }
     *     
     */
    public void setStatus(SignedStatus value) {
        this.status = value;
    }

}
