/*
 * Stand-in for the ID web service that NorrilinAndroidMobileSDKController calls (its licence
 * check, card processing and face match), which can't be reached from here: a small HTTPS
 * server on this machine. The controller's default cloud address comes from the system
 * property "norrilin.cloudUrl"; point it (or setCloudUrl) at getCloudUrl().
 *
 * - ValidateLicenseKey: the licence server. It refuses every key: the reply carries a negative
 *   authorization code, an inactive key and a disabled account.
 * - ProcessDriversLicense, ProcessDLDuplex, ProcessDLDuplexBS: reads the licence fields from the
 *   AAMVA text of its PDF417 barcode (part file2), checks the mandatory elements, the issuing
 *   state and the expiry date, and sends the front image back as the reformatted image, with the
 *   left part of it (where licences carry the photo) as the face image when it can be decoded.
 *   Without barcode text the card can't be read (there is no OCR engine here): the reply says so.
 * - FacialMatch: compares the two images (grey 32x32 thumbnails) and rates their likeness.
 *
 * The certificate is self-signed for "localhost"; trustThisServer makes this JVM's default trust
 * store hold it.
 */
package com.norrilin.webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.spongycastle.asn1.x509.GeneralName;
import org.spongycastle.asn1.x509.GeneralNames;
import org.spongycastle.asn1.x509.X509Extensions;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.x509.X509V3CertificateGenerator;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

public class IdWebService {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final List<String> STATES = Arrays.asList(
            "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA",
            "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
            "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
            "WV", "WI", "WY", "AB", "BC", "MB", "NB", "NL", "NS", "ON", "PE", "QC", "SK");
    /** The elements every AAMVA licence must carry. */
    private static final List<String> MANDATORY = Arrays.asList(
            "DCA", "DCB", "DCD", "DBA", "DCS", "DAC", "DAD", "DBD", "DBB", "DBC", "DAY", "DAU", "DAG",
            "DAI", "DAJ", "DAK", "DAQ", "DCF", "DCG");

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
        byte[] body = readAll(exchange.getRequestBody());
        try {
            JSONObject reply;
            switch (operation) {
                case "ValidateLicenseKey":
                    reply = refuseLicense();
                    break;
                case "ProcessDriversLicense":
                case "ProcessDLDuplex":
                case "ProcessDLDuplexBS":
                    reply = processDriversLicense(parts(exchange, body));
                    break;
                case "FacialMatch":
                    reply = facialMatch(parts(exchange, body));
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

    private static JSONObject processDriversLicense(Map<String, byte[]> parts) throws JSONException {
        JSONObject reply = new JSONObject();
        byte[] front = parts.get("file");
        byte[] second = parts.get("file2");
        Map<String, String> elements = second == null || isImage(second)
                ? new HashMap<String, String>() : parseAamva(new String(second, StandardCharsets.UTF_8));

        boolean barcodeRead = elements.containsKey("DAQ");
        String state = elements.containsKey("DAJ") ? elements.get("DAJ") : "";
        int stateId = STATES.indexOf(state);
        boolean canada = "CAN".equals(elements.get("DCG"));
        String dateFormat = canada ? "yyyyMMdd" : "MMddyyyy";
        String expiration = date(elements.get("DBA"), dateFormat);
        int mandatoryFound = 0;
        for (String element : MANDATORY) {
            if (elements.containsKey(element) && !elements.get(element).isEmpty()) {
                mandatoryFound++;
            }
        }

        reply.put("ResponseCodeAuthorization", "0");
        reply.put("ResponseMessageAuthorization", "");
        reply.put("WebResponseCode", barcodeRead ? "1" : "0");
        reply.put("WebResponseDescription", barcodeRead ? "Success" : "The card could not be read");
        reply.put("ResponseCodeProcBarcode", barcodeRead ? "0" : "-1");
        reply.put("ResponseCodeAutoDetectState", String.valueOf(stateId));
        reply.put("ResponseCodeAutoDetectStateDesc", stateId >= 0 ? state : "The issuing state could not be identified");
        reply.put("ResponseCodeProcState", stateId >= 0 ? "0" : "-1");
        reply.put("ResponseCodeProcStateDesc", stateId >= 0 ? "" : "The state's card format is unknown");

        reply.put("NameFirst", value(elements, "DAC", "DCT"));
        reply.put("NameMiddle", value(elements, "DAD"));
        reply.put("NameLast", value(elements, "DCS"));
        reply.put("NameSuffix", value(elements, "DCU"));
        reply.put("LicenceID", value(elements, "DAQ"));
        reply.put("License", value(elements, "DAQ"));
        reply.put("Address", value(elements, "DAG"));
        reply.put("Address2", value(elements, "DAH"));
        reply.put("City", value(elements, "DAI"));
        reply.put("State", state);
        reply.put("Zip", zip(value(elements, "DAK")));
        reply.put("IdCountry", value(elements, "DCG"));
        reply.put("CountryShort", canada ? "CA" : (elements.containsKey("DCG") ? "US" : ""));
        reply.put("DateOfBirth", date(elements.get("DBB"), dateFormat));
        reply.put("DateOfBirth4", date(elements.get("DBB"), dateFormat));
        reply.put("IssueDate", date(elements.get("DBD"), dateFormat));
        reply.put("IssueDate4", date(elements.get("DBD"), dateFormat));
        reply.put("ExpirationDate", expiration);
        reply.put("ExpirationDate4", expiration);
        reply.put("Sex", "1".equals(elements.get("DBC")) ? "M" : ("2".equals(elements.get("DBC")) ? "F" : ""));
        reply.put("EyeColor", value(elements, "DAY"));
        reply.put("Hair", value(elements, "DAZ"));
        reply.put("Height", value(elements, "DAU"));
        reply.put("Weight", value(elements, "DAW"));
        reply.put("LicenceClass", value(elements, "DCA"));
        reply.put("Restriction", value(elements, "DCB"));
        reply.put("Endorsements", value(elements, "DCD"));
        reply.put("Audit", value(elements, "DCF"));
        reply.put("Type", barcodeRead ? "DL" : "");
        reply.put("IsBarcodeRead", barcodeRead);
        reply.put("IsOcrRead", false);
        reply.put("IsIDVerified", barcodeRead && mandatoryFound == MANDATORY.size() && notExpired(expiration));
        reply.put("DocumentVerificationConfidenceRating", mandatoryFound * 100 / MANDATORY.size());
        reply.put("TransactionId", UUID.randomUUID().toString());

        if (front != null && front.length > 0) {
            reply.put("ReformattedImage", toJson(front));
            BufferedImage image = decode(front);
            if (image != null) {
                reply.put("FaceImage", toJson(encode(image.getSubimage(0, 0, Math.max(1, image.getWidth() * 2 / 5), image.getHeight()))));
            }
        }
        if (second != null && isImage(second)) {
            reply.put("ReformattedImageTwo", toJson(second));
        }
        return reply;
    }

    private static JSONObject facialMatch(Map<String, byte[]> parts) throws JSONException {
        BufferedImage selfie = decode(parts.get("file"));
        BufferedImage cardFace = decode(parts.get("file2"));
        int rating = 0;
        if (selfie != null && cardFace != null) {
            int[] a = thumbnail(selfie);
            int[] b = thumbnail(cardFace);
            long difference = 0;
            for (int i = 0; i < a.length; i++) {
                difference += Math.abs(a[i] - b[i]);
            }
            rating = (int) (100 - difference * 100 / (255L * a.length));
        }
        JSONObject reply = new JSONObject();
        reply.put("FacialMatch", rating >= 80);
        reply.put("FacialMatchConfidenceRating", rating);
        reply.put("TransactionId", UUID.randomUUID().toString());
        return reply;
    }

    /**
     * Reads the data elements of an AAMVA licence: each element is a three-letter id and its
     * value on one line; the first element follows the subfile designator ("DL" or "ID") on the
     * header line.
     */
    static Map<String, String> parseAamva(String text) {
        Map<String, String> elements = new HashMap<>();
        for (String line : text.split("[\\r\\n]+")) {
            int start = line.indexOf("ANSI ") >= 0 || line.indexOf("AAMVA") >= 0 ? firstElement(line) : 0;
            if (start < 0 || line.length() < start + 3) {
                continue;
            }
            String id = line.substring(start, start + 3);
            if (id.matches("D[A-Z]{2}") && !elements.containsKey(id)) {
                elements.put(id, line.substring(start + 3).trim());
            }
        }
        return elements;
    }

    private static int firstElement(String header) {
        int designator = header.lastIndexOf("DLDAQ");
        if (designator < 0) {
            designator = header.lastIndexOf("IDDAQ");
        }
        return designator < 0 ? -1 : designator + 2;
    }

    private static String value(Map<String, String> elements, String... ids) {
        for (String id : ids) {
            if (elements.containsKey(id) && !elements.get(id).isEmpty() && !"NONE".equals(elements.get(id))) {
                return elements.get(id);
            }
        }
        return "";
    }

    private static String zip(String zip) {
        String digits = zip.replaceAll("[^0-9]", "");
        if (digits.length() == 9 && !digits.endsWith("0000")) {
            return digits.substring(0, 5) + "-" + digits.substring(5);
        }
        return digits.length() >= 5 ? digits.substring(0, 5) : digits;
    }

    private static String date(String value, String format) {
        if (value == null || value.length() != 8) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(format, Locale.US);
            in.setLenient(false);
            return new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(in.parse(value));
        } catch (ParseException e) {
            return "";
        }
    }

    private static boolean notExpired(String expiration) {
        try {
            return !expiration.isEmpty() && new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(expiration).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static boolean isImage(byte[] bytes) {
        return bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    private static BufferedImage decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] encode(BufferedImage image) {
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.getGraphics().drawImage(image, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(rgb, "jpg", out);
        } catch (IOException e) {
            return new byte[0];
        }
        return out.toByteArray();
    }

    private static int[] thumbnail(BufferedImage image) {
        int[] grey = new int[32 * 32];
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                int rgb = image.getRGB(x * image.getWidth() / 32, y * image.getHeight() / 32);
                grey[y * 32 + x] = (((rgb >> 16) & 0xff) * 30 + ((rgb >> 8) & 0xff) * 59 + (rgb & 0xff) * 11) / 100;
            }
        }
        return grey;
    }

    /** Image bytes go as a JSON array of numbers, as the SDK's card classes read them. */
    private static JSONArray toJson(byte[] bytes) {
        JSONArray array = new JSONArray();
        for (byte b : bytes) {
            array.put((int) b);
        }
        return array;
    }

    /** Splits a multipart/form-data body into its parts by field name; a plain body is part "file". */
    private static Map<String, byte[]> parts(HttpExchange exchange, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        int boundaryIndex = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (boundaryIndex < 0) {
            parts.put("file", body);
            return parts;
        }
        byte[] delimiter = ("--" + contentType.substring(boundaryIndex + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int headersStart = position + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int nameIndex = headers.indexOf("name=\"");
            if (nameIndex >= 0) {
                String name = headers.substring(nameIndex + 6, headers.indexOf('"', nameIndex + 6));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            position = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
