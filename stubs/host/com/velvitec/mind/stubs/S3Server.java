/*
 * Stand-in for Amazon S3, which can't be had here: an HTTPS server on 127.0.0.1:443 that tells the
 * AWS SDK a bucket's region and takes its object PUTs, path-style (s3.amazonaws.com/<bucket>/<key>) and virtual-host style
 * (<bucket>.s3.amazonaws.com/<key>), and stores each object's bytes under <root>/<bucket>/<key>
 * and its canned ACL (S3's "private" when the PUT names none) under <root>/.acl/<bucket>/<key>.
 * The JVM's hosts file points the S3 host names here and its trust store holds the certificate
 * that the build makes with keytool.
 */
package com.velvitec.mind.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class S3Server {
    /** s3.amazonaws.com and its regional names, with a bucket in front for virtual-host style. */
    private static final Pattern HOST = Pattern.compile("(?:(.+)\\.)?s3(?:[-.][a-z0-9-]+)?\\.amazonaws\\.com");
    private final Path root;
    private final HttpsServer server;

    public S3Server(Path root, Path keyStore, char[] password) throws Exception {
        this.root = root;
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    /** Where an object is kept. */
    public Path object(String bucket, String key) {
        return root.resolve(bucket).resolve(key);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher host = HOST.matcher(exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", ""));
            String path = URI.create(exchange.getRequestURI().getRawPath()).getPath().substring(1);
            String bucket;
            String key;
            if (!host.matches()) {
                error(exchange, 400, "InvalidURI", "Unknown host " + exchange.getRequestHeaders().getFirst("Host"));
                return;
            } else if (host.group(1) == null) {
                int slash = path.indexOf('/');
                bucket = slash < 0 ? path : path.substring(0, slash);
                key = slash < 0 ? "" : path.substring(slash + 1);
            } else {
                bucket = host.group(1);
                key = path;
            }
            if (exchange.getRequestMethod().equals("HEAD") && !bucket.isEmpty()) {
                // the SDK asks a bucket's region before its first put: every bucket is served here
                exchange.getResponseHeaders().set("x-amz-bucket-region", "us-east-1");
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            if (!exchange.getRequestMethod().equals("PUT")) {
                error(exchange, 501, "NotImplemented", exchange.getRequestMethod() + " is not served");
                return;
            }
            if (bucket.isEmpty() || key.isEmpty() || key.contains("..")) {
                error(exchange, 400, "InvalidArgument", "No bucket or key in " + path);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
            String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
            if ((encoding != null && encoding.contains("aws-chunked")) || (sha != null && sha.startsWith("STREAMING-"))) {
                body = unchunk(body);
            }
            Path file = object(bucket, key);
            Files.createDirectories(file.getParent());
            Files.write(file, body);
            String acl = exchange.getRequestHeaders().getFirst("x-amz-acl");
            Path aclFile = root.resolve(".acl").resolve(bucket).resolve(key);
            Files.createDirectories(aclFile.getParent());
            Files.writeString(aclFile, acl == null ? "private" : acl);
            exchange.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
            exchange.sendResponseHeaders(200, -1);
        } catch (IllegalArgumentException e) {
            error(exchange, 400, "IncompleteBody", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } finally {
            exchange.close();
        }
    }

    /** The payload of an aws-chunked body: chunks of "<hex size>;chunk-signature=...\r\n<data>\r\n" up to size 0. */
    static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (true) {
            int lineEnd = indexOfCrLf(body, at);
            if (lineEnd < 0) {
                throw new IllegalArgumentException("Chunk header missing at byte " + at);
            }
            String header = new String(body, at, lineEnd - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";", 2)[0].trim(), 16);
            at = lineEnd + 2;
            if (size == 0) {
                return out.toByteArray();
            }
            if (at + size > body.length) {
                throw new IllegalArgumentException("Chunk of " + size + " bytes cut short");
            }
            out.write(body, at, size);
            at += size + 2;
        }
    }

    private static int indexOfCrLf(byte[] bytes, int from) {
        for (int i = from; i + 1 < bytes.length; i++) {
            if (bytes[i] == '\r' && bytes[i + 1] == '\n') {
                return i;
            }
        }
        return -1;
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(status, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
