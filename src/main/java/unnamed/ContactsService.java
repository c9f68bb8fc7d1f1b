/*
 * Retrofit interface with one form-encoded POST that sends pid, uid and deptId as fields and emits
 * the parsed PickLinkmanBean through an RxJava Observable.
 */
package unnamed;

import com.calrira.bean.PickLinkmanBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ContactsService {

    @FormUrlEncoded
    @POST("api/Linkman/getLinkmanList")
    Observable<PickLinkmanBean> getLinkmanList(@Field("pid") String pid,
                                               @Field("uid") String uid,
                                               @Field("deptId") String deptId);
}
