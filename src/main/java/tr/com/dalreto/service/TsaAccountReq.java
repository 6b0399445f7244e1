package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TsaAccountReq complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TsaAccountReq">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OrderId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Credits" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="CepTel" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TsaAccountReq", propOrder = {
    "orderId",
    "credits",
    "cepTel",
    "email"
})
public class TsaAccountReq {

    // Unlike the wrapper classes, this named type sets explicit capitalised element names. A Java
    // field can be renamed without changing the wire format, but the strings in propOrder must
    // follow the new field name.
    @XmlElement(name = "OrderId")
    protected String orderId;
    // As a primitive long, Credits is always written. An unset request therefore sends Credits as
    // 0, which the schema accepts since the element is required.
    @XmlElement(name = "Credits")
    protected long credits;
    // Optional; a null value leaves CepTel out of the request.
    @XmlElement(name = "CepTel")
    protected String cepTel;
    // Optional; a null value leaves Email out of the request, and nothing here checks its format.
    @XmlElement(name = "Email")
    protected String email;

    /**
     * Gets the value of the orderId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     * Sets the value of the orderId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderId(String value) {
        this.orderId = value;
    }

    /**
     * Gets the value of the credits property.
     * 
     */
    public long getCredits() {
        return credits;
    }

    /**
     * Sets the value of the credits property.
     * 
     */
    public void setCredits(long value) {
        this.credits = value;
    }

    /**
     * Gets the value of the cepTel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCepTel() {
        return cepTel;
    }

    /**
     * Sets the value of the cepTel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCepTel(String value) {
        this.cepTel = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

}
