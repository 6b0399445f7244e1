/*
 * Defines the fixed set of status and error codes that a signing service reports, and maps each
 * code to and from the exact string used in XML. Each constant stores its own wire string. JAXB
 * reads the annotations to turn constants into XML text and back. value() and fromValue do the
 * same mapping for callers working with plain strings. SignCompleteResponse carries one of these
 * constants as its nillable ErrorCode element, so a response may hold a code or null. Declaration
 * order sets the order that values() returns and that fromValue scans.
 */
package ElleRel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExceptionState.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ExceptionState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ADD_SIGNATURE_MERGE_PROBLEM"/>
 *     &lt;enumeration value="CALCULATE_CANONICALIZE_FAILED"/>
 *     &lt;enumeration value="CRL_ADDRESS_NOT_FOUND_CERTIFICATE"/>
 *     &lt;enumeration value="CRL_EXPIRED"/>
 *     &lt;enumeration value="CRL_SIGNATURE_ISNOT_VALID"/>
 *     &lt;enumeration value="CRL_SPECIFIED_ADDRESS_CANT_HANDLE"/>
 *     &lt;enumeration value="HASH_CALCULATE_FAILED"/>
 *     &lt;enumeration value="HASH_UNKNOWN_TYPE"/>
 *     &lt;enumeration value="NODE_CERT_FAILED"/>
 *     &lt;enumeration value="NODE_KEYVALUE_FAILDED"/>
 *     &lt;enumeration value="NODE_QUALIFYING_PROP_FAILED"/>
 *     &lt;enumeration value="NODE_SIGNATURE_POlICY_FAILED"/>
 *     &lt;enumeration value="NODE_SIGNED_DATA_OBJECT_FAILED"/>
 *     &lt;enumeration value="NODE_SIGNED_INFO_FAILED"/>
 *     &lt;enumeration value="NODE_SIGNED_PROPERTIES_FAILED"/>
 *     &lt;enumeration value="NODE_SIGNED_SIGNATURE_PROPERTIES_FAILED"/>
 *     &lt;enumeration value="NODE_UNSIGNEDPROPERTIES_PROBLEM"/>
 *     &lt;enumeration value="NODE_X509DATA_FAILED"/>
 *     &lt;enumeration value="OCSP_BASIC_OCSP_CANT_PARSE"/>
 *     &lt;enumeration value="OCSP_CANT_RESPONDERID_TOSTRING"/>
 *     &lt;enumeration value="OCSP_CERTIFICATEID_NOT_HANDLE"/>
 *     &lt;enumeration value="OCSP_RESPONDER_CERTIFICATE_IS_REVOKED"/>
 *     &lt;enumeration value="OCSP_RESPONDER_CERTIFICATE_NOT_VERIFIED"/>
 *     &lt;enumeration value="OCSP_RESPONSE_CANT_VERIFY_BY_OCSPSIGNER_CERT"/>
 *     &lt;enumeration value="OCSP_RESPONSE_CERTIDSERIAL_NOT_MATCH"/>
 *     &lt;enumeration value="OCSP_RESPONSE_IS_EXPIRED"/>
 *     &lt;enumeration value="OCSP_RESPONSE_NOT_CONTAINS_OCSPSIGNER_CERT"/>
 *     &lt;enumeration value="SIGNATURE_NOT_FOUND"/>
 *     &lt;enumeration value="SIGNATURE_PROFIL_NOT_FOUND"/>
 *     &lt;enumeration value="SIGNATURE_UPGRADE_FAILDED"/>
 *     &lt;enumeration value="SIGNATUREDAL_PROBLEM"/>
 *     &lt;enumeration value="SIGNATUREPROFILDAL_PROBLEM"/>
 *     &lt;enumeration value="SIGNATUREVALUE_NOT_NULL"/>
 *     &lt;enumeration value="SIGNED_COMPLATE_FAILED"/>
 *     &lt;enumeration value="SIGNED_FAILED"/>
 *     &lt;enumeration value="SIGNED_OK"/>
 *     &lt;enumeration value="SIGNED_PREPPARE_FAILED"/>
 *     &lt;enumeration value="SIGNER_CERTIFICATE_NOT_NULL"/>
 *     &lt;enumeration value="TIMESTAMP_CUSTOMER_IS_NOT_DEFINED"/>
 *     &lt;enumeration value="TIMESTAMP_CUSTOMER_OTHER_ERROR"/>
 *     &lt;enumeration value="TIMESTAMP_CUSTOMER_TICKET_CONSUMED"/>
 *     &lt;enumeration value="TIMESTAMP_GET_ORGINAL_HASH_FAILED"/>
 *     &lt;enumeration value="TIMESTAMP_HASH_MUST_BE_SHA1"/>
 *     &lt;enumeration value="TIMESTAMP_SIGNATURE_PROBLEM"/>
 *     &lt;enumeration value="TIMESTAMP_VERIFIED_FAILED"/>
 *     &lt;enumeration value="UNKNOWN"/>
 *     &lt;enumeration value="VALIDATE_CERT_AUTHINFO_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_AUTHORITY_KEY_IDENTIFIER_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_BASIC_CONTRAINTS_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_CHAIN_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_CERT_CRL_ADDRESS_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_DATE_EXPIRED"/>
 *     &lt;enumeration value="VALIDATE_CERT_GET_CRL_FAILED"/>
 *     &lt;enumeration value="VALIDATE_CERT_GET_ISSUER_ADDRES_FAILED"/>
 *     &lt;enumeration value="VALIDATE_CERT_GET_ISSUER_FAILED"/>
 *     &lt;enumeration value="VALIDATE_CERT_GET_OCSP_ADDRESS_FAILED"/>
 *     &lt;enumeration value="VALIDATE_CERT_ISSUER_ADDRESS_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_ISSUERCN_NOT_COMPATIBLY"/>
 *     &lt;enumeration value="VALIDATE_CERT_KEYUSAGE_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_CERT_NOT_NULL"/>
 *     &lt;enumeration value="VALIDATE_CERT_NOT_TRUSTED_ROOT"/>
 *     &lt;enumeration value="VALIDATE_CERT_OCSP_ADDRESS_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_POLICY_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_QCSTATEMENT_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_CERT_SERIALNUMBER_CANT_PARSE"/>
 *     &lt;enumeration value="VALIDATE_CERT_SERIALNUMBER_NEGATIVE"/>
 *     &lt;enumeration value="VALIDATE_CERT_SIGNATURE_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_CERT_STATIS_CRL_REVOKED"/>
 *     &lt;enumeration value="VALIDATE_CERT_STATUS_CRL_REVOKED"/>
 *     &lt;enumeration value="VALIDATE_CERT_STATUS_OCSP_REVOKED"/>
 *     &lt;enumeration value="VALIDATE_CERT_STATUS_OCSP_UNKNOWN"/>
 *     &lt;enumeration value="VALIDATE_CERT_TURKISH_POLICY_NOT_FOUND"/>
 *     &lt;enumeration value="VALIDATE_CERT_VERSION_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_ENVELOPED_DATA_CANT_MATCH_HASH"/>
 *     &lt;enumeration value="VALIDATE_KEYINFO_NOT_EMPTY"/>
 *     &lt;enumeration value="VALIDATE_REFERENCE_NOT_VALIDATED"/>
 *     &lt;enumeration value="VALIDATE_SIGNATUREVALUE_NOT_VALID"/>
 *     &lt;enumeration value="VALIDATE_SIGNNINGTIME_NOT_EMPTY"/>
 *     &lt;enumeration value="XADES_BES_INSTANCE_NOT_CREATED"/>
 *     &lt;enumeration value="XADES_BES_INSTANCE_NOT_CREATED_TOCOMPLETE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ExceptionState")
@XmlEnum
public enum ExceptionState {

    /**
     * Each constant passes its schema string to the constructor. Where no XmlEnumValue annotation
     * is present, JAXB writes the constant's own name, so the name and the string must stay
     * identical for XML and value() to agree.
     */
    ADD_SIGNATURE_MERGE_PROBLEM("ADD_SIGNATURE_MERGE_PROBLEM"),
    CALCULATE_CANONICALIZE_FAILED("CALCULATE_CANONICALIZE_FAILED"),
    CRL_ADDRESS_NOT_FOUND_CERTIFICATE("CRL_ADDRESS_NOT_FOUND_CERTIFICATE"),
    CRL_EXPIRED("CRL_EXPIRED"),
    CRL_SIGNATURE_ISNOT_VALID("CRL_SIGNATURE_ISNOT_VALID"),
    CRL_SPECIFIED_ADDRESS_CANT_HANDLE("CRL_SPECIFIED_ADDRESS_CANT_HANDLE"),
    HASH_CALCULATE_FAILED("HASH_CALCULATE_FAILED"),
    HASH_UNKNOWN_TYPE("HASH_UNKNOWN_TYPE"),
    NODE_CERT_FAILED("NODE_CERT_FAILED"),
    NODE_KEYVALUE_FAILDED("NODE_KEYVALUE_FAILDED"),
    NODE_QUALIFYING_PROP_FAILED("NODE_QUALIFYING_PROP_FAILED"),
    /**
     * The annotation is needed because the constant's name differs from the schema string. Without
     * it, JAXB would write "NODE_SIGNATURE_P_OL_ICY_FAILED", a value the schema does not list, and
     * could not read the listed string back.
     */
    @XmlEnumValue("NODE_SIGNATURE_POlICY_FAILED")
    NODE_SIGNATURE_P_OL_ICY_FAILED("NODE_SIGNATURE_POlICY_FAILED"),
    NODE_SIGNED_DATA_OBJECT_FAILED("NODE_SIGNED_DATA_OBJECT_FAILED"),
    NODE_SIGNED_INFO_FAILED("NODE_SIGNED_INFO_FAILED"),
    NODE_SIGNED_PROPERTIES_FAILED("NODE_SIGNED_PROPERTIES_FAILED"),
    NODE_SIGNED_SIGNATURE_PROPERTIES_FAILED("NODE_SIGNED_SIGNATURE_PROPERTIES_FAILED"),
    NODE_UNSIGNEDPROPERTIES_PROBLEM("NODE_UNSIGNEDPROPERTIES_PROBLEM"),
    /**
     * The annotation again bridges a name gap. JAXB reads and writes "NODE_X509DATA_FAILED", and
     * fromValue("NODE_X509DATA_FAILED") returns this constant. fromValue("NODE_X_509_DATA_FAILED")
     * matches no stored string and throws.
     */
    @XmlEnumValue("NODE_X509DATA_FAILED")
    NODE_X_509_DATA_FAILED("NODE_X509DATA_FAILED"),
    OCSP_BASIC_OCSP_CANT_PARSE("OCSP_BASIC_OCSP_CANT_PARSE"),
    OCSP_CANT_RESPONDERID_TOSTRING("OCSP_CANT_RESPONDERID_TOSTRING"),
    OCSP_CERTIFICATEID_NOT_HANDLE("OCSP_CERTIFICATEID_NOT_HANDLE"),
    OCSP_RESPONDER_CERTIFICATE_IS_REVOKED("OCSP_RESPONDER_CERTIFICATE_IS_REVOKED"),
    OCSP_RESPONDER_CERTIFICATE_NOT_VERIFIED("OCSP_RESPONDER_CERTIFICATE_NOT_VERIFIED"),
    OCSP_RESPONSE_CANT_VERIFY_BY_OCSPSIGNER_CERT("OCSP_RESPONSE_CANT_VERIFY_BY_OCSPSIGNER_CERT"),
    OCSP_RESPONSE_CERTIDSERIAL_NOT_MATCH("OCSP_RESPONSE_CERTIDSERIAL_NOT_MATCH"),
    OCSP_RESPONSE_IS_EXPIRED("OCSP_RESPONSE_IS_EXPIRED"),
    OCSP_RESPONSE_NOT_CONTAINS_OCSPSIGNER_CERT("OCSP_RESPONSE_NOT_CONTAINS_OCSPSIGNER_CERT"),
    SIGNATURE_NOT_FOUND("SIGNATURE_NOT_FOUND"),
    SIGNATURE_PROFIL_NOT_FOUND("SIGNATURE_PROFIL_NOT_FOUND"),
    SIGNATURE_UPGRADE_FAILDED("SIGNATURE_UPGRADE_FAILDED"),
    SIGNATUREDAL_PROBLEM("SIGNATUREDAL_PROBLEM"),
    SIGNATUREPROFILDAL_PROBLEM("SIGNATUREPROFILDAL_PROBLEM"),
    SIGNATUREVALUE_NOT_NULL("SIGNATUREVALUE_NOT_NULL"),
    SIGNED_COMPLATE_FAILED("SIGNED_COMPLATE_FAILED"),
    SIGNED_FAILED("SIGNED_FAILED"),
    /**
     * A success value sits in the same set as the failure codes, so a non-null code does not by
     * itself mean that signing failed.
     */
    SIGNED_OK("SIGNED_OK"),
    SIGNED_PREPPARE_FAILED("SIGNED_PREPPARE_FAILED"),
    SIGNER_CERTIFICATE_NOT_NULL("SIGNER_CERTIFICATE_NOT_NULL"),
    TIMESTAMP_CUSTOMER_IS_NOT_DEFINED("TIMESTAMP_CUSTOMER_IS_NOT_DEFINED"),
    TIMESTAMP_CUSTOMER_OTHER_ERROR("TIMESTAMP_CUSTOMER_OTHER_ERROR"),
    TIMESTAMP_CUSTOMER_TICKET_CONSUMED("TIMESTAMP_CUSTOMER_TICKET_CONSUMED"),
    TIMESTAMP_GET_ORGINAL_HASH_FAILED("TIMESTAMP_GET_ORGINAL_HASH_FAILED"),
    /**
     * Written and read in XML as "TIMESTAMP_HASH_MUST_BE_SHA1" rather than as the constant's name.
     * Keep this annotation and the constructor argument in step if either one changes.
     */
    @XmlEnumValue("TIMESTAMP_HASH_MUST_BE_SHA1")
    TIMESTAMP_HASH_MUST_BE_SHA_1("TIMESTAMP_HASH_MUST_BE_SHA1"),
    TIMESTAMP_SIGNATURE_PROBLEM("TIMESTAMP_SIGNATURE_PROBLEM"),
    TIMESTAMP_VERIFIED_FAILED("TIMESTAMP_VERIFIED_FAILED"),
    /**
     * This is an ordinary member like the others. fromValue never falls back to it, so an
     * unrecognised string raises an exception instead of mapping here.
     */
    UNKNOWN("UNKNOWN"),
    VALIDATE_CERT_AUTHINFO_NOT_FOUND("VALIDATE_CERT_AUTHINFO_NOT_FOUND"),
    VALIDATE_CERT_AUTHORITY_KEY_IDENTIFIER_NOT_FOUND("VALIDATE_CERT_AUTHORITY_KEY_IDENTIFIER_NOT_FOUND"),
    VALIDATE_CERT_BASIC_CONTRAINTS_NOT_FOUND("VALIDATE_CERT_BASIC_CONTRAINTS_NOT_FOUND"),
    VALIDATE_CERT_CHAIN_NOT_VALID("VALIDATE_CERT_CHAIN_NOT_VALID"),
    VALIDATE_CERT_CRL_ADDRESS_NOT_FOUND("VALIDATE_CERT_CRL_ADDRESS_NOT_FOUND"),
    VALIDATE_CERT_DATE_EXPIRED("VALIDATE_CERT_DATE_EXPIRED"),
    VALIDATE_CERT_GET_CRL_FAILED("VALIDATE_CERT_GET_CRL_FAILED"),
    VALIDATE_CERT_GET_ISSUER_ADDRES_FAILED("VALIDATE_CERT_GET_ISSUER_ADDRES_FAILED"),
    VALIDATE_CERT_GET_ISSUER_FAILED("VALIDATE_CERT_GET_ISSUER_FAILED"),
    VALIDATE_CERT_GET_OCSP_ADDRESS_FAILED("VALIDATE_CERT_GET_OCSP_ADDRESS_FAILED"),
    VALIDATE_CERT_ISSUER_ADDRESS_NOT_FOUND("VALIDATE_CERT_ISSUER_ADDRESS_NOT_FOUND"),
    VALIDATE_CERT_ISSUERCN_NOT_COMPATIBLY("VALIDATE_CERT_ISSUERCN_NOT_COMPATIBLY"),
    VALIDATE_CERT_KEYUSAGE_NOT_VALID("VALIDATE_CERT_KEYUSAGE_NOT_VALID"),
    VALIDATE_CERT_NOT_NULL("VALIDATE_CERT_NOT_NULL"),
    VALIDATE_CERT_NOT_TRUSTED_ROOT("VALIDATE_CERT_NOT_TRUSTED_ROOT"),
    VALIDATE_CERT_OCSP_ADDRESS_NOT_FOUND("VALIDATE_CERT_OCSP_ADDRESS_NOT_FOUND"),
    VALIDATE_CERT_POLICY_NOT_FOUND("VALIDATE_CERT_POLICY_NOT_FOUND"),
    VALIDATE_CERT_QCSTATEMENT_NOT_VALID("VALIDATE_CERT_QCSTATEMENT_NOT_VALID"),
    VALIDATE_CERT_SERIALNUMBER_CANT_PARSE("VALIDATE_CERT_SERIALNUMBER_CANT_PARSE"),
    VALIDATE_CERT_SERIALNUMBER_NEGATIVE("VALIDATE_CERT_SERIALNUMBER_NEGATIVE"),
    VALIDATE_CERT_SIGNATURE_NOT_VALID("VALIDATE_CERT_SIGNATURE_NOT_VALID"),
    /**
     * This constant and the next one have distinct strings, and each parses only to itself. Code
     * that reacts to a CRL revocation should check for both of them.
     */
    VALIDATE_CERT_STATIS_CRL_REVOKED("VALIDATE_CERT_STATIS_CRL_REVOKED"),
    VALIDATE_CERT_STATUS_CRL_REVOKED("VALIDATE_CERT_STATUS_CRL_REVOKED"),
    VALIDATE_CERT_STATUS_OCSP_REVOKED("VALIDATE_CERT_STATUS_OCSP_REVOKED"),
    VALIDATE_CERT_STATUS_OCSP_UNKNOWN("VALIDATE_CERT_STATUS_OCSP_UNKNOWN"),
    VALIDATE_CERT_TURKISH_POLICY_NOT_FOUND("VALIDATE_CERT_TURKISH_POLICY_NOT_FOUND"),
    VALIDATE_CERT_VERSION_NOT_VALID("VALIDATE_CERT_VERSION_NOT_VALID"),
    VALIDATE_ENVELOPED_DATA_CANT_MATCH_HASH("VALIDATE_ENVELOPED_DATA_CANT_MATCH_HASH"),
    VALIDATE_KEYINFO_NOT_EMPTY("VALIDATE_KEYINFO_NOT_EMPTY"),
    VALIDATE_REFERENCE_NOT_VALIDATED("VALIDATE_REFERENCE_NOT_VALIDATED"),
    VALIDATE_SIGNATUREVALUE_NOT_VALID("VALIDATE_SIGNATUREVALUE_NOT_VALID"),
    VALIDATE_SIGNNINGTIME_NOT_EMPTY("VALIDATE_SIGNNINGTIME_NOT_EMPTY"),
    XADES_BES_INSTANCE_NOT_CREATED("XADES_BES_INSTANCE_NOT_CREATED"),
    /**
     * The semicolon ends the constant list. Adding a constant here also requires a matching entry
     * in the schema that the service uses, or the two sides will reject each other's values.
     */
    XADES_BES_INSTANCE_NOT_CREATED_TOCOMPLETE("XADES_BES_INSTANCE_NOT_CREATED_TOCOMPLETE");
    /**
     * Holds the exact schema string for this constant, fixed at construction. The constructor
     * arguments make it equal to the XML form in every case, including the three annotated
     * constants whose names differ.
     */
    private final String value;

    /**
     * Enum constructors run once per constant when the class initialises, so each value is set
     * exactly once and never changes afterwards.
     */
    ExceptionState(String v) {
        value = v;
    }

    /**
     * Returns the stored schema string. For the annotated constants this is the XML form, not
     * name(), so prefer this method when sending the code over the wire.
     */
    public String value() {
        return value;
    }

    /**
     * Reverse lookup from schema string to constant, used when a caller holds raw text rather than
     * a bound value. The result matches what JAXB would produce for the same input.
     */
    public static ExceptionState fromValue(String v) {
        // values() returns a new array in declaration order on each call, so every lookup is a
        // linear scan that allocates a copy of the array. The first constant whose stored value
        // matches is the one returned.
        for (ExceptionState c: ExceptionState.values()) {
            // The comparison is exact and case-sensitive, and it runs on the stored value rather
            // than the constant name. A null argument matches no constant, because equals(null)
            // returns false for every one of them. It then falls through to the throw below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for null, differently cased or unlisted input. The message is the rejected
        // string itself, which is null when the input was null.
        throw new IllegalArgumentException(v);
    }

}
