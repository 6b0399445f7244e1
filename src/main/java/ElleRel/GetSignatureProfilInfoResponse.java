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
 *         &lt;element name="GetSignatureProfilInfoResult" type="{http://tempuri.org/}SignProfilInfo" minOccurs="0"/>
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
    "getSignatureProfilInfoResult"
})
@XmlRootElement(name = "GetSignatureProfilInfoResponse")
public class GetSignatureProfilInfoResponse {

    // The capitalised element name has to be given here because FIELD access would otherwise use
    // the field name. The result is optional in the schema, so the field stays null when the
    // element is absent.
    @XmlElement(name = "GetSignatureProfilInfoResult")
    protected SignProfilInfo getSignatureProfilInfoResult;

    /**
     * Gets the value of the getSignatureProfilInfoResult property.
     * 
     * @return
     *     possible object is
     *     {@link SignProfilInfo }
     *     
     */
    public SignProfilInfo getGetSignatureProfilInfoResult() {
        // Returns null when the response carried no result element. Check for null before reading
        // it.
        return getSignatureProfilInfoResult;
    }

    /**
     * Sets the value of the getSignatureProfilInfoResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignProfilInfo }
     *     
     */
    public void setGetSignatureProfilInfoResult(SignProfilInfo value) {
        this.getSignatureProfilInfoResult = value;
    }

}
