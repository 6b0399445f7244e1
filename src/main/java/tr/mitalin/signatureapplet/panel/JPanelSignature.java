/*
 * Runs a Swing dialog for signing with a PKCS#11 smart-card certificate. The constructor loads the
 * certificates whose getTcKimlik() matches an id and lists them. The caller then calls
 * prepareSignature or prepareOnlyTextSignatre, which decode a Base64, semicolon-separated
 * parameter string into data objects and options held in fields. ContunueAction turns these into
 * the hash to sign, either through the remote prepareSignature service or locally through XadesBes
 * for "soap/xml" data, and then shows the PIN keypad. FinalAction signs the hash on the card,
 * completes the signature remotely or locally and passes the Base64 result to the caller's
 * fireJavaScript.
 */
package tr.mitalin.signatureapplet.panel;

import ElleRel.ArrayOfDataObject;
import ElleRel.ArrayOfEnvelopedXmlns;
import ElleRel.DataObject;
import ElleRel.EdocServices;
import ElleRel.EdocServicesSoap;
import ElleRel.EnvelopedXmlns;
import ElleRel.SignCompleteRequest;
import ElleRel.SignCompleteResponse;
import ElleRel.SignPrepareRequest;
import ElleRel.SignPrepareResponse;

import iaik.pkcs.pkcs11.TokenException;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import tr.mitalin.signatureapplet.SignatureApplet;
import tr.mitalin.signatureapplet.SignatureEdocLib;
import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.enums.PrameterIndex;
import tr.mitalin.signatureapplet.exception.SignatureAppletException;
import tr.mitalin.signatureapplet.model.DdsCertificate;
import tr.mitalin.signatureapplet.model.SignatureReqResponse;
import tr.mitalin.signatureapplet.sign.IaikPkcs11Sign;
import tr.mitalin.signatureapplet.sign.TokenData;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;
import tr.mitalin.signatureapplet.util.XmlUtil;
import tr.mitalin.signatureapplet.xades.XadesBes;

/**
 * Holds one signing session at a time. The prepare methods write fields that ContunueAction and
 * FinalAction read later, and startDate is shared between the Swing thread and the idle timer's
 * thread.
 */
public class JPanelSignature extends javax.swing.JPanel {

    /**
     * Kept in the same order as the combo box items, so JComboBoxCert.getSelectedIndex() is used
     * directly as an index into this list.
     */
    public List<DdsCertificate> listCer;
    private String signatureId;
    /**
     * Token access mode passed to both IaikPkcs11Sign.GetInstance and findTokens; nothing in this
     * class changes it from 0.
     */
    private int m_nMode = 0;
    private IaikPkcs11Sign m_signImpl;
    private String[] m_fileNameList;
    private String[] m_mimeList;
    private String m_ticket;
    private String m_tcKimlik = null;
    private String m_signatureProfile;
    private String m_isLogin;
    /**
     * ContunueAction reads the MIME type of element 0 to choose between the remote path and the
     * local SOAP path, so this must hold at least one entry before continuing.
     */
    private ArrayOfDataObject m_dataList;
    /**
     * Stays null unless prepareSignature received a non-empty XML_NAMESPACE_LIST field, and is
     * passed as-is to both the prepare and the complete request.
     */
    private ArrayOfEnvelopedXmlns m_envelopedList = null;
    /**
     * The bytes that FinalAction signs on the card, set by ContunueAction from either the
     * service's hash or XadesBes.calculateSoapHash.
     */
    private byte[] m_appletToSign;
    /**
     * Signature id returned by the prepare call; in the remote path it is sent back in the
     * complete request.
     */
    private long m_signatureEdocId;
    /**
     * Either a SignatureApplet or a SignatureEdocLib; FinalAction picks the cast by comparing the
     * exact class name.
     */
    private Object m_caller;
    private String m_imzali = "";
    private byte[] m_signedFile;
    private String m_isNewSignature;
    private String m_isSerialSignature;
    private String m_isOnlyJs = "0";
    /**
     * Only prepareOnlyTextSignatre sets this, and completeSignature splices it into the signed XML
     * just before the first ds:Signature element.
     */
    private String m_dataSequence;
    private String m_signatureRefId;
    private String[] m_objectIdList;
    /**
     * Set from the KAMUSM_INFOS field; the customer id and password below are added to the
     * complete request only when the id is non-zero.
     */
    private Boolean m_isUseKamusmTimeStamp = false;
    private int m_kamusmCustomerId = 0;
    private String m_kamusmPassword;
    /**
     * Empty means no signature id was supplied; a non-empty value is forwarded to the prepare
     * request or to XadesBes.
     */
    private String m_signatureId = "";
    /**
     * Disposed by the idle timer when the PIN is not entered in time; when it is null, the timer
     * only sets isTimeout.
     */
    public JDialog refDialog = null;
    /**
     * Set to true by the idle timer when it stops waiting for the PIN; nothing in this class
     * resets it.
     */
    public boolean isTimeout = false;
    /**
     * When true, several failures throw SignatureAppletException instead of showing a tray
     * message, and no idle timer is started.
     */
    private boolean m_isdirectSign = false;
    /**
     * Set by the SOAP branch of ContunueAction so that FinalAction builds the signed document
     * locally with xadesBes instead of calling completeSignature on the service.
     */
    private boolean _isSoapSign = false;
    /**
     * Carries the prepared SOAP signature from ContunueAction, which computes the hash, to
     * FinalAction, which calls createSoap; it is null unless the SOAP branch ran.
     */
    XadesBes xadesBes = null;

    /**
     * Stores m_isdirectSign first because getSignCertificates uses it to choose between throwing
     * and warning, and runs initComponents before the combo box is filled. Certificates are added
     * to the combo in list order, which keeps the indices of the combo and listCer aligned.
     */
    public JPanelSignature(boolean isdirectSign, String certificateId) throws TokenException, IOException, UnsatisfiedLinkError, Exception {
        m_isdirectSign = isdirectSign;
        initComponents();
        listCer = getSignCertificates(certificateId);

        // An empty list reaches this point only in non-direct mode, because direct mode already
        // throws inside getSignCertificates, which has also shown the warning.
        if (listCer.size() > 0) {
            JPinPanel.setVisible(false);
            JBtnContunue.setEnabled(true);
            for (int i = 0; i < listCer.size(); i++) {
                X509Certificate x509Certificate = listCer.get(i).getCert();
                JComboBoxCert.addItem(BaseUtil.getCN(x509Certificate.getSubjectDN().getName()));
            }
            X509Certificate cert = listCer.get(0).getCert();
            // The detail labels start with the first certificate, matching the combo box's initial
            // selection.
            labBaslangic.setText(cert.getNotBefore().toLocaleString());
            labTcNo.setText(BaseUtil.getSerialnumber(cert.getSubjectDN().getName()));
            labIssuerName.setText(BaseUtil.getCN(cert.getIssuerDN().getName()));
        } else {
            throw new SignatureAppletException(SignatureAppletException.ERR_SMARTCARD_NOT_INSERTED, m_ticket);
        }
    }

    /**
     * getSignCertificates treats an exception from here whose message is exactly "Pkcs11" as a
     * missing native wrapper library.
     */
    private void initPkcs11() throws IOException, TokenException, UnsatisfiedLinkError, Exception {
        m_signImpl = IaikPkcs11Sign.GetInstance(m_nMode);
    }

    /**
     * Sets up a single text/plain data object for signing plain text and always marks the session
     * as a new signature. It hides the file list and the progress bar, because there are no file
     * names to show.
     */
    public void prepareOnlyTextSignatre(String dataToSigned, String isLogin, Object caller) throws UnsupportedEncodingException {
        JDosyaText.setVisible(false);
        JProgresSignature.setVisible(false);
        String[] paramList = new String(Base64Util.decode(dataToSigned), "UTF-8").split(";");
        m_ticket = paramList[PrameterIndex.TICKET];
        m_signatureProfile = paramList[PrameterIndex.SIGNATUREPROFILE];
        m_dataList = new ArrayOfDataObject();
        List<DataObject> dataFileList = m_dataList.getDataObject();
        m_caller = caller;
        m_isLogin = "1";
        m_isNewSignature = "1";
        // Element 3 of the split is read by position rather than through PrameterIndex, and is
        // itself Base64 of UTF-8 text.
        m_dataSequence = new String(Base64Util.decode(paramList[3]), "UTF-8");
        DataObject df = new DataObject();
        // Unlike prepareSignature, this data object gets no URI or file name.
        df.setDigest(Base64Util.decode(paramList[PrameterIndex.DATA_LIST]));
        df.setMimeType("text/plain");
        dataFileList.add(df);

    }

    /**
     * Inserts m_dataSequence into the signed XML right before the first "<ds:Signature" and writes
     * the result back into compResp. For example, "<r><ds:Signature/></r>" with m_dataSequence
     * "<d/>" becomes "<r><d/><ds:Signature/></r>". If the marker is missing, indexOf returns -1
     * and substring throws StringIndexOutOfBoundsException.
     */
    public void completeSignature(SignCompleteResponse compResp) throws UnsupportedEncodingException {

        String signedXml = new String(compResp.getSignedData(), "UTF-8");
        String head =signedXml.substring(0,signedXml.indexOf("<ds:Signature"));
        String rdata = signedXml.replace(head, "");
        head += m_dataSequence;
        head += rdata;
        compResp.setSignedData(head.getBytes("UTF-8"));
    }

    /**
     * Fills m_dataList from parallel comma-separated lists, reads the optional fields and shows
     * the numbered file names. The DATA, FILENAME, MIMETYPE and OBJECTID lists are matched by
     * position, and the data list drives the loop, so each other list needs at least as many
     * entries. With two data entries, for example, object i takes index i of every list.
     */
    public void prepareSignature(String dataSequence, Object caller) throws UnsupportedEncodingException {

        JProgresSignature.setVisible(false);
        m_dataList = new ArrayOfDataObject();
        List<DataObject> dataFileList = m_dataList.getDataObject();
        // String.split drops trailing empty strings, so "a;b;;" gives two elements, not four. This
        // is why the optional fields below check paramList.length before indexing; the required
        // fields are read unguarded and throw ArrayIndexOutOfBoundsException when absent.
        String[] paramList = new String(Base64Util.decode(dataSequence), "UTF-8").split(";");
        m_ticket = paramList[PrameterIndex.TICKET];

        String data[] = paramList[PrameterIndex.DATA_LIST].split(",");
        m_fileNameList = paramList[PrameterIndex.FILENAME_LIST].split(",");
        m_mimeList = paramList[PrameterIndex.MIMETYPE_LIST].split(",");
        m_signatureProfile = paramList[PrameterIndex.SIGNATUREPROFILE];
        m_isNewSignature = paramList[PrameterIndex.IS_NEWSIGNATURE];
        m_isSerialSignature = paramList[PrameterIndex.IS_SERIALSIGNATURE];
        m_objectIdList = paramList[PrameterIndex.OBJECTID_LIST].split(",");

        for (int i = 0; i < data.length; i++) {
            DataObject df = new DataObject();
            // Each data entry is Base64 text, and its decoded bytes are sent as the object's
            // digest.
            df.setDigest(Base64Util.decode(data[i]));
            df.setMimeType(m_mimeList[i]);
            df.setUri(m_objectIdList[i]);
            df.setFileName(m_fileNameList[i]);
            dataFileList.add(df);
        }
        // When the namespace field is absent or empty, m_envelopedList keeps whatever value it
        // already had.
        if (paramList.length > PrameterIndex.XML_NAMESPACE_LIST && !"".equals(paramList[PrameterIndex.XML_NAMESPACE_LIST])) {
            String[] xmlnsSplit = paramList[PrameterIndex.XML_NAMESPACE_LIST].split(",");

            m_envelopedList = new ArrayOfEnvelopedXmlns();
            List<EnvelopedXmlns> envelopedList = new ArrayList<EnvelopedXmlns>();
            if (xmlnsSplit.length > 0) {
                for (int k = 0; k < xmlnsSplit.length; k++) {
                    BaseUtil.printLog(LogType.INFO, "Enveloped Signature was requested.");
                    EnvelopedXmlns lEnvelopedXmlns = new EnvelopedXmlns();
                    // each entry is "prefix^uri"
                    String[] xmlnDecode = xmlnsSplit[k].split("\\^");
                    // The caret is escaped because split takes a regular expression in which a
                    // bare ^ anchors the start. An entry without a caret gives one element, so
                    // reading index 1 throws ArrayIndexOutOfBoundsException.
                    lEnvelopedXmlns.setPrefix(xmlnDecode[0]);
                    lEnvelopedXmlns.setUri(xmlnDecode[1]);
                    envelopedList.add(lEnvelopedXmlns);
                }
                m_envelopedList.getEnvelopedXmlns().addAll(envelopedList);
            }
        }
        // The field has the form "customerId,password". A non-numeric id makes parseInt throw
        // NumberFormatException, a value without a comma throws on index 1, and any non-empty
        // value turns the timestamp option on.
        if (paramList.length > PrameterIndex.KAMUSM_INFOS && !"".equals(paramList[PrameterIndex.KAMUSM_INFOS])) {
            String[] kamusmInfos = paramList[PrameterIndex.KAMUSM_INFOS].split(",");
            if (kamusmInfos.length > 0) {
                m_isUseKamusmTimeStamp = true;
                m_kamusmCustomerId = Integer.parseInt(kamusmInfos[0]);
                m_kamusmPassword = kamusmInfos[1];
            }
        }

        if (paramList.length > PrameterIndex.SIGNATURE_ID && !"".equals(paramList[PrameterIndex.SIGNATURE_ID])) {
            m_signatureId = paramList[PrameterIndex.SIGNATURE_ID];
        }

        BaseUtil.printLog(LogType.INFO, "-New Signature");
        // Any value other than "1" is logged as adding to an existing signature, and only then is
        // SINATURE_REFID read; the "-New Signature" line above is logged in every case.
        if (!m_isNewSignature.equals("1")) {
            BaseUtil.printLog(LogType.INFO, "-Add Signature ");
            if (m_isSerialSignature.equals("1")) {
                BaseUtil.printLog(LogType.INFO, "Serial Signature is used ");
            }
            if (paramList.length > PrameterIndex.SINATURE_REFID && !"".equals(paramList[PrameterIndex.SINATURE_REFID])) {
                m_signatureRefId = paramList[PrameterIndex.SINATURE_REFID];
            }
        }
        m_caller = caller;
        // Entries are numbered from 1, so names "a.pdf,b.xml" are shown as "1- a.pdf" and "2-
        // b.xml"; each call replaces the list model.
        DefaultListModel model = new DefaultListModel();
        for (int j = 0; j < m_fileNameList.length; j++) {
            model.add(j, (j + 1) + "- " + m_fileNameList[j]);
        }
        JDosyaText.setModel(model);

    }

    /**
     * Returns the certificates on the tokens from findTokens whose getTcKimlik() equals certId.
     * Each one is tagged with its table key, slot id and token manufacturer. A first load failure
     * with message "Pkcs11" becomes ERR_PKCS11WRAPPER_NOT_FOUND. Any other first failure is
     * swallowed and the load is retried once below, where a second failure propagates. When
     * nothing matches, the token is finalized and its session closed; direct mode then throws,
     * while other modes warn and return the empty list.
     */
    public List<DdsCertificate> getSignCertificates(String certId) throws TokenException, IOException, UnsatisfiedLinkError, SignatureAppletException, Exception {
        List<DdsCertificate> listCer = new ArrayList<DdsCertificate>();
        Vector<TokenData> vecTokens = null;
        if (m_signImpl == null) {
            try {
                initPkcs11();
            } catch (Exception ex) {
                if ("Pkcs11".equals(ex.getMessage())) {
                    BaseUtil.printLog(LogType.ERROR, "Pkcs11Wrapper.dll bulunamadı ");
                    if (!m_isdirectSign) {
                        BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "Lütfen pkcs11Wrapper.dll dosyasını bilgisayarınıza yükleyiniz.");
                    }
                    throw new SignatureAppletException(SignatureAppletException.ERR_PKCS11WRAPPER_NOT_FOUND, "Pkcs11Wraper can't be found caused by :" + ex.getMessage());
                }
            }
        }
        // When the first load succeeded the tokens are read directly. Otherwise m_signImpl is
        // null, vecTokens is still null, and the retry branch runs.
        if (m_signImpl != null) {
            vecTokens = m_signImpl.findTokens(m_nMode);
        } else if (vecTokens == null || vecTokens.size() <= 0) {
            // The first load failed, so there is no instance to reset; loading is tried once more.
            if (m_signImpl != null) {
                m_signImpl.reset();
            }
            m_signImpl = null;
            initPkcs11();
            vecTokens = m_signImpl.findTokens(m_nMode);
        }
        for (int i = 0; vecTokens != null && i < vecTokens.size(); i++) {
            TokenData t = vecTokens.elementAt(i);
            int slotId = t.getSlotId();
            // Every key in a token's certificate table becomes a DdsCertificate id, so one token
            // can contribute several entries.
            Enumeration<String> eKeys = t.getCerts().keys();
            while (eKeys.hasMoreElements()) {
                String key = eKeys.nextElement();
                X509Certificate cert = t.getCert(key);
                DdsCertificate crt = new DdsCertificate();
                crt.setId(key);
                crt.setManufactureId(t.getToken().getTokenInfo().getManufacturerID());
                crt.setCert(cert);
                crt.setSlotId(slotId);
                // Matching uses exact string equality, so any difference in formatting between
                // certId and the certificate's value excludes that certificate.
                if (crt.getTcKimlik().equals(certId)) {
                    listCer.add(crt);
                }
            }
        }

        if (listCer.isEmpty()) {
            m_signImpl.finalize();
            m_signImpl.closeSession();
            if (m_isdirectSign) {
                throw new SignatureAppletException(SignatureAppletException.ERR_SMARTCARD_NOT_INSERTED, "SmartCard not inserted!");
            }
            BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "Elektronik İmzanız Bilgisayarınıza Takılı Değil.Lütfen Elektronik İmzanızı Bilgisayarınıza Takınız.");
        }
        return listCer;
    }
    /**
     * Shared by ContunueAction and FinalAction, which switch to waitCursor while working and
     * restore defaultCursor in their finally blocks.
     */
    Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Builds three panels side by side with null layouts and absolute bounds: certificate details
     * at x=10, the file list at x=290 and the PIN keypad at x=540, with a progress bar along the
     * bottom. The constructor hides the keypad once certificates are found, and ContunueAction
     * later moves it into the file panel's place. Each background image label is added last
     * because Swing paints later-added children underneath earlier ones.
     */
    private void initComponents() {

        jLabel14 = new javax.swing.JLabel();
        jDialog1 = new javax.swing.JDialog();
        JPinPanel = new javax.swing.JPanel();
        btnImza = new javax.swing.JButton();
        btn3 = new javax.swing.JButton();
        btn8 = new javax.swing.JButton();
        btn6 = new javax.swing.JButton();
        btn7 = new javax.swing.JButton();
        btn5 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jMix = new javax.swing.JButton();
        btn4 = new javax.swing.JButton();
        btnClean = new javax.swing.JButton();
        txtPassword = new javax.swing.JPasswordField();
        btn9 = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        btn2 = new javax.swing.JButton();
        btn0 = new javax.swing.JButton();
        btn1 = new javax.swing.JButton();
        jIconUser2 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        JPanelDosya = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        JBtnContunue = new javax.swing.JButton();
        jIconUser = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        JDosyaText = new javax.swing.JList();
        jLabel12 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        JInfoPanel = new javax.swing.JPanel();
        jbtnDetail = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        JComboBoxCert = new javax.swing.JComboBox();
        labBitisTarih = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        labIssuerName = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        labTcNo = new javax.swing.JLabel();
        labBaslangic = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jIconUser1 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        JlabProgress = new javax.swing.JLabel();
        JProgresSignature = new javax.swing.JProgressBar();
        jLabel13 = new javax.swing.JLabel();

        jLabel14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/contentbg.jpg"))); // NOI18N
        jLabel14.setText("jLabel12");

        setLayout(null);
        setPreferredSize(new java.awt.Dimension(570, 470));

        JPinPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        JPinPanel.setPreferredSize(new java.awt.Dimension(241, 442));
        JPinPanel.setLayout(null);

        btnImza.setFont(new java.awt.Font("Segoe UI", 1, 11)); // NOI18N
        btnImza.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/lock-and-key.png"))); // NOI18N
        btnImza.setText("İmzala");
        btnImza.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Stays disabled until ContunueAction has a hash ready to sign.
        btnImza.setEnabled(false);
        btnImza.setHideActionText(true);
        btnImza.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        btnImza.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnImza.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnImza.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JFinalSignAction(evt);
            }
        });
        JPinPanel.add(btnImza);
        btnImza.setBounds(150, 160, 65, 190);

        btn3.setText("3");
        // Each digit button is named "btn" plus its digit; getBtnByName, jMixActionPerformed and
        // SetPinEnabled find the buttons by these names, so renaming one breaks those lookups.
        btn3.setName("btn3");
        btn3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn3ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn3);
        btn3.setBounds(100, 240, 39, 34);

        btn8.setText("8");
        btn8.setName("btn8");
        btn8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn8ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn8);
        btn8.setBounds(60, 160, 39, 34);

        btn6.setText("6");
        btn6.setName("btn6");
        btn6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn6ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn6);
        btn6.setBounds(100, 200, 39, 34);

        btn7.setText("7");
        btn7.setName("btn7");
        btn7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn7ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn7);
        btn7.setBounds(20, 160, 39, 34);

        btn5.setText("5");
        btn5.setName("btn5");
        btn5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn5ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn5);
        btn5.setBounds(60, 200, 39, 34);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(153, 0, 51));
        jLabel10.setText("Şifreniz :");
        JPinPanel.add(jLabel10);
        jLabel10.setBounds(20, 130, 48, 14);

        jMix.setFont(new java.awt.Font("Segoe UI", 1, 11)); // NOI18N
        jMix.setText("Karıştır");
        jMix.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMixActionPerformed(evt);
            }
        });
        JPinPanel.add(jMix);
        jMix.setBounds(70, 280, 70, 36);

        btn4.setText("4");
        btn4.setName("btn4");
        btn4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn4ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn4);
        btn4.setBounds(20, 200, 39, 34);

        btnClean.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        btnClean.setText("Sil");
        btnClean.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCleanActionPerformed(evt);
            }
        });
        JPinPanel.add(btnClean);
        btnClean.setBounds(20, 320, 45, 31);

        // Pressing Enter in the PIN field runs the same FinalAction as the sign button.
        txtPassword.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPasswordKeyPressed(evt);
            }
        });
        JPinPanel.add(txtPassword);
        txtPassword.setBounds(70, 120, 133, 27);

        btn9.setText("9");
        btn9.setName("btn9");
        btn9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn9ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn9);
        btn9.setBounds(100, 160, 39, 34);

        btnCancel.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        btnCancel.setText("İptal Et");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        JPinPanel.add(btnCancel);
        btnCancel.setBounds(70, 320, 70, 30);

        btn2.setText("2");
        btn2.setName("btn2");
        btn2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn2ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn2);
        btn2.setBounds(60, 240, 39, 34);

        btn0.setText("0");
        btn0.setName("btn0");
        btn0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn0ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn0);
        btn0.setBounds(20, 280, 39, 34);

        btn1.setText("1");
        btn1.setName("btn1");
        btn1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn1ActionPerformed(evt);
            }
        });
        JPinPanel.add(btn1);
        btn1.setBounds(20, 240, 39, 37);

        jIconUser2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/Status-dialog-password-icon.png"))); // NOI18N
        JPinPanel.add(jIconUser2);
        jIconUser2.setBounds(50, 0, 130, 120);

        jLabel15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/contentbg.jpg"))); // NOI18N
        jLabel15.setText("jLabel12");
        JPinPanel.add(jLabel15);
        jLabel15.setBounds(0, -30, 240, 400);

        add(JPinPanel);
        JPinPanel.setBounds(540, 30, 229, 360);

        JPanelDosya.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        JPanelDosya.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        JPanelDosya.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Segoe UI", 3, 14)); // NOI18N
        jLabel1.setForeground(java.awt.SystemColor.controlHighlight);
        jLabel1.setText("İmzalanacak Dosyalar");
        JPanelDosya.add(jLabel1);
        jLabel1.setBounds(70, 0, 150, 20);
        JPanelDosya.add(jLabel9);
        jLabel9.setBounds(27, 6, 0, 0);

        JBtnContunue.setFont(new java.awt.Font("Segoe UI Symbol", 2, 11)); // NOI18N
        JBtnContunue.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/Actions-go-next-icon.png"))); // NOI18N
        JBtnContunue.setText("Devam Et");
        JBtnContunue.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        JBtnContunue.setInheritsPopupMenu(true);
        JBtnContunue.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                JBtnContunueActionPerformed(evt);
            }
        });
        JPanelDosya.add(JBtnContunue);
        JBtnContunue.setBounds(10, 320, 204, 27);

        jIconUser.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/folder-documents-icon.png"))); // NOI18N
        JPanelDosya.add(jIconUser);
        jIconUser.setBounds(50, 40, 144, 120);

        JDosyaText.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jScrollPane1.setViewportView(JDosyaText);

        JPanelDosya.add(jScrollPane1);
        jScrollPane1.setBounds(10, 170, 204, 140);

        jLabel12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/contentbg.jpg"))); // NOI18N
        jLabel12.setText("jLabel12");
        JPanelDosya.add(jLabel12);
        jLabel12.setBounds(0, 0, 240, 400);

        add(JPanelDosya);
        JPanelDosya.setBounds(290, 30, 231, 360);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 255, 255));
        jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/logo13.png"))); // NOI18N
        jLabel8.setText("Örnek Yazılım Ltd.");
        add(jLabel8);
        jLabel8.setBounds(10, 390, 510, 50);

        JInfoPanel.setBackground(new java.awt.Color(255, 255, 255));
        JInfoPanel.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        JInfoPanel.setLayout(null);

        jbtnDetail.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        jbtnDetail.setText("Sertifikayı Göster");
        jbtnDetail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnDetailActionPerformed(evt);
            }
        });
        JInfoPanel.add(jbtnDetail);
        jbtnDetail.setBounds(10, 330, 130, 23);

        jLabel2.setFont(new java.awt.Font("Segoe UI", 3, 14)); // NOI18N
        jLabel2.setForeground(java.awt.SystemColor.controlHighlight);
        jLabel2.setText("İmza Yapılacak Sertifika");
        JInfoPanel.add(jLabel2);
        jLabel2.setBounds(81, -10, 190, 30);

        jLabel7.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(156, 27, 15));
        jLabel7.setText("Sertifika Bitiş Tarihi");
        JInfoPanel.add(jLabel7);
        jLabel7.setBounds(10, 290, 101, 15);

        JComboBoxCert.setFont(new java.awt.Font("Segoe UI", 0, 11)); // NOI18N
        // Keeps the detail labels in step with the selected certificate.
        JComboBoxCert.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                SelectChange(evt);
            }
        });
        JInfoPanel.add(JComboBoxCert);
        JComboBoxCert.setBounds(10, 150, 171, 21);

        labBitisTarih.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        labBitisTarih.setText("jLabel4");
        JInfoPanel.add(labBitisTarih);
        labBitisTarih.setBounds(10, 310, 250, 15);

        jLabel3.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(156, 27, 15));
        jLabel3.setText("Sertiifka Sahibi");
        JInfoPanel.add(jLabel3);
        jLabel3.setBounds(10, 130, 250, 15);

        jLabel4.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(156, 27, 15));
        jLabel4.setText("Sertifika Sağlayıcı");
        JInfoPanel.add(jLabel4);
        jLabel4.setBounds(10, 170, 93, 15);

        labIssuerName.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        labIssuerName.setText("jLabel4");
        JInfoPanel.add(labIssuerName);
        labIssuerName.setBounds(10, 190, 270, 15);

        jLabel5.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(156, 27, 15));
        jLabel5.setText("TC Kimlik Numarası");
        JInfoPanel.add(jLabel5);
        jLabel5.setBounds(10, 210, 103, 15);

        labTcNo.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        labTcNo.setText("jLabel4");
        JInfoPanel.add(labTcNo);
        labTcNo.setBounds(10, 230, 240, 15);

        labBaslangic.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        labBaslangic.setText("jLabel4");
        JInfoPanel.add(labBaslangic);
        labBaslangic.setBounds(10, 270, 240, 15);

        jLabel6.setFont(new java.awt.Font("Segoe UI", 3, 11)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(156, 27, 15));
        jLabel6.setText("Sertifika Başlanğıç Tarihi");
        JInfoPanel.add(jLabel6);
        jLabel6.setBounds(10, 250, 130, 15);

        jIconUser1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/Devices-secure-card-icon.png"))); // NOI18N
        JInfoPanel.add(jIconUser1);
        jIconUser1.setBounds(10, 20, 170, 100);

        jLabel11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/personelInfo.jpg"))); // NOI18N
        jLabel11.setText("jLabel11");
        JInfoPanel.add(jLabel11);
        jLabel11.setBounds(0, 0, 280, 370);

        add(JInfoPanel);
        JInfoPanel.setBounds(10, 30, 270, 360);

        JlabProgress.setFont(new java.awt.Font("Segoe UI", 1, 11)); // NOI18N
        add(JlabProgress);
        // Zero-size bounds keep this label out of view in the null layout.
        JlabProgress.setBounds(0, 0, 0, 0);
        add(JProgresSignature);
        JProgresSignature.setBounds(10, 440, 557, 23);

        jLabel13.setForeground(new java.awt.Color(204, 204, 204));
        jLabel13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/imatge_entrada.jpg"))); // NOI18N
        jLabel13.setText("jLabel13");
        add(jLabel13);
        // Added last to this panel so the full-size background image is painted behind the three
        // panels and the progress bar.
        jLabel13.setBounds(0, -30, 800, 520);
    }

    /**
     * Each keypad handler resets startDate, which the idle timer compares against, then appends
     * its digit; getText() + 3 is string concatenation, so "12" becomes "123".
     */
    private void btn3ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 3);

    }

    private void btn8ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 8);
    }

    private void btn6ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 6);
    }

    private void btn7ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 7);
    }

    private void btn5ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 5);
    }

    private void btn4ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 4);
    }

    private void btn9ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 9);
    }

    private void btn2ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 2);
    }

    private void btn0ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 0);
    }

    private void btn1ActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText(txtPassword.getText() + 1);
    }

    /**
     * Builds the hash to sign for the selected certificate, then shows the PIN keypad in place of
     * the file panel. Non-SOAP data goes to the remote prepareSignature call, and its returned
     * hash and signature id are kept for FinalAction. "soap/xml" data is prepared locally through
     * XadesBes. On any exception the keypad stays hidden, a message is shown unless in direct
     * mode, and the error is logged.
     */
    public void ContunueAction() {
        try {
            this.setCursor(waitCursor);
            DdsCertificate cert = listCer.get(JComboBoxCert.getSelectedIndex());

            // Only the MIME type of element 0 decides the path; an empty data list throws
            // IndexOutOfBoundsException, which the catch below handles.
            if (!m_dataList.getDataObject().get(0).getMimeType().equals("soap/xml")) {
                SignPrepareRequest req = new SignPrepareRequest();
                // A non-numeric profile throws NumberFormatException, which is reported like any
                // other failure below.
                req.setSignatureProfilId(Integer.parseInt(m_signatureProfile));
                req.setDataFiles(m_dataList);
                req.setXmlnsList(m_envelopedList);
                req.setSignerCertificate(cert.getCert().getEncoded());

                if (!"".equals(m_signatureId)) {
                    req.setSignatureId(m_signatureId);
                }

                // Only the exact value "0" selects adding to an existing signature, and any other
                // value is sent as new; serial mode is set only for "1".
                if (m_isNewSignature.equals("0")) {
                    req.setSignatureRefId(m_signatureRefId);
                    req.setIsNewSignature(false);
                    if (m_isSerialSignature.equals("1")) {
                        req.setIsSerialSignataure(true);
                    }
                } else {
                    req.setIsNewSignature(true);
                }
                EdocServicesSoap ellerel = new EdocServices().getEdocServicesSoap();

                SignPrepareResponse prepResp = ellerel.prepareSignature(req);

                // A non-null error string from the service becomes an exception, so the catch
                // below reports it and the keypad stays hidden.
                if (prepResp.getError() != null) {
                    throw new Exception(prepResp.getError());
                }
                m_appletToSign = prepResp.getHashToSigned();
                m_signatureEdocId = prepResp.getSignatureId();
            } else {
                SignatureReqResponse reqParameter = new SignatureReqResponse();
                reqParameter.setNewSignature(true);
                reqParameter.setSignatureId(m_signatureId);
                List<DataObject> dObjectList = new ArrayList<DataObject>();
                DataObject dObject = new DataObject();
                // In this branch the first data object's digest holds the SOAP XML itself; it is
                // copied into the request and also parsed below.
                dObject.setDigest(m_dataList.getDataObject().get(0).getDigest());

                dObject.setFileName("SoapMesaj.xml");
                dObject.setMimeType("text/xml");
                dObjectList.add(dObject);
                reqParameter.setDataObjectList(dObjectList);
                List<EnvelopedXmlns> envXmlList = new ArrayList<EnvelopedXmlns>();
                Document xdoc = XmlUtil.parseXml(m_dataList.getDataObject().get(0).getDigest());
                if(xdoc == null)
                throw new Exception("ToSignedXml can't parsed to document object");
                // Each root-element attribute whose name contains "xmlns" is copied as a namespace
                // declaration, with the prefix built as "xmlns:" plus the attribute's local name
                // and the attribute value as its URI.
                for (int i = 0; i < xdoc.getDocumentElement().getAttributes().getLength(); i++) {
                    EnvelopedXmlns envXmlns = new EnvelopedXmlns();
                    Node attr = xdoc.getDocumentElement().getAttributes().item(i);
                    if (attr.getNodeName().contains("xmlns")) {
                        envXmlns.setPrefix("xmlns:"+attr.getLocalName());
                        envXmlns.setUri(attr.getNodeValue());
                        envXmlList.add(envXmlns);
                    }
                }
                reqParameter.setXmlnsList(envXmlList);

                xadesBes = new XadesBes(reqParameter, cert.getCert().getEncoded());
                xadesBes.prepareSoapSignature();
                m_appletToSign = xadesBes.calculateSoapHash();
                _isSoapSign= true;

            }

            // The keypad takes the file panel's exact bounds so it appears in the same place, and
            // the file panel is then hidden.
            JPinPanel.setBounds(JPanelDosya.getBounds());
            JPinPanel.setVisible(true);
            JPanelDosya.setVisible(false);
            txtPassword.setEnabled(true);
            btnImza.setEnabled(true);
            txtPassword.requestFocus();

        } catch (Exception ex) {
            if (!m_isdirectSign) {
                BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Başarısız");
            }
            BaseUtil.printLog(LogType.ERROR, "Signing procces is't started :" + ex.getMessage());
            Logger.getLogger(JPanelSignature.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            this.setCursor(defaultCursor);
        }
    }
    /**
     * Time of the last keypad or button activity; handlers write it on the Swing thread and the
     * idle check reads it on the timer's thread.
     */
    Date startDate;

    /**
     * Outside direct mode, starts an idle check that runs at once and then every 10 000 ms. The
     * first check that finds more than 40 000 ms since startDate warns the user, sets isTimeout,
     * cancels itself and the timer, and disposes refDialog. Because checks are 10 s apart, the
     * dialog closes after 40 to 50 s without activity. The check is scheduled before
     * ContunueAction, so it runs even if preparing fails.
     */
    private void JBtnContunueActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        if (!m_isdirectSign) {
            // closes the dialog after 40 seconds without keypad activity
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (((new Date().getTime() - startDate.getTime()) > 40000)) {
                        BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "Pin Şifrenizi Girmediniz . İmzalama Arayüzü Kapatılacaktır.");
                        isTimeout = true;
                        startDate = new Date();
                        this.cancel();
                        timer.cancel();
                        if (refDialog != null) {
                            refDialog.dispose();
                        }
                    }
                }
            };
            timer.schedule(timerTask, 0, 10000);
        }
        ContunueAction();
    }
    /**
     * A daemon timer (constructor argument true), so it does not keep the JVM alive; once the idle
     * check or FinalAction cancels it, it cannot schedule further tasks.
     */
    Timer timer = new Timer(true);

    /**
     * Searches only JPinPanel's direct children by component name and returns null when nothing
     * matches. Unnamed components are skipped, and a match is cast to JButton.
     */
    private JButton getBtnByName(String name) {

        Component[] components = JPinPanel.getComponents();
        for (int i = 0; i < components.length; i++) {
            if (components[i].getName() == null) {
                continue;
            }
            if (components[i].getName().equals(name)) {
                return (JButton) components[i];
            }
        }

        return null;
    }

    /**
     * An empty passwordP means the PIN is read from txtPassword and checked: an empty PIN fails
     * with "Password". A non-empty passwordP is used as given, without these checks. The hash is
     * signed on the card, then completed either by the service, with the stored id, namespaces and
     * timestamp options, or locally by xadesBes, and the Base64 result goes to the caller.
     * Failures are mapped by exception message: in direct mode every case except "Password" is
     * rethrown as SignatureAppletException, and otherwise a warning is shown.
     */
    public void FinalAction(String passwordP) throws SignatureAppletException {
        try {
            btnImza.setCursor(waitCursor);
            // Signs with a fresh GetInstance for the same mode, using the certificate chosen by
            // the current combo selection.
            IaikPkcs11Sign signObj = IaikPkcs11Sign.GetInstance(m_nMode);
            DdsCertificate cer = listCer.get(JComboBoxCert.getSelectedIndex());
            String password = passwordP;
            if(passwordP.equals(""))
            {
                password = txtPassword.getText();
                if(password==null ||password.isEmpty())
                    throw new Exception("Password");
                // A PIN shorter than four characters is refused here and never reaches the card.
                if(password.length()<4)
                    throw new Exception("CKR_PIN_LEN_RANGE");
            }
            byte[] signedValue = signObj.Sign(m_appletToSign, password, cer, false);
            SignCompleteRequest compReq;
            SignCompleteResponse compResp = null;
            if (!_isSoapSign) {
                compReq = new SignCompleteRequest();
                compReq.setSignatuereId(m_signatureEdocId);
                compReq.setSignatureValue(signedValue);
                compReq.setXmlnsList(m_envelopedList);
                compReq.setIsUseKamusmTimeStamp(m_isUseKamusmTimeStamp);
                // A customer id of 0 means no credentials were supplied, so only the timestamp
                // flag is sent.
                if (m_kamusmCustomerId != 0) {

                    compReq.setKamusSmPassword(m_kamusmPassword);
                    compReq.setKamusmCustomerId(m_kamusmCustomerId);
                }
                
                EdocServicesSoap ellerel = new EdocServices().getEdocServicesSoap();

                compResp = ellerel.completeSignature(compReq);
            } else {
                xadesBes.createSoap(signedValue);
                // The signed SOAP document is serialized and converted to bytes so that both paths
                // hand over the same SignCompleteResponse shape.
                String signedStr = XmlUtil.docToSerialize(xadesBes.soapDoc);
                compResp = new SignCompleteResponse();
                compResp.setSignedData(BaseUtil.stringToByte(signedStr));
            }
           
            // A service error string becomes an exception that the message mapping below handles.
            if (compResp.getError() != null) {
                throw new Exception(compResp.getError());
            }
            // Success stops the idle timer so the dialog is not disposed afterwards; the timer
            // cannot be restarted once cancelled.
            timer.cancel();
            // Compares the exact class name, so only an instance of SignatureApplet itself takes
            // the first cast and every other caller is cast to SignatureEdocLib.
            if (m_caller.getClass().getName().equals("tr.mitalin.signatureapplet.SignatureApplet")) {
                ((SignatureApplet) m_caller).fireJavaScript(Base64Util.encode(compResp.getSignedData()), cer.getTcKimlik(), m_caller);
            } else {
                ((SignatureEdocLib) m_caller).fireJavaScript(Base64Util.encode(compResp.getSignedData()), cer.getTcKimlik(), m_caller);
            }

        } catch (Exception ex) {
            // The PIN field is cleared on every failure, so a retry starts empty.
            txtPassword.setText("");
            // Each branch compares the whole exception message, so a code matches only when the
            // signing layer throws with exactly that text.
            if ("Password".equals(ex.getMessage())) {
                BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "LGiriniz.");
            } else if ("CKR_PIN_LOCKED".equals(ex.getMessage())) {
                if (m_isdirectSign) {
                    throw new SignatureAppletException(SignatureAppletException.ERR_SMARTCARD_PIN_LOCKED, "SmartCard pin locked!");
                }
                BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "Pin Kilitlendi");
            } else if ("CKR_PIN_INCORRECT".equals(ex.getMessage())) {
                if (m_isdirectSign) {
                    throw new SignatureAppletException(SignatureAppletException.ERR_SMARTCARD_PIN_INCORRECT, "SmartCard pin Incorrect!");
                }
                BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "YanlPin NumarasGirdiniz");
            } else if ("CKR_PIN_LEN_RANGE".equals(ex.getMessage())) {
                if (m_isdirectSign) {
                    throw new SignatureAppletException(SignatureAppletException.ERR_SMARTCARD_PIN_LENGT, "SmartCard pin len range!");
                }
                BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "YanlPin NumarasGirdiniz");


            } else {
                if (m_isdirectSign) {
                    throw new SignatureAppletException(SignatureAppletException.ERR_SIGNATURE_FINAL_PROCCESS_FAILED, "Signature Final Proccess Failed");

                }
                BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Tamamlanamadi");
            }
            // Reached only when nothing above was rethrown, so direct-mode failures other than
            // "Password" are not logged here.
            BaseUtil.printLog(LogType.ERROR, "Signature procces is'nt completed " + ex.getMessage());

            Logger.getLogger(JPanelSignature.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            btnImza.setCursor(defaultCursor);
        }
    }

    /**
     * FinalAction throws only in direct mode; the exception is then stored on the caller's
     * resultException field instead of being shown.
     */
    private void JFinalSignAction(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        try {
            FinalAction("");
        } catch (SignatureAppletException ex) {
            ((SignatureApplet) m_caller).resultException = ex;
        }

    }

    /**
     * Clears the PIN and counts as activity for the idle timer.
     */
    private void btnCleanActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        txtPassword.setText("");
    }

    /**
     * Swaps back to the file panel; the PIN field keeps its text and the idle timer keeps running.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {

        BaseUtil.showMessage(TrayIcon.MessageType.WARNING, "İmzalama İşlemi İptal Edildi");
        Rectangle dosyaRec = JPanelDosya.getBounds();
        JPanelDosya.setVisible(true);
        JPanelDosya.setBounds(dosyaRec);
        JPinPanel.setVisible(false);
    }

    /**
     * Looks up btn0 to btn9 by name, so a missing or renamed digit button makes getBtnByName
     * return null and this call throws NullPointerException.
     */
    private void SetPinEnabled(Boolean st) {
        for (int i = 0; i < 10; i++) {
            getBtnByName("btn" + i).setEnabled(st);
        }
        jMix.setEnabled(st);
        btnCancel.setEnabled(st);
        btnClean.setEnabled(st);
        btnImza.setEnabled(st);

    }

    /**
     * Makes ten random swaps of bounds between two digit buttons, each drawn from 0 to 9 to match
     * the names btn0 to btn9. The layout changes while each button keeps its own digit and
     * handler, so the entered PIN is unaffected. When both draws pick the same digit, that swap
     * does nothing.
     */
    private void jMixActionPerformed(java.awt.event.ActionEvent evt) {
        startDate = new Date();
        for (int i = 0; i < 10; i++) {
            Random rdm = new Random();
            int rs = rdm.nextInt(10);
            Random rdm1 = new Random();
            int rs1 = rdm1.nextInt(10);
            Rectangle rc = getBtnByName("btn" + rs).getBounds();
            getBtnByName("btn" + rs).setBounds(getBtnByName("btn" + rs1).getBounds());
            getBtnByName("btn" + rs1).setBounds(rc);
        }

    }

    /**
     * An item listener receives both a deselect and a select event per change, so this runs twice,
     * each time reading the current selection. Unlike the constructor, it also fills the end-date
     * label.
     */
    private void SelectChange(java.awt.event.ItemEvent evt) {
        X509Certificate cert = listCer.get(JComboBoxCert.getSelectedIndex()).getCert();
        labBaslangic.setText(cert.getNotBefore().toLocaleString());
        labBitisTarih.setText(cert.getNotAfter().toLocaleString());
        labTcNo.setText(BaseUtil.getSerialnumber(cert.getSubjectDN().getName()));
        labIssuerName.setText(BaseUtil.getCN(cert.getIssuerDN().getName()));
    }

    /**
     * Unlike the sign button, this handler only logs an exception from direct mode instead of
     * storing it on the caller, and it does not refresh startDate.
     */
    private void txtPasswordKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            try {
                FinalAction("");
            } catch (SignatureAppletException ex) {
                Logger.getLogger(JPanelSignature.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Writes the selected certificate's DER encoding to a uniquely named .cer file in the system
     * temp directory and opens it through the Windows command shell, so the operating system's
     * file association displays it. Any failure, including a system without cmd.exe, shows an
     * error message and is logged.
     */
    private void jbtnDetailActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            Runtime r = Runtime.getRuntime();
            DdsCertificate cert = listCer.get(JComboBoxCert.getSelectedIndex());

            String tempPath = System.getProperty("java.io.tmpdir");
            String cerPath = new File(tempPath, BaseUtil.getGuid() + ".cer").getPath();
            BaseUtil.writeBytesToFile(new File(cerPath), cert.getCert().getEncoded());
            r.exec(new String[] {"cmd.exe", "/C", cerPath});
        } catch (Exception ex) {
            BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Sertifika Görüntülenemiyor!");
            BaseUtil.printLog(LogType.ERROR, "Microsoft Certificate Viewer not working coused by:" + ex.getMessage());
        }
    }
    /**
     * Components assigned in initComponents; btn0 to btn9 are also reached by name through
     * getBtnByName.
     */
    private javax.swing.JButton JBtnContunue;
    private javax.swing.JComboBox JComboBoxCert;
    private javax.swing.JList JDosyaText;
    private javax.swing.JPanel JInfoPanel;
    private javax.swing.JLabel JlabProgress;
    private javax.swing.JPanel JPanelDosya;
    private javax.swing.JPanel JPinPanel;
    private javax.swing.JProgressBar JProgresSignature;
    private javax.swing.JButton btn0;
    private javax.swing.JButton btn1;
    private javax.swing.JButton btn2;
    private javax.swing.JButton btn3;
    private javax.swing.JButton btn4;
    private javax.swing.JButton btn5;
    private javax.swing.JButton btn6;
    private javax.swing.JButton btn7;
    private javax.swing.JButton btn8;
    private javax.swing.JButton btn9;
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnClean;
    private javax.swing.JButton btnImza;
    private javax.swing.JDialog jDialog1;
    private javax.swing.JLabel jIconUser;
    private javax.swing.JLabel jIconUser1;
    private javax.swing.JLabel jIconUser2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JButton jMix;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbtnDetail;
    private javax.swing.JLabel labBaslangic;
    private javax.swing.JLabel labBitisTarih;
    private javax.swing.JLabel labIssuerName;
    private javax.swing.JLabel labTcNo;
    /**
     * FinalAction reads the PIN from this field when it is called with an empty argument, and
     * clears the field after any failure.
     */
    private javax.swing.JPasswordField txtPassword;
}
