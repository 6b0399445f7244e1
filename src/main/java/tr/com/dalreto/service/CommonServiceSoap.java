/*
 * Declares the client-side contract for a SOAP web service with five operations: sending a message
 * to a phone number or to an email address, creating an account, reading credits for an order, and
 * reading the server time. Every operation takes an sToken string as its last argument. A JAX-WS
 * runtime builds a proxy for this interface, and a call flows through it in three steps. JAXB
 * first marshals the arguments, in declared order, into the request wrapper class named in
 * @RequestWrapper. It then posts that wrapper with the method's SOAPAction. Finally it unwraps the
 * matching element from the response wrapper and returns it. The returned result objects carry an
 * int ErrorCode and an ErrorMessage string alongside their payload, so callers must inspect
 * ErrorCode rather than rely on an exception. The interface imposes no required order of calls.
 */
package tr.com.dalreto.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace must match the port type and namespace the server publishes. Every
 * wrapper annotation below repeats the same namespace, so changing it here alone would leave
 * request and response elements unmatched.
 */
@WebService(name = "CommonServiceSoap", targetNamespace = "http://dalreto.com.tr/")
@XmlSeeAlso({
    // Pulls ObjectFactory into the JAXB context built for this interface. That registers every
    // wrapper and result class the factory creates, so they can be marshalled and unmarshalled
    // even when no method signature names them directly.
    ObjectFactory.class
})
public interface CommonServiceSoap {


    /**
     * 
     * @param message
     * @param cepTel
     * @param sToken
     * @return
     *     returns tr.com.dalreto.service.SendingResponse
     */
    @WebMethod(operationName = "SendMessageToCep", action = "http://dalreto.com.tr/SendMessageToCep")
    @WebResult(name = "SendMessageToCepResult", targetNamespace = "http://dalreto.com.tr/")
    @RequestWrapper(localName = "SendMessageToCep", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.SendMessageToCep")
    @ResponseWrapper(localName = "SendMessageToCepResponse", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.SendMessageToCepResponse")
    public SendingResponse sendMessageToCep(
        @WebParam(name = "message", targetNamespace = "http://dalreto.com.tr/")
        String message,
        @WebParam(name = "cepTel", targetNamespace = "http://dalreto.com.tr/")
        String cepTel,
        @WebParam(name = "sToken", targetNamespace = "http://dalreto.com.tr/")
        String sToken);

    /**
     * 
     * @param tsaAccountReq
     * @param sToken
     * @return
     *     returns tr.com.dalreto.service.TsaResponse
     */
    @WebMethod(operationName = "CreateTsaAccount", action = "http://dalreto.com.tr/CreateTsaAccount")
    @WebResult(name = "CreateTsaAccountResult", targetNamespace = "http://dalreto.com.tr/")
    @RequestWrapper(localName = "CreateTsaAccount", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.CreateTsaAccount")
    @ResponseWrapper(localName = "CreateTsaAccountResponse", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.CreateTsaAccountResponse")
    public TsaResponse createTsaAccount(
        @WebParam(name = "tsaAccountReq", targetNamespace = "http://dalreto.com.tr/")
        TsaAccountReq tsaAccountReq,
        @WebParam(name = "sToken", targetNamespace = "http://dalreto.com.tr/")
        String sToken);

    /**
     * 
     * @param orderId
     * @param sToken
     * @return
     *     returns tr.com.dalreto.service.TsaCreditResponse
     */
    @WebMethod(operationName = "GetCredits", action = "http://dalreto.com.tr/GetCredits")
    @WebResult(name = "GetCreditsResult", targetNamespace = "http://dalreto.com.tr/")
    @RequestWrapper(localName = "GetCredits", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.GetCredits")
    @ResponseWrapper(localName = "GetCreditsResponse", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.GetCreditsResponse")
    public TsaCreditResponse getCredits(
        @WebParam(name = "orderId", targetNamespace = "http://dalreto.com.tr/")
        String orderId,
        @WebParam(name = "sToken", targetNamespace = "http://dalreto.com.tr/")
        String sToken);

    /**
     * 
     * @param message
     * @param email
     * @param sToken
     * @return
     *     returns tr.com.dalreto.service.SendingResponse
     */
    @WebMethod(operationName = "SendMessageToMail", action = "http://dalreto.com.tr/SendMessageToMail")
    @WebResult(name = "SendMessageToMailResult", targetNamespace = "http://dalreto.com.tr/")
    @RequestWrapper(localName = "SendMessageToMail", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.SendMessageToMail")
    @ResponseWrapper(localName = "SendMessageToMailResponse", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.SendMessageToMailResponse")
    public SendingResponse sendMessageToMail(
        @WebParam(name = "message", targetNamespace = "http://dalreto.com.tr/")
        String message,
        @WebParam(name = "email", targetNamespace = "http://dalreto.com.tr/")
        String email,
        @WebParam(name = "sToken", targetNamespace = "http://dalreto.com.tr/")
        String sToken);

    /**
     * 
     * @param sToken
     * @return
     *     returns javax.xml.datatype.XMLGregorianCalendar
     */
    @WebMethod(operationName = "GetTime", action = "http://dalreto.com.tr/GetTime")
    @WebResult(name = "GetTimeResult", targetNamespace = "http://dalreto.com.tr/")
    @RequestWrapper(localName = "GetTime", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.GetTime")
    @ResponseWrapper(localName = "GetTimeResponse", targetNamespace = "http://dalreto.com.tr/", className = "tr.com.dalreto.service.GetTimeResponse")
    public XMLGregorianCalendar getTime(
        @WebParam(name = "sToken", targetNamespace = "http://dalreto.com.tr/")
        String sToken);

}
