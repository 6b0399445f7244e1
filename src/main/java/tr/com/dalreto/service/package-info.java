/**
 * Qualifies every bound element with the same namespace the service operations use.
 */
@XmlSchema(namespace = "http://dalreto.com.tr/", elementFormDefault = XmlNsForm.QUALIFIED)
package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
