/*
 * Retrofit interface with two form-encoded POSTs returning RxJava Observables: getFirstPeople
 * sends userId and token, and getPeople adds deptId. Each response is turned into the named bean
 * by the client's converter.
 */
package unnamed;

import com.calrira.bean.PickFirstLinkmanBean;
import com.calrira.bean.PickLinkmanBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ContactsApi {

    @FormUrlEncoded
    @POST("api/FirstPeople/getFirstPeople")
    Observable<PickFirstLinkmanBean> getFirstPeople(@Field("userId") String userId,
                                                    @Field("token") String token);

    /**
     * Same credentials as getFirstPeople plus a deptId, which selects the department whose people
     * are returned.
     */
    @FormUrlEncoded
    @POST("api/People/getPeople")
    Observable<PickLinkmanBean> getPeople(@Field("userId") String userId,
                                          @Field("token") String token,
                                          @Field("deptId") String deptId);
}
