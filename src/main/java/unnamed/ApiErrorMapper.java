/*
 * Turns any failure from a network call into an ApiException with a numeric code and a user-facing
 * message, and for login-related codes also sends the user to LoginActivity with a toast. HTTP
 * errors keep their status code; parse errors get 666, connection failures and timeouts both get
 * 888, and anything unrecognised gets 999. An ApiException passed in is returned as the same
 * object, after the login redirect if its code is -1. The checks run in order, so an HttpException
 * is handled before any other type.
 */
package unnamed;

import android.content.Intent;
import android.net.ParseException;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.exception.ApiException;
import com.taldedor.intelligentparty.view.activity.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorMapper {

    /**
     * The return type is Exception, but each branch builds or passes through an ApiException.
     */
    public static Exception convertError(Throwable t) {
        if (t instanceof HttpException) {
            HttpException ex = (HttpException) t;
            ApiException apiException = new ApiException(t, ex.code());
            // Status codes not listed here get no message from this method; for example a 500
            // returns an exception with code 500 and nothing assigned to message.
            switch (ex.code()) {
                case -1:
                case 611: {
                    apiException.message = "未登录或凭证已过期";
                    // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                    // application context rather than from an activity.
                    Intent intent = new Intent(MyApplication.getmContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getmContext().startActivity(intent);
                    Toast.makeText(MyApplication.getmContext(), "未登录或凭证已过期", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 404: {
                    apiException.message = "请求地址无效";
                    break;
                }
                case 603: {//当前账号已在其他地方登录
                    // This case also deletes the push alias before redirecting to login, which the
                    // other login cases do not do.
                    JPushInterface.deleteAlias(MyApplication.getmContext(), 0);
                    apiException.message = "当前账号已在其他地方登录";
                    Intent intent = new Intent(MyApplication.getmContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getmContext().startActivity(intent);
                    Toast.makeText(MyApplication.getmContext(), "当前账号已在其他地方登录", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 613: {
                    apiException.message = "凭证已过期";
                    Intent intent = new Intent(MyApplication.getmContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getmContext().startActivity(intent);
                    Toast.makeText(MyApplication.getmContext(), "凭证已过期", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 403: {
                    apiException.message = "未登录或凭证已过期";
                    Intent intent = new Intent(MyApplication.getmContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getmContext().startActivity(intent);
                    Toast.makeText(MyApplication.getmContext(), "未登录或凭证已过期", Toast.LENGTH_LONG).show();
                    break;
                }
                case 101: {
                    // Code 101 takes the HTTP reason phrase from the response as its message.
                    apiException.message = ex.message();
                    break;
                }
            }
            return apiException;
        }
        else if (t instanceof JSONException || t instanceof ParseException) {
            //数据解析异常
            ApiException ex = new ApiException(t, 666);
            ex.message = "解析错误";
            return ex;
        } else if (t instanceof ConnectException) {
            //服务器连接失败
            ApiException ex = new ApiException(new Throwable("连接失败"), 888);
            ex.message = "连接失败";
            return ex;
        } else if (t instanceof SocketTimeoutException || t instanceof ConnectTimeoutException) {
            //连接超时
            ApiException ex = new ApiException(new Throwable("连接超时"), 888);
            ex.message = "连接超时";
            return ex;
        } else if (t instanceof ApiException) {
            ApiException ex = (ApiException) t;
            // Only code -1 triggers the redirect; any other ApiException is returned unchanged.
            if (ex.code == -1) {
                Intent intent = new Intent(MyApplication.getmContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getmContext().startActivity(intent);
                Toast.makeText(MyApplication.getmContext(), "未登录或凭证已过期", Toast.LENGTH_SHORT).show();
            }
            return ex;
        } else {
            //其它未知异常
            ApiException ex = new ApiException(t, 999);
            ex.message = "服务器错误";
            return ex;
        }
    }
}
