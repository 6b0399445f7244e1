/*
 * Holds what is known about one token: its slot number, the token handle and a table of X.509
 * certificates keyed by string. The lookups return null or zero instead of throwing when the
 * table, the key or the token info is missing.
 */
package tr.mitalin.signatureapplet.sign;

import iaik.pkcs.pkcs11.Token;

import java.security.cert.X509Certificate;
import java.util.Hashtable;

import tr.mitalin.signatureapplet.util.BaseUtil;

public class TokenData {
	private int m_nSlot;  
	private String m_tokName;   
	private Hashtable m_certs;
	private Token m_tok;
	
	public TokenData(int slot, Token tok, Hashtable certs) {
		m_nSlot = slot;		
		m_tok = tok;
		m_certs = certs; 		
	}

	public int getSlotId() { return m_nSlot; }
	public Token getToken() { return m_tok; }
	public String getTokenName() {
		try {
			return m_tok.getTokenInfo().getLabel();
		} catch (Exception ex) {
			System.err.println("Error reading token name: "+ex);
			return null;
		}
	}
	
	/**
	 * A null table counts as zero certificates.
	 */
	public int getNumCerts() { return (m_certs != null) ? m_certs.size() : 0; }
	public Hashtable getCerts() { return m_certs; }
	public X509Certificate getCert(String key) { 
		if (m_certs != null)
			return (X509Certificate) m_certs.get(key);		
		return null;
		
	}
	
	
	/**
	 * Returns the hex of the certificate's DER encoding, or null if the key is absent, the table
	 * is null or encoding fails.
	 */
	public String getCertHex(String key)  { 
		try {
			X509Certificate cert = getCert(key);			
			if (cert == null)
				return null;			
			return BaseUtil.bin2hex(cert.getEncoded());			
		}
		catch (Exception e) { 
			return null;
		}		
	}
	
	public void setSlotId(int n) { m_nSlot = n; }
	public void setToken(Token t) { m_tok = t; }
	public void setCerts(Hashtable v) { m_certs = v; }	
}
