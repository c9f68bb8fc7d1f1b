/*
 * Calls the app's Retrofit services directly against the local test server and checks how answers
 * and failures reach subscribers. Most calls are wrapped in SchedulerTransformer and subscribed
 * through answer, which uses the screens' ProgressSubscriber and keeps whatever arrives first.
 * Other tests change the stored base URLs through SpUtils and watch the client follow them, or
 * drive the sub-app client with a stale token and stored credentials through UserInfoUtils.
 */
package com.taldedor.intelligentparty;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taldedor.intelligentparty.bean.LoginWithLoadingBean;
import com.taldedor.intelligentparty.exception.ApiException;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.DeptBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import unnamed.ApiClient2;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.UserInfoUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network core every screen's call goes through: the envelopes unwrapped by the transformers, errors mapped
 * to what the user reads, the client following the server setting, the sub-app's renewed session.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    /**
     * Port of the test server, set in setUp and used to build addresses on it.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        port = TestApp.startServer();
    }

    @After
    public void tearDown() {
        ARouter.getInstance().destroy();
    }

    /** Subscribes as the screens do (ProgressSubscriber + ResultCallback) and waits for onNext or onError. */
    private static <T> Object answer(Context context, Observable<T> call) throws Exception {
        // Holds the emitted value or the Throwable, whichever callback fires; answer waits until
        // it is set, so a call that ends with neither never returns.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(new ProgressSubscriber<>(context, new ResultCallback<T>() {
            @Override
            public void onNext(T t) {
                result.set(t);
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }
        }));
        return TestApp.waitFor(result::get);
    }

    // ---- the code envelope (SchedulerTransformer) and the errors it maps

    @Test
    public void aNonZeroCodeReachesOnErrorWithTheServersMessageAndKeepsTheUserWhereHeIs() throws Exception {
        // Logs in first so Constants holds a valid token and sid for the call.
        Activity main = TestApp.loginToMain();
        // Clears earlier starts so the check below sees only those caused by this call.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // An unknown vote id, to which the server answers with a non-zero code.
        Object error = answer(main, RetrofitClient.getHttpService()
                .getVoteDetail(Constants.getToken(), Constants.getSid(), "no-such-vote")
                .compose(new SchedulerTransformer<>()));
        assertTrue(String.valueOf(error), error instanceof ApiException);
        assertEquals(1, ((ApiException) error).code);
        assertEquals("投票不存在", ((ApiException) error).getMessage());
        // No screen was started, so the error leaves the user on the current one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAddressTheServerDoesNotKnowReachesOnErrorAsAnInvalidAddress() throws Exception {
        Activity main = TestApp.loginToMain();
        // A copy of the app's Retrofit with a base path the server has no routes under, so the
        // call gets HTTP 404.
        PartyApiService nowhere = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl("http://127.0.0.1:" + port + "/nowhere/").build().create(PartyApiService.class);
        Object error = answer(main, nowhere.getVoteDetail(Constants.getToken(), Constants.getSid(), "1")
                .compose(new SchedulerTransformer<>()));
        // The 404 reaches onError as an ApiException carrying code 404 and the user-facing
        // message.
        assertEquals(404, ((ApiException) error).code);
        assertEquals("请求地址无效", ((ApiException) error).getMessage());
    }

    // ---- the client follows the server setting

    @Test
    public void theClientFollowsAChangedServerSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int closed;
        // Opens and closes a socket on a free port, leaving nothing listening there so a
        // connection to it is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            closed = free.getLocalPort();
        }
        // Points the stored net base URL at the closed port; getHttpService is called after the
        // change, so the client must use the new setting.
        SpUtils.putString(context, "Base_url_net", "http://127.0.0.1:" + closed + "/net/");
        Object error = answer(context, RetrofitClient.getHttpService()
                .login(TestApp.ACCOUNT, TestApp.PASSWORD, "0").compose(new SchedulerTransformer<>()));
        // The refused connection reaches onError as this message.
        assertEquals("连接失败", ((ApiException) error).getMessage());

        // Back to the working server: the same call must now yield a LoginWithLoadingBean.
        SpUtils.putString(context, "Base_url_net", "http://127.0.0.1:" + port + "/net/");
        Object login = answer(context, RetrofitClient.getHttpService()
                .login(TestApp.ACCOUNT, TestApp.PASSWORD, "0").compose(new SchedulerTransformer<>()));
        assertTrue(String.valueOf(login), login instanceof LoginWithLoadingBean);
    }

    // ---- the sub-app's session (TokenInterceptor)

    private BaseHttpResult<List<DeptBean>> subAppCallWithAnExpiredToken(String password) {
        Context context = RuntimeEnvironment.getApplication();
        // Stores the sub-app base URL, the account and the given password for a new login, and an
        // invalid token and sid so the first request is refused.
        SpUtils.putString(context, "Base_url_kaoqin", "http://127.0.0.1:" + port + "/kaoqin/");
        UserInfoUtils.setAccount(TestApp.ACCOUNT);
        UserInfoUtils.setPassword(password);
        UserInfoUtils.setToken("expired");
        UserInfoUtils.setSid("expired");
        // toBlocking().single() blocks the test thread until exactly one result arrives.
        return ApiClient2.getApiService().getAllDept(UserInfoUtils.getToken(context), UserInfoUtils.getSid(context))
                .toBlocking().single();
    }

    @Test
    public void anExpiredSubAppTokenLogsInAgainAndRepeatsTheCall() throws Exception {
        BaseHttpResult<List<DeptBean>> depts = subAppCallWithAnExpiredToken(TestApp.PASSWORD);
        // Code 0 and a non-empty list show the call was repeated after a new login, which also
        // replaced the stored token.
        assertEquals(0, depts.getCode());
        assertTrue(depts.getData().size() > 0);
        assertNotEquals("expired", UserInfoUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void whenTheSubAppLoginAgainIsRefusedTheCallerGetsTheExpiredAnswer() throws Exception {
        BaseHttpResult<List<DeptBean>> depts = subAppCallWithAnExpiredToken("wrong");
        // With a wrong password the new login fails: the caller gets the server's -1 answer and
        // the stored token stays unchanged.
        assertEquals(-1, depts.getCode());
        assertEquals("expired", UserInfoUtils.getToken(RuntimeEnvironment.getApplication()));
    }
}
