/*
 * Fixed positions of the request parameters in an indexed parameter list, from the ticket at 0
 * through the signature id at 11. No two constants share an index.
 */
package tr.mitalin.signatureapplet.enums;

public class PrameterIndex {
	public static final int TICKET = 0;
	public static final int DATA_LIST = 1;
	public static final int FILENAME_LIST = 2;
	public static final int MIMETYPE_LIST = 3;
	public static final int SIGNATUREPROFILE = 4;
	public static final int IS_NEWSIGNATURE = 5;
	public static final int IS_SERIALSIGNATURE = 6;
	public static final int OBJECTID_LIST = 7;
	public static final int SINATURE_REFID = 8;
	public static final int XML_NAMESPACE_LIST = 9;
	public static final int KAMUSM_INFOS = 10;
	public static final int SIGNATURE_ID = 11;
}
