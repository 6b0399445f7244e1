package ElleRel;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfDataObject complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfDataObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DataObject" type="{http://tempuri.org/}DataObject" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfDataObject", propOrder = {
    "dataObject"
})
public class ArrayOfDataObject {

    @XmlElement(name = "DataObject", nillable = true)
    protected List<DataObject> dataObject;

    /**
     * Gets the value of the dataObject property.
     * 
     * <p>
     * Returns the live list, not a snapshot; add items to it directly.
     * Objects of the following type(s) are allowed in the list
     * {@link DataObject }
     * 
     */
    public List<DataObject> getDataObject() {
        if (dataObject == null) {
            dataObject = new ArrayList<DataObject>();
        }
        return this.dataObject;
    }

}
