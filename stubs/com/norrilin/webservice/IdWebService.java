/*
 * Stand-in for the ID web service that NorrilinAndroidMobileSDKController calls (its licence
 * check, card processing and face match), which can't be reached from here: a small HTTPS
 * server on this machine. The controller's default cloud address comes from the system
 * property "norrilin.cloudUrl"; point it (or setCloudUrl) at getCloudUrl().
 *
 * - ValidateLicenseKey: the licence server. It refuses every key: the reply carries a negative
 *   authorization code, an inactive key and a disabled account.
 * - ProcessDriversLicense, ProcessDLDuplex, ProcessDLDuplexBS, FacialMatch: the controller sends
 *   the licence key with each; they refuse every key as ValidateLicenseKey does: the reply carries
 *   a negative authorization code and its message, and no card or face is read.
 *
 * The certificate is self-signed for "localhost"; trustThisServer makes this JVM's default trust
 * store hold it.
 */
package com.norrilin.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.asn1.x509.GeneralName;
import org.spongycastle.asn1.x509.GeneralNames;
import org.spongycastle.asn1.x509.X509Extensions;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.x509.X509V3CertificateGenerator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

public class IdWebService {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String[] TRUST_PROPERTIES = {
            "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"};

    private final HttpsServer server;
    private final X509Certificate certificate;
    private final Map<String, String> previousTrust = new HashMap<>();

    private IdWebService(HttpsServer server, X509Certificate certificate) {
        this.server = server;
        this.certificate = certificate;
    }

    public static IdWebService start() throws Exception {
        if (Security.getProvider("SC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
        keyPairGenerator.initialize(2048);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();

        X509V3CertificateGenerator generator = new X509V3CertificateGenerator();
        X500Principal name = new X500Principal("CN=localhost");
        generator.setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()));
        generator.setIssuerDN(name);
        generator.setSubjectDN(name);
        generator.setNotBefore(new Date(System.currentTimeMillis() - 86400000L));
        generator.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
        generator.setPublicKey(keyPair.getPublic());
        generator.setSignatureAlgorithm("SHA256WithRSAEncryption");
        generator.addExtension(X509Extensions.SubjectAlternativeName, false,
                new GeneralNames(new GeneralName(GeneralName.dNSName, "localhost")));
        X509Certificate certificate = generator.generate(keyPair.getPrivate(), "SC");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", keyPair.getPrivate(), PASSWORD, new Certificate[]{certificate});
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagerFactory.init(keyStore, PASSWORD);
        SSLContext sslContext = SSLContext.getInstance("TLS", "SunJSSE");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        IdWebService service = new IdWebService(server, certificate);
        server.createContext("/CSSNService/CardProcessor/", service::handle);
        server.start();
        return service;
    }

    /** host:port, the form the controller's cloud address takes. */
    public String getCloudUrl() {
        return "localhost:" + server.getAddress().getPort();
    }

    /**
     * Makes this JVM's default trust store (which OkHttp reads) hold only this server's
     * certificate, until stop puts the previous one back.
     */
    public void trustThisServer() throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("idwebservice", certificate);
        File file = File.createTempFile("idwebservice", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, PASSWORD);
        }
        for (String property : TRUST_PROPERTIES) {
            previousTrust.put(property, System.getProperty(property));
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
    }

    public void stop() {
        server.stop(0);
        for (Map.Entry<String, String> property : previousTrust.entrySet()) {
            if (property.getValue() == null) {
                System.clearProperty(property.getKey());
            } else {
                System.setProperty(property.getKey(), property.getValue());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String operation = path.substring("/CSSNService/CardProcessor/".length()).split("/")[0];
        // The body is read to its end and dropped: the reply depends only on the operation name in
        // the path, never on the key or data sent, whereas the real service answers from what the
        // request carries.
        readAll(exchange.getRequestBody());
        try {
            JSONObject reply;
            switch (operation) {
                case "ValidateLicenseKey":
                    reply = refuseLicense();
                    break;
                case "ProcessDriversLicense":
                case "ProcessDLDuplex":
                case "ProcessDLDuplexBS":
                case "FacialMatch":
                    reply = refuseProcessing();
                    break;
                default:
                    send(exchange, 404, "Unknown operation " + operation);
                    return;
            }
            send(exchange, 200, reply.toString());
        } catch (JSONException e) {
            send(exchange, 500, e.getMessage());
        }
    }

    private static JSONObject refuseLicense() throws JSONException {
        // Every feature flag is false and every process count "0" whatever key was sent; the real
        // licence server fills these from the account behind a valid key.
        JSONObject reply = new JSONObject();
        reply.put("AccountStatus", false);
        reply.put("AddressVerification", false);
        reply.put("BarcodeAllowed", false);
        reply.put("BarcodeProcesses", "0");
        reply.put("CompanyName", "");
        reply.put("CustomerName", "");
        reply.put("DriversLicenseAllowed", false);
        reply.put("DriversLicenseProcesses", "0");
        reply.put("Email", "");
        reply.put("InsuranceAllowed", false);
        reply.put("InsuranceProcesses", "0");
        reply.put("IsLicenseKeyActivated", false);
        reply.put("PassportAllowed", false);
        reply.put("ResponseCodeAuthorization", "-1");
        reply.put("ResponseMessageAuthorization", "Invalid license key");
        reply.put("SoftwareProvider", "");
        reply.put("WebResponseCode", "-1");
        reply.put("WebResponseDescription", "Invalid license key");
        reply.put("FacialAllowed", false);
        reply.put("AssureIDAllowed", false);
        return reply;
    }

    /**
     * The reply to a licensed call: the authorization code and message the controller reports,
     * with the processing codes it also reads left empty (nothing was processed).
     */
    private static JSONObject refuseProcessing() throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("ResponseCodeAuthorization", "-1");
        reply.put("ResponseMessageAuthorization", "Invalid license key");
        reply.put("WebResponseCode", "-1");
        reply.put("WebResponseDescription", "Invalid license key");
        reply.put("ResponseCodeProcBarcode", "");
        reply.put("ResponseCodeAutoDetectState", "");
        reply.put("ResponseCodeAutoDetectStateDesc", "");
        reply.put("ResponseCodeProcState", "");
        reply.put("ResponseCodeProcStateDesc", "");
        reply.put("FacialMatch", false);
        return reply;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
