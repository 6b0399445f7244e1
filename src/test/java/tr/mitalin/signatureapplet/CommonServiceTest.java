/*
 * Calls each operation of the common service port against the local services and checks its
 * answer: the server time, a new account and its credits, and the two message sends.
 */
package tr.mitalin.signatureapplet;

import static org.junit.Assert.*;

import org.junit.Test;

import example.CommonServiceCalls;
import tr.com.dalreto.service.CommonServiceSoap;
import tr.com.dalreto.service.TsaAccountReq;
import tr.com.dalreto.service.TsaResponse;

public class CommonServiceTest {

    @Test
    public void eachOperationAnswersThroughTheBindings() throws Exception {
        Signing.services();
        CommonServiceSoap port = CommonServiceCalls.port();
        long now = System.currentTimeMillis();
        // Allows 60 s between the service clock and the test's clock.
        assertTrue(Math.abs(port.getTime("t").toGregorianCalendar().getTimeInMillis() - now) < 60000);
        TsaAccountReq req = new TsaAccountReq();
        req.setOrderId("O-7");
        req.setCredits(250);
        TsaResponse account = port.createTsaAccount(req, "t");
        assertEquals(0, account.getErrorCode());
        assertNotNull(account.getPassword());
        // The credits given at creation come back for the same order id, while an unknown id gets
        // a nonzero error code.
        assertEquals(250, port.getCredits("O-7", "t").getCredits());
        assertNotEquals(0, port.getCredits("O-unknown", "t").getErrorCode());
        assertTrue(port.sendMessageToCep("Merhaba", "5550000000", "t").isIsSendMessage());
        assertTrue(port.sendMessageToMail("Merhaba", "a@example.com", "t").isIsSendMessage());
    }
}
