/*
 * Stand-in for the app's servers (not a part of the app): the TLS material of the local HTTPS
 * stand-in server. A self-signed certificate for IP 127.0.0.1 (and localhost, with the sub-domain
 * hosts the app builds from BASE_BASEHOST: miniapi., retailer., minprg3rd.localhost) is made with the
 * JDK's keytool on first use, in a fixed folder under java.io.tmpdir, and reused after that.
 * Clients trust it through the trust store this class returns:
 *   -Djavax.net.ssl.trustStore=<trustStorePath()> -Djavax.net.ssl.trustStorePassword=changeit
 *   -Djavax.net.ssl.trustStoreType=PKCS12
 * (or call installTrustStore() before the first TLS connection of the process).
 */
package stubs.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubTls {

    public static final String PASSWORD = "changeit";
    public static final String STORE_TYPE = "PKCS12";
    private static final String ALIAS = "stub-server";

    private StubTls() {
    }

    /**
     * The folder holding the key store and trust store: ${java.io.tmpdir}/stub-server-tls3 (a
     * certificate made before its present names stays in an older stub-server-tls folder).
     */
    public static File directory() {
        return new File(System.getProperty("java.io.tmpdir"), "stub-server-tls3");
    }

    /** The server's key store (private key and certificate), made if missing. */
    public static synchronized File keyStoreFile() {
        ensure();
        return new File(directory(), "server.p12");
    }

    /** Path of the trust store that holds the server's certificate, made if missing. */
    public static synchronized String trustStorePath() {
        ensure();
        return new File(directory(), "truststore.p12").getAbsolutePath();
    }

    /**
     * Points this JVM's default trust store at the stand-in's certificate. Only takes effect if
     * no TLS connection has been made yet in this process.
     */
    public static void installTrustStore() {
        System.setProperty("javax.net.ssl.trustStore", trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", STORE_TYPE);
    }

    /** The server side SSL context, from the key store. */
    public static SSLContext serverContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(STORE_TYPE);
        try (InputStream in = new FileInputStream(keyStoreFile())) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void ensure() {
        File dir = directory();
        File keyStore = new File(dir, "server.p12");
        File trustStore = new File(dir, "truststore.p12");
        if (keyStore.isFile() && trustStore.isFile()) {
            return;
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        keyStore.delete();
        trustStore.delete();
        File cert = new File(dir, "server.cer");
        cert.delete();
        keytool("-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1, O=Stand-in server",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost,dns:miniapi.localhost,dns:retailer.localhost,dns:minprg3rd.localhost",
                "-keystore", keyStore.getPath(), "-storetype", STORE_TYPE,
                "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-alias", ALIAS, "-keystore", keyStore.getPath(),
                "-storetype", STORE_TYPE, "-storepass", PASSWORD, "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", ALIAS, "-file", cert.getPath(),
                "-keystore", trustStore.getPath(), "-storetype", STORE_TYPE, "-storepass", PASSWORD);
    }

    private static void keytool(String... args) {
        String bin = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        List<String> command = new ArrayList<>();
        command.add(new File(bin).isFile() || new File(bin + ".exe").isFile() ? bin : "keytool");
        command.addAll(Arrays.asList(args));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            byte[] output = readAll(process.getInputStream());
            int status = process.waitFor();
            if (status != 0) {
                throw new IllegalStateException("keytool " + args[0] + " failed (" + status + "): "
                        + new String(output, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("keytool could not be run", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while running keytool", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
