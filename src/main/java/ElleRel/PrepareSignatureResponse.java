package ElleRel;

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
 *         &lt;element name="PrepareSignatureResult" type="{http://tempuri.org/}SignPrepareResponse" minOccurs="0"/>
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
    "prepareSignatureResult"
})
@XmlRootElement(name = "PrepareSignatureResponse")
public class PrepareSignatureResponse {

    // Null when the service leaves out PrepareSignatureResult, which the schema permits. Callers
    // must check before reading the inner response.
    @XmlElement(name = "PrepareSignatureResult")
    protected SignPrepareResponse prepareSignatureResult;

    /**
     * Gets the value of the prepareSignatureResult property.
     * 
     * @return
     *     possible object is
     *     {@link SignPrepareResponse }
     *     
     */
    public SignPrepareResponse getPrepareSignatureResult() {
        // The returned object is the one held here, not a copy.
        return prepareSignatureResult;
    }

    /**
     * Sets the value of the prepareSignatureResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignPrepareResponse }
     *     
     */
    public void setPrepareSignatureResult(SignPrepareResponse value) {
        this.prepareSignatureResult = value;
    }

}
