/*
 * Declares the server calls as Retrofit methods that each return an RxJava Single emitting one
 * parsed response or an error; callers pass form fields or query values as maps.
 */
package com.app.employeetracker.api;

import com.app.employeetracker.model.ForgetpasModel;
import com.app.employeetracker.model.LoginModel;
import com.app.employeetracker.model.ResModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/*
 * ApiService.java : Retrofit interface describing the calls made to the server.
 */

public interface ApiService {


    @POST("login")
    @FormUrlEncoded
    Single<LoginModel> LOGIN(@FieldMap Map<String, Object> param);

    @POST("login")
    @FormUrlEncoded
    Single<ForgetpasModel> FORGET_PASSWORD(@FieldMap Map<String, Object> param);

    /**
     * The leading slash resolves from the host root, not under the base URL path; serviceURL is
     * percent-encoded, so slashes in it do not split segments.
     */
    @GET("/{serviceURL}")
    Single<String> GET_LIST(@Header("Authorization") String authorization, @Path("serviceURL") String serviceURL, @QueryMap Map<String, String> param);

    @POST("update_lat_lng")
    @FormUrlEncoded
    Single<ResModel> UPDATE_LOCATION(@Header("Authorization") String authorization,@FieldMap Map<String, String> param);


}
