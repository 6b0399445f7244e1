package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="CreateTsaAccountResult" type="TsaResponse" minOccurs="0"/>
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
    "createTsaAccountResult"
})
@XmlRootElement(name = "CreateTsaAccountResponse")
public class CreateTsaAccountResponse {

    // Maps the capitalised CreateTsaAccountResult element, matching the WebResult name on
    // createTsaAccount, onto a lower-case field. It is null when the reply has no such element, so
    // check it before reading the TsaResponse.
    @XmlElement(name = "CreateTsaAccountResult")
    protected TsaResponse createTsaAccountResult;

    /**
     * Gets the value of the createTsaAccountResult property.
     * 
     * @return
     *     possible object is
     *     {@link TsaResponse }
     *     
     */
    public TsaResponse getCreateTsaAccountResult() {
        return createTsaAccountResult;
    }

    /**
     * Sets the value of the createTsaAccountResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link TsaResponse }
     *     
     */
    public void setCreateTsaAccountResult(TsaResponse value) {
        this.createTsaAccountResult = value;
    }

}
