/*
 * Holds the values of a signing request: a ticket, data objects and XML namespace entries from the
 * ElleRel library, signature and reference ids, a serial-signature flag, a kamusm customer id and
 * password, and whether a kamusm timestamp is used. It has only getters and setters, and nothing
 * validates the values.
 */
package tr.mitalin.signatureapplet.model;

import ElleRel.DataObject;
import ElleRel.EnvelopedXmlns;

import java.util.List;

public class SignatureReqResponse {

	public String getTicket() {
		return _ticket;
	}

	public void setTicket(String _ticket) {
		this._ticket = _ticket;
	}

	public List<EnvelopedXmlns> getXmlnsList() {
		return _xmlnsList;
	}

	public void setXmlnsList(List<EnvelopedXmlns> _xmlnsList) {
		this._xmlnsList = _xmlnsList;
	}

	public List<DataObject> getDataObjectList() {
		return _dataObjectList;
	}

	public void setDataObjectList(List<DataObject> _dataObjectList) {
		this._dataObjectList = _dataObjectList;
	}

	public int getKamusmCustomerId() {
		return _kamusmCustomerId;
	}

	public void setKamusmCustomerId(int _kamusmCustomerId) {
		this._kamusmCustomerId = _kamusmCustomerId;
	}

	public String getKamusmPassword() {
		return _kamusmPassword;
	}

	public void setKamusmPassword(String _kamusmPassword) {
		this._kamusmPassword = _kamusmPassword;
	}

	public String getSignatureId() {
		return _signatureId;
	}

	public void setSignatureId(String _signatureId) {
		this._signatureId = _signatureId;
	}

	public String getSignatureRefId() {
		return _signatureRefId;
	}

	public void setSignatureRefId(String _signatureRefId) {
		this._signatureRefId = _signatureRefId;
	}

	public boolean isSerialSignature() {
		return _serialSignature;
	}

	public void setSerialSignature(boolean _serialSignature) {
		this._serialSignature = _serialSignature;
	}

	private String _ticket;
	/**
	 * Defaults to true, so a request that never calls setNewSignature counts as a new signature.
	 */
	private boolean _newSignature = true;
	/**
	 * Defaults to false until setSerialSignature is called.
	 */
	private boolean _serialSignature;
	private List<EnvelopedXmlns> _xmlnsList;
	private List<DataObject> _dataObjectList;
	/**
	 * Defaults to 0 until set.
	 */
	private int _kamusmCustomerId;
	private String _kamusmPassword;
	private String _signatureId;
	private String _signatureRefId;

	public boolean isNewSignature() {
		return _newSignature;
	}

	public void setNewSignature(boolean _newSignature) {
		this._newSignature = _newSignature;
	}

	/**
	 * A Boolean wrapper rather than a boolean: it starts as true, but
	 * setIsUseKamusmTimeStamp(null) is accepted, and unboxing that null throws
	 * NullPointerException.
	 */
	private Boolean _isUseKamusmTimeStamp = true;

	public Boolean getIsUseKamusmTimeStamp() {
		return _isUseKamusmTimeStamp;
	}

	public void setIsUseKamusmTimeStamp(Boolean _isUseKamusmTimeStamp) {
		this._isUseKamusmTimeStamp = _isUseKamusmTimeStamp;
	}
}
