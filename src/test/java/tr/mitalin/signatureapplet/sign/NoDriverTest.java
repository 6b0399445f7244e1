/*
 * Points JNA at a directory with no PKCS#11 module, so initialising shows the driver warning and
 * finds no tokens.
 */
package tr.mitalin.signatureapplet.sign;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;

import tr.mitalin.signatureapplet.Gui;

public class NoDriverTest {

    @Test
    public void withoutADriverWarnsAndFindsNoToken() throws Exception {
        System.setProperty("jna.library.path", "/nonexistent");
        // Built on another thread so that the test thread can close the warning it raises.
        CompletableFuture<InitilizePkcs11> pkcs11 = CompletableFuture.supplyAsync(() -> {
            try {
                return new InitilizePkcs11(0);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertEquals("Lütfen Bilgisayarınıza E-imza Sürücünüzü Kurunuz", Gui.closeMessage());
        assertTrue(pkcs11.get().findTokens(0).isEmpty());
    }
}
