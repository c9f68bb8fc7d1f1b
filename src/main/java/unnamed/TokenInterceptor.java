/*
 * OkHttp interceptor that sends each request and inspects the reply. Form POSTs other than the
 * login call are checked for a JSON code of -1. In that case it logs in again through the same
 * chain using the stored account and password. It then saves the new session and resends the
 * original form with the token and sid fields replaced. Any other outcome returns the first
 * response with its body buffered.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taldedor.jinying.kaoqin.bean.LoginBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 考勤、用车子系统的登录凭证过期（code 为 -1）时，用保存的账号密码重新登录，保存新的 token/sid/eid，
 * 再用新凭证重发原请求（表单里的 token、sid 换成新的）。
 */
public class TokenInterceptor implements Interceptor {

    private static final String LOGIN_PATH = "api/UserLogin/GetUserInfoByUserNamePwd";
    /**
     * The value of "code" that marks an expired session.
     */
    private static final int CODE_TOKEN_INVALID = -1;

    private final Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // The login call itself is skipped, so a failed re-login cannot trigger another one.
        // Non-form requests and responses without a body also pass untouched.
        if (request.url().toString().endsWith(LOGIN_PATH) || !(request.body() instanceof FormBody) || body == null) {
            return response;
        }
        // The body is read here (and the call released) so that the login call can follow.
        MediaType type = body.contentType();
        byte[] bytes = body.bytes();
        // The body was consumed by bytes(), so the caller gets a copy rebuilt from the buffered
        // bytes.
        Response original = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        // The bytes are decoded as UTF-8 whatever charset the response declares.
        if (!isTokenInvalid(new String(bytes, StandardCharsets.UTF_8))) {
            return original;
        }
        LoginBean login = login(chain, request);
        // If re-login fails, the original expired-session reply goes back to the caller.
        if (login == null || login.code != 0 || login.data == null) {
            return original;
        }
        // The session is saved before the retry, so later requests also carry it.
        UserInfoUtils.setToken(login.data.token);
        UserInfoUtils.setSid(login.data.sid);
        UserInfoUtils.setEid(login.data.eid);
        return chain.proceed(withSession(request, login.data.token, login.data.sid));
    }

    private boolean isTokenInvalid(String body) {
        try {
            JsonObject json = gson.fromJson(body, JsonObject.class);
            // A non-JSON body, or a non-numeric code, throws and is treated as valid.
            return json != null && json.has("code") && json.get("code").getAsInt() == CODE_TOKEN_INVALID;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private LoginBean login(Chain chain, Request request) throws IOException {
        String url = request.url().toString();
        String base = url.substring(0, url.lastIndexOf("/api/") + 1);
        RequestBody form = new FormBody.Builder()
                .add("user_name", UserInfoUtils.getAccount())
                .add("user_pwd", UserInfoUtils.getPassword())
                .add("imei", "000")
                .add("type", "1")
                .build();
        // Try-with-resources closes the login response. An IOException propagates, while parse
        // errors give null.
        try (Response response = chain.proceed(new Request.Builder().url(base + LOGIN_PATH).post(form).build())) {
            return response.body() == null ? null : gson.fromJson(response.body().string(), LoginBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Request withSession(Request request, String token, String sid) {
        FormBody old = (FormBody) request.body();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < old.size(); i++) {
            String name = old.name(i);
            // Only fields named token and sid are replaced; "token=a&sid=1&page=2" becomes
            // "token=new&sid=new&page=2". Field order is kept.
            String value = "token".equals(name) ? token : "sid".equals(name) ? sid : old.value(i);
            form.add(name, value == null ? "" : value);
        }
        // The URL and headers are kept, and the method is set to POST with the new form.
        return request.newBuilder().post(form.build()).build();
    }
}
