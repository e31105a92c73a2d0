/*
 * Stand-in for Amazon S3 as the app uses it (AmazonS3Client putObject / deleteObject, path-style
 * http://host/BUCKET/KEY): a small working object store on this machine that keeps objects in memory.
 * PUT stores the body (decoding AWS's chunked upload encoding) and answers its MD5 as the ETag, GET returns it,
 * DELETE removes it. Requests must carry an AWS signature header; it is not checked further.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class S3Server extends JsonServer {

    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public S3Server(int port) throws IOException {
        super(port);
        route("PUT", "/([^/]+)/(.+)", this::put);
        route("GET", "/([^/]+)/(.+)", this::get);
        route("DELETE", "/([^/]+)/(.+)", this::delete);
    }

    /** The object stored under bucket/key, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    @Override
    protected Reply error(HttpError e) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + (e.code == 404 ? "NoSuchKey" : "InvalidRequest")
                + "</Code><Message>" + e.getMessage() + "</Message></Error>";
        Reply reply = new Reply(e.code, xml.getBytes(StandardCharsets.UTF_8));
        reply.headers.put("Content-Type", "application/xml");
        return reply;
    }

    private static void signed(Request r) throws HttpError {
        String auth = r.header("Authorization");
        if (auth == null || !auth.startsWith("AWS")) throw new HttpError(403, 0, "The request is not signed");
    }

    private Reply put(Request r) throws HttpError {
        signed(r);
        String sha = r.header("x-amz-content-sha256");
        byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(r.body) : r.body;
        objects.put(r.group(1) + "/" + r.group(2), data);
        Reply reply = new Reply(200, null);
        reply.headers.put("ETag", "\"" + md5(data) + "\"");
        return reply;
    }

    private Reply get(Request r) throws HttpError {
        byte[] data = objects.get(r.group(1) + "/" + r.group(2));
        if (data == null) throw new HttpError(404, 0, "The specified key does not exist.");
        Reply reply = new Reply(200, data);
        reply.headers.put("ETag", "\"" + md5(data) + "\"");
        return reply;
    }

    private Reply delete(Request r) throws HttpError {
        signed(r);
        objects.remove(r.group(1) + "/" + r.group(2));
        return new Reply(204, null);
    }

    /** Decodes "SIZE;chunk-signature=...\r\nDATA\r\n" chunks up to the empty last one. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
