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
 *         &lt;element name="CompleteSignatureResult" type="{http://tempuri.org/}SignCompleteResponse" minOccurs="0"/>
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
    "completeSignatureResult"
})
@XmlRootElement(name = "CompleteSignatureResponse")
public class CompleteSignatureResponse {

    @XmlElement(name = "CompleteSignatureResult")
    protected SignCompleteResponse completeSignatureResult;

    /**
     * Gets the value of the completeSignatureResult property.
     * 
     * @return
     *     possible object is
     *     {@link SignCompleteResponse }
     *     
     */
    public SignCompleteResponse getCompleteSignatureResult() {
        return completeSignatureResult;
    }

    /**
     * Sets the value of the completeSignatureResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignCompleteResponse }
     *     
     */
    public void setCompleteSignatureResult(SignCompleteResponse value) {
        this.completeSignatureResult = value;
    }

}
