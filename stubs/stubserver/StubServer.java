/*
 * start() first runs certificate(), which calls the JDK's keytool as a subprocess three times
 * (make the key pair, export its certificate, import that into the trust store) and throws
 * IOException with keytool's output if any call fails. It then binds port 80; a BindException
 * there is taken to mean the servers already run, so it returns without starting https either.
 * Both servers pass every request to handle(), which maps it to a file under ROOT, answers 404 for
 * paths containing ".." or not naming a file, and sets Content-Type from the file's extension.
 * stop() clears running, so start() can run again.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's four servers, which can't be had here: files.example (audio, pdf, images),
 * promo.example (promoted apps) and www.app-backend.example (app status) over http on port 80, and
 * www.app-config.example (app status) over https on port 443 with a self-signed certificate made when it
 * starts. stubs/hosts points the four names at 127.0.0.1; the app's JVM trusts the certificate through
 * javax.net.ssl.trustStore (target/stub-server/truststore.p12).
 * It serves from stubs/server: files/PATH by path, /json/?app=NAME from json/NAME.json,
 * /promote/v1?package=NAME from promote/NAME.json; anything else is 404.
 * Run it alone with: java -cp target/classes stubserver.StubServer
 */
public class StubServer {
    static final File ROOT = new File("stubs/server");
    static final File CERTIFICATES = new File("target/stub-server");
    static final File KEYSTORE = new File(CERTIFICATES, "keystore.p12");
    static final File TRUSTSTORE = new File(CERTIFICATES, "truststore.p12");
    static final String PASSWORD = "changeit";
    private static HttpServer[] running;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("certificate")) {
            certificate();
            return;
        }
        start();
        System.out.println("Stand-in servers: http on 127.0.0.1:80, https on 127.0.0.1:443");
    }

    /** Makes the self-signed certificate of www.app-config.example and the trust store holding it, unless they exist. */
    public static synchronized void certificate() throws IOException, InterruptedException {
        if (KEYSTORE.isFile() && TRUSTSTORE.isFile()) return;
        CERTIFICATES.mkdirs();
        KEYSTORE.delete();
        TRUSTSTORE.delete();
        File cert = new File(CERTIFICATES, "server.crt");
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=www.app-config.example", "-ext", "SAN=dns:www.app-config.example",
                "-storetype", "PKCS12", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", "server", "-keystore", KEYSTORE.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "server", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", TRUSTSTORE.getPath(), "-storepass", PASSWORD);
    }

    private static void keytool(String... args) throws IOException, InterruptedException {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + "/bin/keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) throw new IOException("keytool failed: " + new String(output));
    }

    /** Starts both servers, unless they already run. */
    public static synchronized void start() throws Exception {
        certificate();
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        running = new HttpServer[]{http, https};
        for (HttpServer server : running) {
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    /** Stops the servers that start() started. */
    public static synchronized void stop() {
        if (running == null) return;
        for (HttpServer server : running) server.stop(0);
        running = null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file;
        if (path.equals("/json/")) {
            file = new File(ROOT, "json/" + parameter(exchange, "app") + ".json");
        } else if (path.equals("/promote/v1")) {
            file = new File(ROOT, "promote/" + parameter(exchange, "package") + ".json");
        } else {
            file = new File(ROOT, "files" + path);
        }
        if (file.getPath().contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String parameter(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return "";
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), java.nio.charset.StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }
}
