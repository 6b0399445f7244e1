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
 *         &lt;element name="SendMessageToMailResult" type="SendingResponse" minOccurs="0"/>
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
    "sendMessageToMailResult"
})
@XmlRootElement(name = "SendMessageToMailResponse")
public class SendMessageToMailResponse {

    // Maps SendMessageToMailResult, matching the WebResult name on sendMessageToMail. It is null
    // if the reply lacks the element, so check it before reading errorCode or isSendMessage.
    @XmlElement(name = "SendMessageToMailResult")
    protected SendingResponse sendMessageToMailResult;

    /**
     * Gets the value of the sendMessageToMailResult property.
     * 
     * @return
     *     possible object is
     *     {@link SendingResponse }
     *     
     */
    public SendingResponse getSendMessageToMailResult() {
        return sendMessageToMailResult;
    }

    /**
     * Sets the value of the sendMessageToMailResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link SendingResponse }
     *     
     */
    public void setSendMessageToMailResult(SendingResponse value) {
        this.sendMessageToMailResult = value;
    }

}
