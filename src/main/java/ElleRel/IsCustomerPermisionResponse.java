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
 *         &lt;element name="IsCustomerPermisionResult" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
    "isCustomerPermisionResult"
})
@XmlRootElement(name = "IsCustomerPermisionResponse")
public class IsCustomerPermisionResponse {

    // A primitive boolean defaults to false. A response without this element therefore reads
    // exactly like an explicit false.
    @XmlElement(name = "IsCustomerPermisionResult")
    protected boolean isCustomerPermisionResult;

    /**
     * Gets the value of the isCustomerPermisionResult property.
     * 
     */
    public boolean isIsCustomerPermisionResult() {
        // The doubled "isIs" prefix comes from the field name. The getter name must stay as it is,
        // since callers bind to it.
        return isCustomerPermisionResult;
    }

    /**
     * Sets the value of the isCustomerPermisionResult property.
     * 
     */
    public void setIsCustomerPermisionResult(boolean value) {
        this.isCustomerPermisionResult = value;
    }

}
