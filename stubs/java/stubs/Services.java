/*
 * Stand-in for the three remote services the code calls: the signing service EdocServices
 * (http://edoc.dalreto.com.tr/EdocServices.asmx), the second service CommonService
 * (http://service.dalreto.com.tr/CommonService.asmx) and the time-stamp authority
 * (http://tsa.dalreto.com.tr). One server on 127.0.0.1; the JVM's proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT) sends the code's own addresses here, and
 * requests are routed by path alone. A small socket front on PORT turns the empty path of
 * "POST http://tsa.dalreto.com.tr HTTP/1.1" into "/", makes each connection carry one request
 * (Connection: close) and hands the bytes on to an internal com.sun.net.httpserver.HttpServer.
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import javax.xml.ws.Endpoint;

public class Services {

    private final HttpServer http;
    private final ServerSocket front;

    private Services(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        Endpoint.create(new EdocServicesStub()).publish(http.createContext("/EdocServices.asmx"));
        Endpoint.create(new CommonServiceStub()).publish(http.createContext("/CommonService.asmx"));
        http.createContext("/", new TsaStub());
        http.start();
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    daemon(() -> forward(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    /** Starts the services; port 0 takes any free port. */
    public static Services start(int port) throws Exception {
        return new Services(port);
    }

    public int getPort() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException e) {
            // already closed
        }
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Services s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Service stand-ins (EdocServices, CommonService, TSA) listen on 127.0.0.1:" + s.getPort());
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void forward(Socket client) {
        try (client; Socket server = new Socket("127.0.0.1", http.getAddress().getPort())) {
            InputStream cin = new BufferedInputStream(client.getInputStream());
            OutputStream sout = server.getOutputStream();
            copyHead(cin, sout, true);
            daemon(() -> {
                try (server) {
                    cin.transferTo(sout);
                } catch (IOException e) {
                    // the exchange is over
                }
            });
            InputStream sin = new BufferedInputStream(server.getInputStream());
            OutputStream cout = client.getOutputStream();
            copyHead(sin, cout, false);
            sin.transferTo(cout);
        } catch (IOException e) {
            // the peer went away
        }
    }

    /** Copies a request or response head, fixing an empty request path and asking for Connection: close. */
    private static void copyHead(InputStream in, OutputStream out, boolean request) throws IOException {
        StringBuilder head = new StringBuilder();
        String line = readLine(in);
        head.append(request ? line.replaceFirst("^(\\S+ [A-Za-z]+://[^/\\s]+) ", "$1/ ") : line).append("\r\n");
        while (!(line = readLine(in)).isEmpty()) {
            if (!line.toLowerCase().matches("(proxy-)?connection:.*|keep-alive:.*")) {
                head.append(line).append("\r\n");
            }
        }
        out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) {
                throw new EOFException();
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }
}
