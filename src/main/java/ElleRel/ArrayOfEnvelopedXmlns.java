package ElleRel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEnvelopedXmlns complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfEnvelopedXmlns">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EnvelopedXmlns" type="{http://tempuri.org/}EnvelopedXmlns" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEnvelopedXmlns", propOrder = {
    "envelopedXmlns"
})
public class ArrayOfEnvelopedXmlns {

    @XmlElement(name = "EnvelopedXmlns", nillable = true)
    protected List<EnvelopedXmlns> envelopedXmlns;

    /**
     * Gets the value of the envelopedXmlns property.
     * 
     * <p>
     * Returns the live list, not a snapshot; add items to it directly.
     * Objects of the following type(s) are allowed in the list
     * {@link EnvelopedXmlns }
     * 
     */
    public List<EnvelopedXmlns> getEnvelopedXmlns() {
        if (envelopedXmlns == null) {
            envelopedXmlns = new ArrayList<EnvelopedXmlns>();
        }
        return this.envelopedXmlns;
    }

}
