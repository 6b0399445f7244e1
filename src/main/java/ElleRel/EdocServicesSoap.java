/*
 * Declares the two operations of the signing service port. prepareSignature sends a
 * SignPrepareRequest (profile ID, signer certificate, data file digests, namespaces) and returns a
 * SignPrepareResponse holding an error text, the hash to sign and a signature ID.
 * completeSignature sends a SignCompleteRequest and returns a SignCompleteResponse. The
 * RequestWrapper and ResponseWrapper annotations name the classes that wrap each parameter and
 * result as a document element.
 */
package ElleRel;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * This namespace must match the WSDL's target namespace, or the wrapper elements will not bind.
 */
@WebService(name = "EdocServicesSoap", targetNamespace = "http://tempuri.org/")
@XmlSeeAlso({
    // Adding ObjectFactory puts the types it creates into the JAXB context used to bind these
    // messages.
    ObjectFactory.class
})
public interface EdocServicesSoap {


    /**
     * 
     * @param req
     * @return
     *     returns ElleRel.SignPrepareResponse
     */
    @WebMethod(operationName = "PrepareSignature", action = "http://tempuri.org/PrepareSignature")
    @WebResult(name = "PrepareSignatureResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "PrepareSignature", targetNamespace = "http://tempuri.org/", className = "ElleRel.PrepareSignature")
    @ResponseWrapper(localName = "PrepareSignatureResponse", targetNamespace = "http://tempuri.org/", className = "ElleRel.PrepareSignatureResponse")
    public SignPrepareResponse prepareSignature(
        @WebParam(name = "req", targetNamespace = "http://tempuri.org/")
        SignPrepareRequest req);

    /**
     * 
     * @param req
     * @return
     *     returns ElleRel.SignCompleteResponse
     */
    @WebMethod(operationName = "CompleteSignature", action = "http://tempuri.org/CompleteSignature")
    @WebResult(name = "CompleteSignatureResult", targetNamespace = "http://tempuri.org/")
    @RequestWrapper(localName = "CompleteSignature", targetNamespace = "http://tempuri.org/", className = "ElleRel.CompleteSignature")
    @ResponseWrapper(localName = "CompleteSignatureResponse", targetNamespace = "http://tempuri.org/", className = "ElleRel.CompleteSignatureResponse")
    public SignCompleteResponse completeSignature(
        @WebParam(name = "req", targetNamespace = "http://tempuri.org/")
        SignCompleteRequest req);

}
