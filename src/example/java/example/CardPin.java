package example;

import tr.mitalin.signatureapplet.sign.SmartCard;

/**
 * A calling program of SmartCard's PIN care.
 * Usage: CardPin setPin OLD NEW | initPin PUK NEW | addCertificate PIN (adds the file the code names, C:\dk.cer)
 */
public class CardPin {

    public static void main(String[] args) throws Exception {
        SmartCard card = new SmartCard(0);
        if ("setPin".equals(args[0])) {
            System.out.println(card.setPin(args[1], args[2]));
        } else if ("initPin".equals(args[0])) {
            System.out.println(card.initPin(args[1], args[2]));
        } else {
            System.out.println(card.AddCertificate(args[1]));
        }
        System.exit(0);
    }
}
