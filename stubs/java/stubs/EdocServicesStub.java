/*
 * Stand-in for the signing service EdocServices (SOAP, http://edoc.dalreto.com.tr/EdocServices.asmx):
 * PrepareSignature builds the XAdES-BES with the project's own XadesBes and answers the hash to
 * sign under a new id; CompleteSignature puts the signature value in and answers the signed XML.
 */
package stubs;

import ElleRel.EdocServicesSoap;
import ElleRel.SignCompleteRequest;
import ElleRel.SignCompleteResponse;
import ElleRel.SignPrepareRequest;
import ElleRel.SignPrepareResponse;
import ElleRel.SignedStatus;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.jws.WebService;

import tr.mitalin.signatureapplet.model.SignatureReqResponse;
import tr.mitalin.signatureapplet.util.XmlUtil;
import tr.mitalin.signatureapplet.xades.XadesBes;

@WebService(serviceName = "EdocServices", portName = "EdocServicesSoap",
        endpointInterface = "ElleRel.EdocServicesSoap", targetNamespace = "http://tempuri.org/")
public class EdocServicesStub implements EdocServicesSoap {

    private final Map<Long, XadesBes> prepared = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    @Override
    public SignPrepareResponse prepareSignature(SignPrepareRequest req) {
        SignPrepareResponse resp = new SignPrepareResponse();
        try {
            if (req.getSignerCertificate() == null) {
                throw new Exception("SignerCertificate is missing");
            }
            SignatureReqResponse r = new SignatureReqResponse();
            r.setDataObjectList(req.getDataFiles().getDataObject());
            r.setXmlnsList(req.getXmlnsList() == null ? new ArrayList<>() : req.getXmlnsList().getEnvelopedXmlns());
            r.setNewSignature(req.isIsNewSignature());
            r.setSerialSignature(req.isIsSerialSignataure());
            r.setSignatureId(req.getSignatureId() == null ? "" : req.getSignatureId());
            r.setSignatureRefId(req.getSignatureRefId());
            XadesBes x = new XadesBes(r, req.getSignerCertificate());
            x.prepareBesSignature();
            resp.setHashToSigned(x.calculateHashToSigned());
            long id = ids.incrementAndGet();
            prepared.put(id, x);
            resp.setSignatureId(id);
        } catch (Exception e) {
            resp.setError("PrepareSignature failed: " + e);
        }
        return resp;
    }

    @Override
    public SignCompleteResponse completeSignature(SignCompleteRequest req) {
        System.out.println("CompleteSignature IsUseKamusmTimeStamp=" + req.isIsUseKamusmTimeStamp()
                + " KamusmCustomerId=" + req.getKamusmCustomerId() + " KamusSmPassword=" + req.getKamusSmPassword()
                + " XmlnsList=" + (req.getXmlnsList() == null ? 0 : req.getXmlnsList().getEnvelopedXmlns().size()));
        SignCompleteResponse resp = new SignCompleteResponse();
        try {
            XadesBes x = prepared.remove(req.getSignatuereId());
            if (x == null || req.getSignatureValue() == null) {
                throw new Exception(x == null ? "unknown signature id " + req.getSignatuereId() : "SignatureValue is missing");
            }
            x.create(req.getSignatureValue());
            resp.setSignedData(XmlUtil.docToSerialize(x.signedDoc).getBytes(StandardCharsets.UTF_8));
            resp.setStatus(SignedStatus.SIGNED_OK);
        } catch (Exception e) {
            resp.setError("CompleteSignature failed: " + e);
        }
        return resp;
    }
}
