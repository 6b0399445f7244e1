package tr.com.dalreto.service;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the tr.com.dalreto.service package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: tr.com.dalreto.service
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateTsaAccount }
     * 
     */
    public CreateTsaAccount createCreateTsaAccount() {
        // Every method returns a new, empty object. Reference fields start null, and int, long and
        // boolean fields start at 0 or false. JAXB reads this registry to learn the package's
        // types, so each wrapper and result class needs an entry here. Dropping one can leave that
        // type unknown to the context built from CommonServiceSoap.
        return new CreateTsaAccount();
    }

    /**
     * Create an instance of {@link TsaAccountReq }
     * 
     */
    public TsaAccountReq createTsaAccountReq() {
        // TsaAccountReq has no root element, so it only travels nested inside CreateTsaAccount.
        return new TsaAccountReq();
    }

    /**
     * Create an instance of {@link CreateTsaAccountResponse }
     * 
     */
    public CreateTsaAccountResponse createCreateTsaAccountResponse() {
        return new CreateTsaAccountResponse();
    }

    /**
     * Create an instance of {@link TsaResponse }
     * 
     */
    public TsaResponse createTsaResponse() {
        return new TsaResponse();
    }

    /**
     * Create an instance of {@link GetTimeResponse }
     * 
     */
    public GetTimeResponse createGetTimeResponse() {
        // Its getTimeResult stays null until set, although the schema requires that element.
        return new GetTimeResponse();
    }

    /**
     * Create an instance of {@link SendMessageToMail }
     * 
     */
    public SendMessageToMail createSendMessageToMail() {
        return new SendMessageToMail();
    }

    /**
     * Create an instance of {@link SendMessageToCep }
     * 
     */
    public SendMessageToCep createSendMessageToCep() {
        return new SendMessageToCep();
    }

    /**
     * Create an instance of {@link GetCreditsResponse }
     * 
     */
    public GetCreditsResponse createGetCreditsResponse() {
        return new GetCreditsResponse();
    }

    /**
     * Create an instance of {@link TsaCreditResponse }
     * 
     */
    public TsaCreditResponse createTsaCreditResponse() {
        return new TsaCreditResponse();
    }

    /**
     * Create an instance of {@link SendMessageToMailResponse }
     * 
     */
    public SendMessageToMailResponse createSendMessageToMailResponse() {
        return new SendMessageToMailResponse();
    }

    /**
     * Create an instance of {@link SendingResponse }
     * 
     */
    public SendingResponse createSendingResponse() {
        // One SendingResponse type serves as the result of both SendMessageToCep and
        // SendMessageToMail.
        return new SendingResponse();
    }

    /**
     * Create an instance of {@link GetCredits }
     * 
     */
    public GetCredits createGetCredits() {
        return new GetCredits();
    }

    /**
     * Create an instance of {@link SendMessageToCepResponse }
     * 
     */
    public SendMessageToCepResponse createSendMessageToCepResponse() {
        return new SendMessageToCepResponse();
    }

    /**
     * Create an instance of {@link GetTime }
     * 
     */
    public GetTime createGetTime() {
        return new GetTime();
    }

}
