/*
 * Retrofit service whose one call forwards JSON as a form POST; the relative path resolves against
 * the Retrofit base URL.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.NoDataBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface TranspondApi {

    /**
     * Emits one BaseHttpResult with no data; all four fields are form-encoded.
     */
    @FormUrlEncoded
    @POST("api/Transpond/transpond")
    Observable<BaseHttpResult<NoDataBean>> transpond(@Field("token") String token,
                                                     @Field("userId") String userId,
                                                     @Field("transpondId") String transpondId,
                                                     @Field("json") String json);
}
