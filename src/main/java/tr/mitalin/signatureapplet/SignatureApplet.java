/*
 * Runs a signing panel as a browser applet. init reads the signing data either from
 * setDataSequence or, when none was set, from the page's applet parameters. It then builds a
 * JPanelSignature for the certificate id and shows it in one of three ways: a modal dialog,
 * embedded in the applet, or with no UI for direct signing. fireJavaScript receives the signed
 * XML, closes the dialog and, for page-hosted runs, passes the result to the page's finalSign
 * function. Callers must use the setters before init, because init reads their fields. init
 * records failures in resultException instead of throwing them.
 */
package tr.mitalin.signatureapplet;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TrayIcon;
import java.net.MalformedURLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import netscape.javascript.JSObject;

import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.exception.SignatureAppletException;
import tr.mitalin.signatureapplet.panel.JPanelSignature;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class SignatureApplet extends JApplet {

	/**
	 * Set only by init's catch blocks. It stays null after a successful init, so a caller can
	 * inspect it once init returns.
	 */
	public SignatureAppletException resultException = null;

	
  
    public SignatureApplet() {
    	
    }
    
    /**
     * Null means no host code called setDataSequence. init takes that as a sign that the applet is
     * running in a web page and reads applet parameters.
     */
    private String m_dataSequence = null;
    public void setDataSequence(String data) {
        m_dataSequence = data;
    }
    
    /**
     * Empty until fireJavaScript stores the signed result, so read it only after signing has
     * finished.
     */
    private String m_signedXml = "";
    public String getSignedXml() {
        return m_signedXml;
    }

    /**
     * "1" shows the signing panel in its own modal dialog, and any other value embeds it in the
     * applet. Only the IsPopUp parameter overrides it, in page-hosted runs.
     */
    private String m_isPopUp="1";
    /**
     * When true, init skips all dialogs and error messages and signs with ContunueAction followed
     * by FinalAction(m_password).
     */
    private boolean m_directSign = false;
    /**
     * Parsed from IsLogin with Integer.parseInt. A non-numeric value throws NumberFormatException,
     * which init's general catch stores with code 0.
     */
    public int isLogin=0;
    
    

    public void setDirectSign(boolean bParam) {
        m_directSign = bParam;
    }
    
    /**
     * Set to true only when init found no data from setDataSequence. It decides whether
     * fireJavaScript calls into the page.
     */
    private boolean m_isWebSite = false;

    /**
     * Read only on the direct-sign path, where it is handed to FinalAction.
     */
    private String m_password;
    public void setPassword(String password) {
        m_password = password;
    }
    
    
   
  /**
   * Mesaj bilgileri
   */
    public boolean _isMesjInfo=true;

   /**
    * Created only in pop-up mode and null in embedded or direct mode, which is why each use checks
    * it for null first.
    */
   JDialog signDialog;
   
   /**
    * Can only be set through setCertificateId, and must be set before init. Null or empty makes
    * init store a CERTIFICATEID_IS_NOT_NULL error and stop.
    */
   private String _certificateId=null;

   
   public String getCertificateId() {
       return _certificateId;
   }

   public void setCertificateId(String _certificateId) {
       this._certificateId = _certificateId;
   }
   /**
    * Hiding the dialog lets the modal setVisible call in init return. For page-hosted runs, obj
    * must be this applet, because it is cast to SignatureApplet to get the browser window. The
    * page function finalSign then receives two arguments in order: signedXml, then tcKimlikNo.
    */
   public  void fireJavaScript(String signedXml,String tcKimlikNo ,Object obj)throws MalformedURLException  {
      m_signedXml = signedXml;
      if (signDialog != null){
          signDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
          signDialog.setVisible(false);
      }

      
      if (m_isWebSite){
          JSObject window = JSObject.getWindow((SignatureApplet) obj);
          // Disposes the dialog before the page callback, so it is already gone when the page's
          // JavaScript runs.
          CloseWindow();
          Object[] params = {signedXml, tcKimlikNo};
          window.call("finalSign", params);
      }



  }

    /**
     * Does nothing in embedded or direct mode, where signDialog is null. Both error paths of init
     * and the page branch of fireJavaScript call it.
     */
    public void CloseWindow(){

        if (signDialog != null){
            signDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            signDialog.setVisible(false);
            signDialog.dispose();
        }
  }

    /**
     * Replaces the content pane layout so that jPanelHead sits above the signing panel with an
     * 11-pixel gap, and both stretch horizontally. jPanelBilgi is left out of the new layout.
     * initComponents must have run first, because jPanelHead is used here.
     */
    public void initPanel(JPanelSignature pnlSign) {

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());

        getContentPane().setLayout(layout);

        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(pnlSign, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jPanelHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(jPanelHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(11, 11, 11)
                                .addComponent(pnlSign, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(39, Short.MAX_VALUE))
        );
    }



    /**
     * Steps run in a fixed order: look-and-feel, then components, then parameters, then the
     * certificate check, then the panel. If Nimbus is not installed, the default look stays;
     * look-and-feel errors are only logged and startup continues.
     */
    @Override
    public void init() {
            //get the LaF for Nimbus from the availabe LaFs
            try {
                for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                    if ("Nimbus".equals(info.getName())){
                       UIManager.setLookAndFeel(info.getClassName());
                       break;
                    }
                }

                // Puts button captions into the UIManager defaults, so option-pane dialogs shown
                // later use these texts.
                UIManager.put("OptionPane.cancelButtonText", "İptal");
                UIManager.put("OptionPane.noButtonText", "Hayır");
                UIManager.put("OptionPane.okButtonText", "Tamam");
                UIManager.put("OptionPane.yesButtonText", "Evet");

            } catch (ClassNotFoundException ex) {
                Logger.getLogger(SignatureApplet.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                Logger.getLogger(SignatureApplet.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(SignatureApplet.class.getName()).log(Level.SEVERE, null, ex);
            } catch (UnsupportedLookAndFeelException ex) {
                Logger.getLogger(SignatureApplet.class.getName()).log(Level.SEVERE, null, ex);
            }
        try {
            // invokeAndWait blocks until initComponents has finished on the event thread, so
            // jPanelHead and jPanelBilgi exist before any later step uses them.
            EventQueue.invokeAndWait(new Runnable() {
                public void run() {
                    initComponents();

                }
            });
            BaseUtil.printLog(LogType.INFO, "Applet Version : V1.4.22");
            BaseUtil.printLog(LogType.INFO, "Revision  Date : 28.11.2022");
            // Each parameter below is read only if present, and the field defaults apply
            // otherwise. dataSequence is the only required one.
            if (m_dataSequence == null) {
                m_isWebSite = true;

                if (getParameter("IsPopUp") != null) {
                    m_isPopUp = getParameter("IsPopUp");
                }
                if (getParameter("IsLogin") != null) {
                    isLogin = Integer.parseInt(getParameter("IsLogin"));
                }

                if (getParameter("dataSequence") != null) {
                    m_dataSequence = getParameter("dataSequence");
                } else {
                    // Ends init through the general catch, which stores code 0, shows an error
                    // message and closes any dialog.
                    throw new Exception("dataToSigned is not null");
                }
                if (getParameter("mesaj") != null) {
                    if ("0".equals(getParameter("mesaj").trim())) {
                        _isMesjInfo = false;
                        BaseUtil.printLog(LogType.INFO,"Mesaj Values is False ");
                    }
                }

            }

            // Example: a page that never calls setCertificateId leaves the id null, so every
            // page-hosted init stops here.
            if (_certificateId == null || _certificateId.equals("")) {
                throw new SignatureAppletException(SignatureAppletException.CERTIFICATEID_IS_NOT_NULL, "CertificateId is not null!");
            }

            JPanelSignature pnlSign = new JPanelSignature(m_directSign, _certificateId);
            BaseUtil.printLog(LogType.INFO,"dataSequence :" + m_dataSequence);
            pnlSign.prepareSignature(m_dataSequence, SignatureApplet.this);
            if (!m_directSign) {

                // The pop-up panel gets a reference to the dialog through refDialog before the
                // dialog is shown.
                if (m_isPopUp.equals("1")) {
                    signDialog = new JDialog();
                    pnlSign.refDialog = signDialog;
                    signDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                    signDialog.add(pnlSign);
                    signDialog.setSize(550, 490);
                    signDialog.setLocationRelativeTo(null);
                    signDialog.setTitle("E-İmza");


                    // Blocks here because the dialog is application-modal. The call returns only
                    // once the dialog is hidden or closed.
                    signDialog.setVisible(true);
                    // Runs only after the modal dialog has closed; outside a page fireJavaScript
                    // only hides it.
                    signDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                    signDialog.dispose();
                } else {
                    // Embedded mode hides the generated panels and swaps in the layout that holds
                    // the signing panel, on the event dispatch thread, as the applet is showing.
                    EventQueue.invokeAndWait(new Runnable() {
                        public void run() {
                            jPanelBilgi.setVisible(false);
                            jPanelHead.setVisible(false);

                            initPanel(pnlSign);
                        }
                    });
                }

            } else {
                // ContunueAction runs before FinalAction. No dialog exists on this path, and no
                // error message is shown if it fails.
                pnlSign.ContunueAction();
                pnlSign.FinalAction(m_password);
            }

        }  catch (SignatureAppletException ex) {
            // Known signing errors are stored as they are, with no message shown. Any other
            // exception is wrapped with code 0 below.
            resultException = ex;
            CloseWindow();
       
        }catch (Exception ex) {
            resultException =new SignatureAppletException(0, ex.getMessage());
            // Direct signing has no visible UI, so its failures only reach resultException.
            if (!m_directSign) {
                BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Applet Başlatılamadı");
                BaseUtil.printLog(LogType.ERROR, ex.getMessage());
            }
            CloseWindow();
        }
    }
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {//GEN-BEGIN:initComponents
      
      jPanelHead = new javax.swing.JPanel();
      jPanelBilgi = new javax.swing.JPanel();
      jLabel8 = new javax.swing.JLabel();

      jPanelHead.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

      javax.swing.GroupLayout jPanelHeadLayout = new javax.swing.GroupLayout(jPanelHead);
      jPanelHead.setLayout(jPanelHeadLayout);
      jPanelHeadLayout.setHorizontalGroup(
         jPanelHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGap(0, 662, Short.MAX_VALUE)
      );
      jPanelHeadLayout.setVerticalGroup(
         jPanelHeadLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGap(0, 26, Short.MAX_VALUE)
      );

      jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11));
      jLabel8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/tr/mitalin/signatureapplet/img/logo13.png")));
      jLabel8.setText("EBG Bilişim Teknolojileri ve Hizmetleri A.Ş  ");

      javax.swing.GroupLayout jPanelBilgiLayout = new javax.swing.GroupLayout(jPanelBilgi);
      jPanelBilgi.setLayout(jPanelBilgiLayout);
      jPanelBilgiLayout.setHorizontalGroup(
         jPanelBilgiLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanelBilgiLayout.createSequentialGroup()
            .addComponent(jLabel8, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
      );
      jPanelBilgiLayout.setVerticalGroup(
         jPanelBilgiLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(jPanelBilgiLayout.createSequentialGroup()
            .addGap(195, 195, 195)
            .addComponent(jLabel8)
            .addContainerGap(294, Short.MAX_VALUE))
      );

      // The applet first shows jPanelHead above jPanelBilgi. initPanel later replaces this layout
      // in embedded mode.
      javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
      getContentPane().setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addComponent(jPanelHead, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
         .addComponent(jPanelBilgi, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addComponent(jPanelHead, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanelBilgi, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addContainerGap(20, Short.MAX_VALUE))
      );
   }//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanelBilgi;
    private javax.swing.JPanel jPanelHead;
    // End of variables declaration//GEN-END:variables

}
