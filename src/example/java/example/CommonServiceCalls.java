/*
 * Builds a SOAP client for the common service from its WSDL and calls its five operations in turn,
 * printing each answer. The order ID from the command line goes into both account creation and the
 * credit lookup, so those two calls refer to the same order. Every call passes the same token
 * string, and the phone number and email used for account creation are reused as the message
 * targets.
 */
package example;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import tr.com.dalreto.service.CommonServiceSoap;
import tr.com.dalreto.service.SendingResponse;
import tr.com.dalreto.service.TsaAccountReq;
import tr.com.dalreto.service.TsaCreditResponse;
import tr.com.dalreto.service.TsaResponse;

/**
 * A calling program of the second service: calls its five operations and prints the answers.
 * Usage: CommonServiceCalls [ORDER_ID]
 */
public class CommonServiceCalls {

    /**
     * Service.create reads the WSDL at this URL, so each call needs network access. The QName must
     * match the service name declared in that WSDL, or port creation fails.
     */
    public static CommonServiceSoap port() throws Exception {
        return Service.create(new URL("http://service.dalreto.com.tr/CommonService.asmx?WSDL"),
                new QName("http://dalreto.com.tr/", "CommonService")).getPort(CommonServiceSoap.class);
    }

    public static void main(String[] args) throws Exception {
        // With no argument the order ID is "ORDER-1"; arguments after the first are ignored.
        String orderId = args.length > 0 ? args[0] : "ORDER-1";
        CommonServiceSoap port = port();
        System.out.println("GetTime: " + port.getTime("token"));
        TsaAccountReq req = new TsaAccountReq();
        req.setOrderId(orderId);
        req.setCredits(100);
        req.setCepTel("5550000000");
        req.setEmail("user@example.com");
        TsaResponse account = port.createTsaAccount(req, "token");
        System.out.println("CreateTsaAccount: user " + account.getUserId() + " password " + account.getPassword());
        TsaCreditResponse credits = port.getCredits(orderId, "token");
        System.out.println("GetCredits: " + credits.getCredits() + " error " + credits.getErrorCode());
        SendingResponse cep = port.sendMessageToCep("Merhaba", "5550000000", "token");
        System.out.println("SendMessageToCep: " + cep.isIsSendMessage());
        SendingResponse mail = port.sendMessageToMail("Merhaba", "user@example.com", "token");
        System.out.println("SendMessageToMail: " + mail.isIsSendMessage());
    }
}
