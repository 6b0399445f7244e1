/*
 * Message categories: error, information, warning, or no category at all.
 */
package tr.mitalin.signatureapplet.enums;

public enum MsgType {
    ERROR,
    INFO,
    NONE,
    WARN
}
