/*
 * Model base whose subclasses share one static API service, taken from RetrofitClient at class
 * load.
 */
package com.taldedor.intelligentparty.base;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Model;

public class BaseModel implements Model {
    //http请求服务
    protected static PartyApiService httpService = RetrofitClient.getHttpService();

}
