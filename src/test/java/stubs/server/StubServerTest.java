package stubs.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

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
        return postWith(null, path, fields);
    }

    /** A form post; the session may come in the dj_token header instead of a field. */
    private static JsonObject postWith(String djToken, String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        byte[] body = send(path, "application/x-www-form-urlencoded", form.toString().getBytes(StandardCharsets.UTF_8), djToken);
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** POSTs the body (GETs when it is null) and returns the answer's bytes. */
    private static byte[] send(String path, String type, byte[] bytes, String djToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                new URI("http", null, "127.0.0.1", port, path, null, null).toASCIIString()).openConnection();
        if (djToken != null) {
            c.setRequestProperty("dj_token", djToken);
        }
        if (bytes != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return body.toByteArray();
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

    /** A multipart post: the text fields as parts, the bytes as the part "file". */
    private static JsonObject multipart(String path, byte[] file, String... fields) throws Exception {
        String boundary = "part-boundary-7d3";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 0; i < fields.length; i += 2) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n"
                    + fields[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"blob\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(file);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        byte[] answer = send(path, "multipart/form-data; boundary=" + boundary, body.toByteArray(), null);
        return JsonParser.parseString(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject data(JsonObject answer) {
        return answer.getAsJsonObject("data");
    }

    // ---- the verb table: what one call keeps, the others of the same Entity read

    @Test
    public void anUpsertOfAKnownIdEditsItDeleteRemovesItAndCountFollowsTheAdds() throws Exception {
        String id = data(post("/net/api/Memo/saveMemo", "title", "周例会纪要")).get("id").getAsString();
        post("/net/api/Memo/addMemo", "title", "月度总结");
        assertEquals(2, post("/net/api/Memo/getMemoCount").get("data").getAsInt());

        post("/net/api/Memo/updateMemo", "id", id, "title", "周例会纪要（修订）");
        JsonArray list = post("/net/api/Memo/getMemoList").getAsJsonArray("data");
        assertEquals(2, list.size());
        assertTrue(list.toString().contains("周例会纪要（修订）"));
        assertEquals("周例会纪要（修订）", data(post("/net/api/Memo/getMemoDetail", "id", id)).get("title").getAsString());

        post("/net/api/Memo/deleteMemo", "id", id);
        assertEquals(1, post("/net/api/Memo/getMemoCount").get("data").getAsInt());
        assertFalse(post("/net/api/Memo/getMemoList").get("data").toString().contains("周例会纪要"));
        assertTrue(post("/net/api/Memo/getMemoDetail", "id", id).get("data").isJsonNull());
    }

    // ---- lists: filtered by the fields the records hold, search words, pages

    @Test
    public void aListFiltersByTheRecordsFieldsAndSearchWordsAndAnswersTheAskedPage() throws Exception {
        String audits = "/java/cspwii/api/AuditRecord/";
        post(audits + "saveAuditRecord", "title", "甲支部年度审计", "kind", "1");
        post(audits + "saveAuditRecord", "title", "乙支部年度审计", "kind", "1");
        post(audits + "saveAuditRecord", "title", "丙支部专项审计", "kind", "2");

        // a field no record holds does not filter
        JsonObject kind1 = data(post(audits + "getAuditRecordList", "kind", "1", "branchColor", "红"));
        assertEquals(2, kind1.getAsJsonArray("pageData").size());
        assertEquals(2, kind1.get("totalCount").getAsInt());
        assertFalse(kind1.toString().contains("丙支部"));

        JsonObject found = data(post(audits + "getAuditRecordList", "keyword", "专项"));
        assertEquals(1, found.getAsJsonArray("pageData").size());
        assertTrue(found.toString().contains("丙支部专项审计"));

        // newest first; page 2 of 2 rows a page holds the first one saved
        JsonObject second = data(post(audits + "getAuditRecordList", "pageNum", "2", "pageSize", "2"));
        JsonArray rows = second.getAsJsonArray("pageData");
        assertEquals(1, rows.size());
        assertEquals("甲支部年度审计", rows.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(3, second.get("totalCount").getAsInt());
        assertEquals(2, second.get("totalPage").getAsInt());
        assertEquals(2, second.get("currentPage").getAsInt());
    }

    // ---- envelopes: code or status by prefix, the shape table over it

    @Test
    public void theEnvelopeIsCodeOrStatusByPrefixAndTheShapeTableOverrulesIt() throws Exception {
        for (String prefix : new String[]{"/net/", "/main/", "/meet/", "/kaoqin/"}) {
            JsonObject answer = post(prefix + "api/Memo/getMemoCount");
            assertEquals(prefix, 0, answer.get("code").getAsInt());
            assertFalse(prefix, answer.has("status"));
        }
        for (String prefix : new String[]{"/java/cspwii/", "/stat/"}) {
            JsonObject answer = post(prefix + "api/Memo/getMemoCount");
            assertEquals(prefix, 0, answer.get("status").getAsInt());
            assertFalse(prefix, answer.has("code"));
        }
        // shapes.tsv: a status answer also where the prefix would say code
        assertEquals(0, post("/net/api/AuditRecord/getAuditRecordList").get("status").getAsInt());
        // a code path the statistics server shares: its own envelope, and no session asked for
        assertEquals(0, post("/stat/api/Notice/getNoticeList").get("status").getAsInt());
    }

    // ---- the session

    @Test
    public void aCallThatCarriesTheSessionAnswersMinusOneWithoutATokenAndTakesItFromTheHeader() throws Exception {
        String token = data(post("/net/api/User/login", "account", "lihua", "password", "123456", "imei", "0"))
                .get("token").getAsString();
        assertEquals(-1, post("/net/api/Notice/getNoticeList").get("code").getAsInt());
        assertEquals(-1, post("/net/api/Notice/getNoticeList", "token", "", "sid", "x").get("code").getAsInt());
        assertEquals(0, post("/net/api/Notice/getNoticeList", "token", token).get("code").getAsInt());
        assertEquals(0, postWith(token, "/net/api/Notice/getNoticeList").get("code").getAsInt());
    }

    // ---- files: chunked upload, then download

    @Test
    public void aFileSentInChunksIsMergedCheckedByItsMd5AndDownloadsAsSent() throws Exception {
        byte[][] parts = {"第一段，".getBytes(StandardCharsets.UTF_8), {0, 1, 2, (byte) 0xff}, "the end".getBytes(StandardCharsets.UTF_8)};
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            whole.write(part);
        }
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(whole.toByteArray())) {
            md5.append(String.format("%02x", b));
        }
        String api = "/java/cspwii/api/File/";
        JsonObject unknown = post(api + "validateFileByMd5", "md5value", md5.toString());
        assertEquals(1, unknown.get("status").getAsInt());

        for (int i : new int[]{2, 0, 1}) {
            JsonObject sent = multipart(api + "uploadFileChunk", parts[i],
                    "totalChunks", "3", "md5value", md5.toString(), "chunkNumber", String.valueOf(i));
            assertEquals(0, sent.get("status").getAsInt());
        }
        JsonObject merged = post(api + "mergeFileChunks", "filename", "汇报.doc", "md5value", md5.toString(),
                "contentSourceSize", String.valueOf(whole.size()));
        assertEquals(0, merged.get("status").getAsInt());
        String path = data(merged).get("filepath").getAsString();
        assertTrue(path.endsWith("汇报.doc"));
        assertEquals(path, data(post(api + "validateFileByMd5", "md5value", md5.toString())).get("filepath").getAsString());
        assertArrayEquals(whole.toByteArray(), send("/java/cspwiifiles/" + path, null, null, null));

        // chunks that don't make up the file the MD5 names are refused
        String other = "0123456789abcdef0123456789abcdef";
        multipart(api + "uploadFileChunk", parts[0], "totalChunks", "1", "md5value", other, "chunkNumber", "0");
        JsonObject refused = post(api + "mergeFileChunks", "filename", "x.doc", "md5value", other);
        assertEquals(1, refused.get("status").getAsInt());
        assertEquals("文件校验失败", refused.get("msg").getAsString());
    }

    // ---- the sub-app server

    @Test
    public void theSubAppLogsInByUserNameAndItsTokenOpensItsCalls() throws Exception {
        JsonObject refused = post("/kaoqin/api/UserLogin/GetUserInfoByUserNamePwd", "user_name", "lihua", "user_pwd", "x");
        assertEquals(1, refused.get("code").getAsInt());

        JsonObject login = data(post("/kaoqin/api/UserLogin/GetUserInfoByUserNamePwd",
                "user_name", "lihua", "user_pwd", "123456", "imei", "0", "type", "1"));
        String token = login.get("token").getAsString();
        String sid = login.get("sid").getAsString();
        assertFalse(login.get("eid").getAsString().isEmpty());

        JsonObject depts = post("/kaoqin/api/Dept/GetAllDeptInfo", "token", token, "sid", sid);
        assertEquals(0, depts.get("code").getAsInt());
        assertTrue(depts.getAsJsonArray("data").size() > 0);
        assertEquals(-1, post("/kaoqin/api/Dept/GetAllDeptInfo", "token", token + "0", "sid", sid).get("code").getAsInt());
    }
}
