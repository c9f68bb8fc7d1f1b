package unnamed;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Service of the URL-string client (ApiClient): the caller names the path relative to the base
 * URL and the parameters go as form fields; the body comes back unparsed.
 */
public interface ApiService2 {

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> request(@Url String url, @FieldMap Map<String, String> params);
}
