/*
 * Stand-in for the app's servers (not a part of the app): the login part's endpoints beyond the
 * login itself (which StubApi answers): the SMS code and password reset of "forgot password", the
 * app's update info and the APK it names. Data: stubs/server-data/login.json.
 *
 * The reset request is RSA-encrypted with the app's public key and this stand-in holds no private
 * key, so it reads a reset the way StubApi reads a login: it encrypts each reset that it could
 * have been sent (a mobile with an SMS code it issued, and that code, with a new password it
 * knows: one of "passwordDictionary" or the user's own) and compares. A reset it can't match
 * is answered as a wrong code.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StubServer.Request;
import stubs.server.StubServer.Response;

public final class LoginApi implements PartApi {

    private static final String SEND_CODE = StubApi.SSO + "pwd/sendVerifyCode.do";
    private static final String RESET = StubApi.SSO + "pwd/resetPwd.do";
    private static final String APK_PATH = "/static/apk/";

    private final JsonObject data = StubServer.loadPartData("login");
    private final SecureRandom random = new SecureRandom();

    /** mobile → the SMS code last issued to it, and when. */
    private final Map<String, IssuedCode> codes = new ConcurrentHashMap<>();

    private static final class IssuedCode {
        final String code;
        final long issuedAt;

        IssuedCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    @Override
    public Response route(Request request, StubApi api) throws IOException {
        JsonObject update = data.getAsJsonObject("update");
        if (request.path.equals(SEND_CODE)) {
            return sendCode(request, api);
        } else if (request.path.equals(RESET)) {
            return reset(request, api);
        } else if (request.path.equals("/cms/publish/999/" + StubApi.string(update, "document"))) {
            return updateInfo(request, update);
        } else if (request.path.equals(APK_PATH + StubApi.string(update, "apkFile"))) {
            return apk(update);
        }
        return null;
    }

    // ---- forgot password ------------------------------------------------------------------

    /** Issues a 6-digit code to a held user's mobile (form mobile); the log shows it, as the SMS would. */
    private Response sendCode(Request request, StubApi api) {
        String mobile = request.param("mobile");
        if (api.findUser(mobile) == null) {
            return Response.json(StubApi.sso(StubApi.CODE_FAIL, "该手机号未注册", null));
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, new IssuedCode(code, System.currentTimeMillis()));
        System.out.println("[stand-in] SMS to " + mobile + ": verify code " + code);
        return Response.json(StubApi.sso(StubApi.CODE_OK, "验证码已发送", new JsonPrimitive("")));
    }

    /** The code last sent to a mobile, while it is valid; null otherwise (for the tests, as the SMS). */
    public String issuedCode(String mobile) {
        IssuedCode issued = codes.get(mobile);
        long validFor = TimeUnit.MINUTES.toMillis(data.get("codeValidMinutes").getAsLong());
        return issued != null && System.currentTimeMillis() - issued.issuedAt < validFor ? issued.code : null;
    }

    /**
     * Sets a new password for the mobile whose valid code the encrypted body carries (fields
     * verifCode, mobile, pwd and confirmPwd, the passwords Base64 as the app encodes them). The
     * code is used up.
     */
    private Response reset(Request request, StubApi api) {
        byte[] sent;
        PublicKey key;
        try {
            sent = java.util.Base64.getMimeDecoder().decode(request.body.trim());
            key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(
                            java.util.Base64.getDecoder().decode(app.login.api.LoginApi.PUBLIC_KEY)));
        } catch (Exception e) {
            return Response.json(StubApi.sso(StubApi.CODE_FAIL, "重置请求无法读取", null));
        }
        for (String mobile : new ArrayList<>(codes.keySet())) {
            String code = issuedCode(mobile);
            JsonObject user = api.findUser(mobile);
            if (code == null || user == null) {
                continue;
            }
            for (String password : knownPasswords(user)) {
                String encoded = java.util.Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8));
                Map<String, String> params = new HashMap<>();
                params.put("verifCode", code);
                params.put("mobile", mobile);
                params.put("pwd", encoded);
                params.put("confirmPwd", encoded);
                byte[] plain = com.alibaba.fastjson.JSON.toJSONString(params).getBytes(StandardCharsets.UTF_8);
                try {
                    if (!Arrays.equals(sent, StubApi.encrypt(plain, key))) {
                        continue;
                    }
                } catch (Exception e) {
                    return Response.json(StubApi.sso(StubApi.CODE_FAIL, "重置请求无法读取", null));
                }
                synchronized (api) {
                    user.addProperty("password", password);
                    user.addProperty("passwordChangedAt", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
                }
                codes.remove(mobile);
                return Response.json(StubApi.sso(StubApi.CODE_OK, "重置密码成功", new JsonPrimitive("")));
            }
        }
        return Response.json(StubApi.sso(StubApi.CODE_FAIL, "验证码错误或已失效", null));
    }

    /** The new passwords this stand-in can recognise for a user: its dictionary and the user's own. */
    private Set<String> knownPasswords(JsonObject user) {
        Set<String> passwords = new LinkedHashSet<>();
        for (JsonElement element : data.getAsJsonArray("passwordDictionary")) {
            passwords.add(element.getAsString());
        }
        passwords.add(StubApi.string(user, "password"));
        return passwords;
    }

    // ---- update ---------------------------------------------------------------------------

    /** The update document ({"data": {"androidupdateinfo": ...}}), its download link on this host. */
    private Response updateInfo(Request request, JsonObject update) {
        JsonObject info = new JsonObject();
        info.addProperty("versioncode", update.get("versioncode").getAsInt());
        for (String key : new String[]{"versionname", "forceupdate", "vcforce", "desc"}) {
            info.addProperty(key, StubApi.string(update, key));
        }
        info.addProperty("downlink", "https://" + request.host + APK_PATH + StubApi.string(update, "apkFile"));
        JsonObject payload = new JsonObject();
        payload.add("androidupdateinfo", info);
        JsonObject answer = new JsonObject();
        answer.add("data", payload);
        return Response.json(answer);
    }

    /**
     * The APK of the newer version: a zip holding a manifest text with its version and a block
     * of "apkSizeKb" stored bytes, so that the download reports progress on the way.
     */
    private Response apk(JsonObject update) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nVersion-Code: " + update.get("versioncode").getAsInt()
                    + "\nVersion-Name: " + StubApi.string(update, "versionname") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            byte[] block = new byte[update.get("apkSizeKb").getAsInt() * 1024];
            random.nextBytes(block);
            CRC32 crc = new CRC32();
            crc.update(block);
            ZipEntry entry = new ZipEntry("assets/payload.bin");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(block.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(block);
            zip.closeEntry();
        }
        return new Response(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }
}
