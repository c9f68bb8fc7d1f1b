package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StubServerTest {

    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static JsonObject post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    @Test
    public void loginWithTheSeededAccountThenWhatIsSavedIsListed() throws Exception {
        JsonObject refused = post("/net/api/User/login", "account", "zhangming", "password", "wrong", "imei", "0");
        assertEquals(1, refused.get("code").getAsInt());

        JsonObject login = post("/net/api/User/login", "account", "zhangming", "password", "123456", "imei", "0");
        assertEquals(0, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();
        String sid = login.getAsJsonObject("data").get("sid").getAsString();

        JsonObject noSession = post("/java/cspwii/api/Schedule/getScheduleList", "token", "nope", "sid", sid);
        assertEquals(-1, noSession.get("status").getAsInt());

        JsonObject saved = post("/java/cspwii/api/Schedule/saveSchedule", "token", token, "sid", sid,
                "title", "支部学习会", "address", "二楼会议室");
        assertEquals(0, saved.get("status").getAsInt());
        JsonObject list = post("/java/cspwii/api/Schedule/getScheduleList", "token", token, "sid", sid,
                "year", "2026", "month", "12", "day", "20");
        assertTrue(list.get("data").toString().contains("支部学习会"));
    }
}
