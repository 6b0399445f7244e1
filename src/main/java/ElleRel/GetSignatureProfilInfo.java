package ElleRel;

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
 *         &lt;element name="signatureProfilId" type="{http://www.w3.org/2001/XMLSchema}int"/>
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
    "signatureProfilId"
})
@XmlRootElement(name = "GetSignatureProfilInfo")
public class GetSignatureProfilInfo {

    // A primitive int is always marshalled, so a value that was never set goes out as 0. A
    // receiver cannot tell an unset id from id 0.
    protected int signatureProfilId;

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

}
