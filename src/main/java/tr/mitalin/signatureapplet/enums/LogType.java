/*
 * Severity levels that callers pass to BaseUtil.printLog with each message.
 */
package tr.mitalin.signatureapplet.enums;

public enum LogType {
	INFO,	
	DEBUG,
	WARN,
	ERROR	
}
