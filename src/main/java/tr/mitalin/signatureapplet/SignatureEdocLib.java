/*
 * Runs the same signing panel outside a browser, as a plain library. Sign first makes sure a
 * PKCS#11 wrapper DLL exists in the Windows system folder, writing it from a classpath resource if
 * it is absent. It then shows the panel in a modal dialog or signs directly without UI.
 * fireJavaScript only stores the signed XML and hides the dialog. Callers set the data,
 * direct-sign flag and password before Sign, and read getSignedXml afterwards.
 */
package tr.mitalin.signatureapplet;

import java.awt.Dialog;
import java.awt.TrayIcon;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JDialog;

import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.panel.JPanelSignature;
import tr.mitalin.signatureapplet.util.BaseUtil;

public class SignatureEdocLib {

    private String m_dataSequence="";
    public void  setDataSequence(String data) {
        m_dataSequence = data;
    }
   
    private String m_signedXml="";
    public String  getSignedXml() {
        return m_signedXml;
    }

    private String m_isPopUp="1";
    private boolean m_directSign=false;

    public void setDirectSign(boolean bParam) {
        m_directSign = bParam;
    }
    private boolean m_isWebSite=false;
 

    private String m_password;
    public void setPassword(String password){
        m_password = password;
    }


     /**
      * Created only on the dialog path of Sign, so fireJavaScript checks it for null.
      */
     JDialog  signDialog;

     /**
      * Reads the whole bundled DLL resource into memory, then writes the bytes to the target file.
      */
     private void writePkcsFile(File pkcsWrapFile) throws IOException {
        InputStream pkcsIn = getClass().getResourceAsStream("/tr/mitalin/wrapper/pkcs11wrapper.dll");
 
        byte[] wrapperFile = BaseUtil.getByteArrayFromInputStream(pkcsIn);
       
        BaseUtil.writeBytesToFile(pkcsWrapFile, wrapperFile);
    }

    /**
     * Returns true when the DLL already existed or was written. On any failure it logs, shows a
     * message naming the target folder and returns false. Example: on 64-bit Windows
     * c:\windows\SysWOW64\ exists, so the target becomes c:\windows\SysWOW64\pkcs11wrapper.dll.
     */
    private Boolean checkPkcs11Wrapper() throws IOException
    {
        Boolean isX86 = true;

        String filePath = "c:\\windows\\system32\\";

        String filePath64 = "c:\\windows\\SysWOW64\\";

        // The presence of SysWOW64 is the only test used to tell 64-bit Windows from 32-bit.
        if (new File(filePath64).exists())
            isX86=false;
        
        try
        {
            if (isX86)
            {
                File pkcsWrapFile = new File(filePath + "pkcs11wrapper.dll");
                if (!pkcsWrapFile.exists())
                {
                    writePkcsFile(pkcsWrapFile);
                }
            }
            else
            {
                File pkcsWrapFile = new File(filePath64 + "pkcs11wrapper.dll");
                if (!pkcsWrapFile.exists())
                {
                    writePkcsFile(pkcsWrapFile);
                }
            }
            return true;

        }catch (Exception ex) {
            BaseUtil.printLog(LogType.ERROR,"Occuring un expected error When saving pkcs11Wrapper to system :" + ex.getMessage());
            if (isX86)
                BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Pkcs11Wrapper Dosyası 'C:\\Windows\\System32' klasörünün  Altına kopyalanamadı." +
                        "Lütfen ilk önce masaüstüne kopyalayın sonra 'C:\\Windows\\System32' klasörünün altına atıp tekrar deneyin ");
            else
                BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "Pkcs11Wrapper Dosyası 'C:\\Windows\\SysWOW64' klasörünün Altına kopyalanamadı." +
                        "Lütfen ilk önce masaüstüne kopyalayın sonra 'C:\\Windows\\SysWOW64' klasörünün altına atıp tekrar deneyin ");
        }

        return false;
    }


    /**
     * tcKimlikNo and obj are ignored here, because this class has no page to call back.
     */
    public void  fireJavaScript(String signedXml,String tcKimlikNo ,Object obj) {
     m_signedXml = signedXml;
     if (signDialog != null) {
         signDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
         signDialog.setVisible(false);
     }
  }

  /**
   * Nothing is signed when checkPkcs11Wrapper returns false; the user has already been told why.
   */
  public void Sign() {
        try {
            if (checkPkcs11Wrapper()) {
                // Passes an empty certificate id, whereas the applet requires a non-empty one.
                JPanelSignature pnlSign = new JPanelSignature(m_directSign,"");
                pnlSign.prepareSignature(m_dataSequence, SignatureEdocLib.this);
                if (!m_directSign)
                {
                    signDialog = new JDialog();
                    pnlSign.refDialog = signDialog;
                    signDialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
                    signDialog.add(pnlSign);
                    signDialog.setSize(550, 490);
                    signDialog.setLocationRelativeTo(null);
                    signDialog.setTitle("E-İmza");
                    // Blocks until fireJavaScript hides the application-modal dialog or the user
                    // closes it.
                    signDialog.setVisible(true);
                    signDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                    // fireJavaScript only hides the dialog, which lets setVisible return.
                    signDialog.dispose();
                }
                else
                {
                    // Direct signing runs without UI: ContunueAction, then FinalAction with the
                    // stored password.
                    pnlSign.ContunueAction();
                    pnlSign.FinalAction(m_password);

                }
            }

        }catch (Exception ex) {
            // Wrapper errors are handled inside checkPkcs11Wrapper, so this catch sees failures
            // from the panel or the dialog.
            BaseUtil.showMessage(TrayIcon.MessageType.ERROR, "İmza Applet Başlatılamadı!");
            BaseUtil.printLog(LogType.ERROR,ex.getMessage());
        }
  }

}
