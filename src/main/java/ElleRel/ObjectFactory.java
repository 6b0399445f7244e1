package ElleRel;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ElleRel package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ElleRel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetSignatureProfilInfoResponse }
     * 
     */
    public GetSignatureProfilInfoResponse createGetSignatureProfilInfoResponse() {
        // A JAXBContext built from this package name finds the bound classes through this
        // @XmlRegistry class. Each type reachable from these create methods becomes known to that
        // context. Every call returns a fresh instance; nothing is cached or shared.
        return new GetSignatureProfilInfoResponse();
    } 

    /**
     * Create an instance of {@link SignProfilInfo }
     * 
     */
    public SignProfilInfo createSignProfilInfo() {
        // New instances start with all fields at Java defaults: null for references, 0 for numbers
        // and false for booleans. Nothing is filled in from the schema.
        return new SignProfilInfo();
    } 

    /**
     * Create an instance of {@link UpgradeResponse }
     * 
     */
    public UpgradeResponse createUpgradeResponse() {
        return new UpgradeResponse();
    } 

    /**
     * Create an instance of {@link SignUpgradeResponse }
     * 
     */
    public SignUpgradeResponse createSignUpgradeResponse() {
        return new SignUpgradeResponse();
    } 

    /**
     * Create an instance of {@link ValidateXml }
     * 
     */
    public ValidateXml createValidateXml() {
        return new ValidateXml();
    } 

    /**
     * Create an instance of {@link ValidateRequest }
     * 
     */
    public ValidateRequest createValidateRequest() {
        return new ValidateRequest();
    } 

    /**
     * Create an instance of {@link GetSignatureProfilInfo }
     * 
     */
    public GetSignatureProfilInfo createGetSignatureProfilInfo() {
        return new GetSignatureProfilInfo();
    } 

    /** 
     * Create an instance of {@link CheckCertificate }
     * 
     */
    public CheckCertificate createCheckCertificate() {
        return new CheckCertificate();
    } 

    /**
     * Create an instance of {@link ValidateXmlResponse }
     * 
     */
    public ValidateXmlResponse createValidateXmlResponse() {
        return new ValidateXmlResponse();
    } 

    /**
     * Create an instance of {@link ValidateResponse }
     * 
     */
    public ValidateResponse createValidateResponse() {
        return new ValidateResponse();
    } 

    /**
     * Create an instance of {@link IsCustomerPermision }
     * 
     */
    public IsCustomerPermision createIsCustomerPermision() {
        return new IsCustomerPermision();
    } 

    /**
     * Create an instance of {@link Upgrade }
     * 
     */
    public Upgrade createUpgrade() {
        return new Upgrade();
    } 

    /**
     * Create an instance of {@link SignUpgradeRequest }
     * 
     */
    public SignUpgradeRequest createSignUpgradeRequest() {
        return new SignUpgradeRequest();
    } 

    /**
     * Create an instance of {@link CompleteSignature }
     * 
     */
    public CompleteSignature createCompleteSignature() {
        return new CompleteSignature();
    } 

    /**
     * Create an instance of {@link SignCompleteRequest }
     * 
     */
    public SignCompleteRequest createSignCompleteRequest() {
        // A new SignCompleteRequest already has false, 0 and 0 in its primitive fields. Those
        // values are marshalled as real content unless they are set first.
        return new SignCompleteRequest();
    } 

    /**
     * Create an instance of {@link IsCustomerPermisionResponse }
     * 
     */
    public IsCustomerPermisionResponse createIsCustomerPermisionResponse() {
        // A fresh IsCustomerPermisionResponse reports false until setIsCustomerPermisionResult is
        // called.
        return new IsCustomerPermisionResponse();
    } 

    /**
     * Create an instance of {@link PrepareSignatureResponse }
     * 
     */
    public PrepareSignatureResponse createPrepareSignatureResponse() {
        return new PrepareSignatureResponse();
    } 

    /**
     * Create an instance of {@link SignPrepareResponse }
     * 
     */
    public SignPrepareResponse createSignPrepareResponse() {
        return new SignPrepareResponse();
    } 

    /**
     * Create an instance of {@link CheckCertificateResponse }
     * 
     */
    public CheckCertificateResponse createCheckCertificateResponse() {
        return new CheckCertificateResponse();
    } 

    /**
     * Create an instance of {@link CompleteSignatureResponse }
     * 
     */
    public CompleteSignatureResponse createCompleteSignatureResponse() {
        return new CompleteSignatureResponse();
    } 

    /**
     * Create an instance of {@link SignCompleteResponse }
     * 
     */
    public SignCompleteResponse createSignCompleteResponse() {
        return new SignCompleteResponse();
    } 

    /**
     * Create an instance of {@link PrepareSignature }
     * 
     */
    public PrepareSignature createPrepareSignature() {
        // A fresh PrepareSignature has req null. If it is marshalled unchanged, the req element is
        // left out entirely.
        return new PrepareSignature();
    } 

    /**
     * Create an instance of {@link SignPrepareRequest }
     * 
     */
    public SignPrepareRequest createSignPrepareRequest() {
        return new SignPrepareRequest();
    } 

    /**
     * Create an instance of {@link EnvelopedXmlns }
     * 
     */
    public EnvelopedXmlns createEnvelopedXmlns() {
        return new EnvelopedXmlns();
    } 

    /**
     * Create an instance of {@link SignatureProductionPlace }
     * 
     */
    public SignatureProductionPlace createSignatureProductionPlace() {
        return new SignatureProductionPlace();
    } 

    /**
     * Create an instance of {@link ArrayOfEnvelopedXmlns }
     * 
     */
    public ArrayOfEnvelopedXmlns createArrayOfEnvelopedXmlns() {
        return new ArrayOfEnvelopedXmlns();
    } 

    /**
     * Create an instance of {@link DataObject }
     * 
     */
    public DataObject createDataObject() {
        return new DataObject();
    } 

    /**
     * Create an instance of {@link ArrayOfSignerItem }
     * 
     */
    public ArrayOfSignerItem createArrayOfSignerItem() {
        return new ArrayOfSignerItem();
    } 

    /**
     * Create an instance of {@link ArrayOfDataObject }
     * 
     */
    public ArrayOfDataObject createArrayOfDataObject() {
        return new ArrayOfDataObject();
    } 

    /**
     * Create an instance of {@link SignerItem }
     * 
     */
    public SignerItem createSignerItem() {
        return new SignerItem();
    } 

}
