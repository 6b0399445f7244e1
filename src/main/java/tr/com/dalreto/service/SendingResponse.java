package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SendingResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SendingResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ErrorCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IsSendMessage" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendingResponse", propOrder = {
    "errorCode",
    "errorMessage",
    "isSendMessage"
})
public class SendingResponse {

    // ErrorCode is required by the schema and is held as a primitive int. If a reply omits it, the
    // field keeps 0, which cannot be told apart from a 0 that was actually sent.
    @XmlElement(name = "ErrorCode")
    protected int errorCode;
    // Optional in the schema, so it may be null.
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;
    // The element is IsSendMessage. It is a required boolean that defaults to false when absent,
    // so a missing element reads the same as false. With FIELD access the isIsSendMessage getter
    // name plays no part in the mapping.
    @XmlElement(name = "IsSendMessage")
    protected boolean isSendMessage;

    /**
     * Gets the value of the errorCode property.
     * 
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     */
    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the isSendMessage property.
     * 
     */
    public boolean isIsSendMessage() {
        // A JavaBeans boolean getter built on the property name isSendMessage, hence the doubled
        // prefix.
        return isSendMessage;
    }

    /**
     * Sets the value of the isSendMessage property.
     * 
     */
    public void setIsSendMessage(boolean value) {
        this.isSendMessage = value;
    }

}
