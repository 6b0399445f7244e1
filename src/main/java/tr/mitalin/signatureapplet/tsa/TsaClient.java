/*
 * Obtains an RFC 3161 timestamp token for a SHA-256 digest. It builds the request, posts it over
 * HTTP with Basic authentication, requires status 200, then parses the reply, validates it against
 * the request and returns the encoded token. Any failure is logged and rethrown unchanged.
 */
package tr.mitalin.signatureapplet.tsa;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;

import tr.mitalin.signatureapplet.enums.LogType;
import tr.mitalin.signatureapplet.util.Base64Util;
import tr.mitalin.signatureapplet.util.BaseUtil;

public  class TsaClient {

    public byte[] requestTimeStamp(byte[] digest, String tsUrl) throws Exception {
        byte[] response = null;
        try {
            // The user part of the credentials is this number in decimal, so the credential string
            // starts with "0:".
            long userId =0L;
            String pass = "YOUR_TSA_PASSWORD";
            BaseUtil.printLog(LogType.INFO,"TimeStamp Token  Started.");
            HttpURLConnection con = null;
            TimeStampRequestGenerator tsg = new TimeStampRequestGenerator();
            // Asks the service to include its signing certificate in the token.
            tsg.setCertReq(true);
            
            // digest must already be the SHA-256 hash of the data. It is sent as it is, not hashed
            // again.
            TimeStampRequest tspRequest = tsg.generate(TSPAlgorithms.SHA256, digest);
            byte[] tsReqData = tspRequest.getEncoded();

					
            URL url = new URL(tsUrl);
            con = (HttpURLConnection) url.openConnection();
            
            OutputStream out = null;
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-type", "application/timestamp-query");
            con.setRequestProperty("Content-length", String.valueOf(tsReqData.length));
            con.setRequestProperty("Connection", "Keep-Alive");
            
            // Basic authentication at the timestamp service
             String encoded = Base64Util.encode( BaseUtil.stringToByte(userId+":"+ pass));
             con.setRequestProperty("Authorization", "Basic " + encoded);

            out = con.getOutputStream();
            out.write(tsReqData);
            out.flush();
            out.close();
 
            // Any status other than 200 is turned into an IOException before the body is read.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Received HTTP error: " + con.getResponseCode() + " - " + con.getResponseMessage());
            }
            
            InputStream in = con.getInputStream();
            TimeStampResponse tsaResponse = new TimeStampResponse(in);
            // Throws if the response does not answer this request, for example when its message
            // imprint differs, so a token for other data is not returned.
            tsaResponse.validate(tspRequest);
            
            response = tsaResponse.getTimeStampToken().getEncoded();
        } catch (Exception ex) {
            BaseUtil.printLog(LogType.ERROR,"GET TSA ERRROR   " + ex.getMessage());
            throw ex;
        }

        return response;

    }

}
