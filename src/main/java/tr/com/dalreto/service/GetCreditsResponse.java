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
 *         &lt;element name="GetCreditsResult" type="TsaCreditResponse" minOccurs="0"/>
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
    "getCreditsResult"
})
@XmlRootElement(name = "GetCreditsResponse")
public class GetCreditsResponse {

    // Maps the GetCreditsResult element, matching the WebResult name on getCredits. It stays null
    // if the reply omits the element, so check it before reading credits or the error fields.
    @XmlElement(name = "GetCreditsResult")
    protected TsaCreditResponse getCreditsResult;

    /**
     * Gets the value of the getCreditsResult property.
     * 
     * @return
     *     possible object is
     *     {@link TsaCreditResponse }
     *     
     */
    public TsaCreditResponse getGetCreditsResult() {
        return getCreditsResult;
    }

    /**
     * Sets the value of the getCreditsResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link TsaCreditResponse }
     *     
     */
    public void setGetCreditsResult(TsaCreditResponse value) {
        this.getCreditsResult = value;
    }

}
