package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tsaAccountReq" type="TsaAccountReq" minOccurs="0"/>
 *         &lt;element name="sToken" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tsaAccountReq",
    "sToken"
})
@XmlRootElement(name = "CreateTsaAccount")
public class CreateTsaAccount {

    // With FIELD access the field names become the XML element names. Renaming tsaAccountReq or
    // sToken changes the wire format and must be repeated in propOrder above, which fixes
    // tsaAccountReq before sToken.
    protected TsaAccountReq tsaAccountReq;
    // Optional in the schema. A null value is left out of the request, and nothing here rejects
    // it.
    protected String sToken;

    /**
     * Gets the value of the tsaAccountReq property.
     * 
     * @return
     *     possible object is
     *     {@link TsaAccountReq }
     *     
     */
    public TsaAccountReq getTsaAccountReq() {
        return tsaAccountReq;
    }

    /**
     * Sets the value of the tsaAccountReq property.
     * 
     * @param value
     *     allowed object is
     *     {@link TsaAccountReq }
     *     
     */
    public void setTsaAccountReq(TsaAccountReq value) {
        this.tsaAccountReq = value;
    }

    /**
     * Gets the value of the sToken property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSToken() {
        return sToken;
    }

    /**
     * Sets the value of the sToken property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSToken(String value) {
        this.sToken = value;
    }

}
