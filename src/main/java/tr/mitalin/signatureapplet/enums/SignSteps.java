/*
 * Stages a data file passes through: selection, signing, then verification.
 */
package tr.mitalin.signatureapplet.enums;

public enum SignSteps {
    DATA_FILE_TOSELECT,
    DATA_FILE_SELECTED,
    DATA_FILE_TOSIGNED,
    DATA_FILE_SIGNED,
    DATA_FILE_TOVERIFY,
    DATA_FILE_VERIFYED
}
