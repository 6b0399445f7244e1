/*
 * A JAX-WS service client for the signing web service. A static block parses the WSDL URL once and
 * stores either the URL or the parse failure. The constructor passes that URL and the service
 * QName to Service, and getEdocServicesSoap returns a typed proxy for the EdocServicesSoap port.
 */
package ElleRel;

import java.net.MalformedURLException;
import java.net.URL;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

@WebServiceClient(name = "EdocServices", targetNamespace = "http://tempuri.org/", wsdlLocation = "http://edoc.dalreto.com.tr/EdocServices.asmx?WSDL")
public class EdocServices
    extends Service
{

    private final static URL EDOCSERVICES_WSDL_LOCATION;
    private final static WebServiceException EDOCSERVICES_EXCEPTION;
    private final static QName EDOCSERVICES_QNAME = new QName("http://tempuri.org/", "EdocServices");

    static {
        // The parse error is kept as a WebServiceException instead of being thrown, so loading the
        // class does not fail. The error surfaces only when an instance is constructed.
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("http://edoc.dalreto.com.tr/EdocServices.asmx?WSDL");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        EDOCSERVICES_WSDL_LOCATION = url;
        EDOCSERVICES_EXCEPTION = e;
    }

    public EdocServices() {
        super(__getWsdlLocation(), EDOCSERVICES_QNAME);
    }

    /**
     * 
     * @return
     *     returns EdocServicesSoap
     */
    @WebEndpoint(name = "EdocServicesSoap")
    public EdocServicesSoap getEdocServicesSoap() {
        return super.getPort(new QName("http://tempuri.org/", "EdocServicesSoap"), EdocServicesSoap.class);
    }

    /**
     * Throws the stored unchecked exception if URL parsing failed; otherwise returns the parsed
     * URL.
     */
    private static URL __getWsdlLocation() {
        if (EDOCSERVICES_EXCEPTION!= null) {
            throw EDOCSERVICES_EXCEPTION;
        }
        return EDOCSERVICES_WSDL_LOCATION;
    }

}
