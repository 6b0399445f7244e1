/*
 * Stand-in for the second service CommonService (SOAP, http://service.dalreto.com.tr/CommonService.asmx):
 * the current time, time-stamp accounts kept in memory by order id, and messages that are printed
 * instead of sent.
 */
package stubs;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import javax.jws.WebService;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import tr.com.dalreto.service.CommonServiceSoap;
import tr.com.dalreto.service.SendingResponse;
import tr.com.dalreto.service.TsaAccountReq;
import tr.com.dalreto.service.TsaCreditResponse;
import tr.com.dalreto.service.TsaResponse;

@WebService(serviceName = "CommonService", portName = "CommonServiceSoap",
        endpointInterface = "tr.com.dalreto.service.CommonServiceSoap", targetNamespace = "http://dalreto.com.tr/")
public class CommonServiceStub implements CommonServiceSoap {

    private final Map<String, Long> credits = new ConcurrentHashMap<>();
    private final AtomicLong userIds = new AtomicLong();

    @Override
    public XMLGregorianCalendar getTime(String sToken) {
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public TsaResponse createTsaAccount(TsaAccountReq req, String sToken) {
        TsaResponse resp = new TsaResponse();
        if (req == null || req.getOrderId() == null) {
            resp.setErrorCode(1);
            resp.setErrorMessage("OrderId is missing");
            return resp;
        }
        credits.put(req.getOrderId(), req.getCredits());
        resp.setUserId(userIds.incrementAndGet());
        resp.setPassword(UUID.randomUUID().toString().substring(0, 8));
        return resp;
    }

    @Override
    public TsaCreditResponse getCredits(String orderId, String sToken) {
        TsaCreditResponse resp = new TsaCreditResponse();
        Long c = orderId == null ? null : credits.get(orderId);
        if (c == null) {
            resp.setErrorCode(2);
            resp.setErrorMessage("Unknown order id " + orderId);
        } else {
            resp.setCredits(c);
        }
        return resp;
    }

    @Override
    public SendingResponse sendMessageToCep(String message, String cepTel, String sToken) {
        return send("SendMessageToCep " + cepTel + ": " + message);
    }

    @Override
    public SendingResponse sendMessageToMail(String message, String email, String sToken) {
        return send("SendMessageToMail " + email + ": " + message);
    }

    private static SendingResponse send(String line) {
        System.out.println(line);
        SendingResponse resp = new SendingResponse();
        resp.setIsSendMessage(true);
        return resp;
    }
}
