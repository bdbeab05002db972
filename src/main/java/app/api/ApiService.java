/*
 * Declares the POST endpoints the app calls, each sending a flat string map as form fields and
 * returning a Retrofit Call that the request classes enqueue. Paths are relative to the base URL
 * set through RetrofitClient.
 */
package app.api;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.app.micai.zhichi.entity.ConfigEntity;
import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.entity.VerificationCodeEntity;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface ApiService {

    /**
     * Fetches start-up configuration; SplashRequest stores the agreement and about URLs taken from
     * its reply.
     */
    @FormUrlEncoded
    @POST("czSystem/start")
    Call<ConfigEntity> fetchConfig(@FieldMap Map<String, String> params);

    //检测版本升级
    @FormUrlEncoded
    @POST("czsystem/versionInfo")
    Call<CheckVersionEntity> checkVersion(@FieldMap Map<String, String> params);

    //登录
    @FormUrlEncoded
    @POST("czUser/login")
    Call<LoginEntity> login(@FieldMap Map<String, String> params);

    //获取广告配置
    @FormUrlEncoded
    @POST("czad/index")
    Call<ResultEntity<AdConfigEntity>> fetchAds(@FieldMap Map<String, String> params);

    //发送登录验证码
    @FormUrlEncoded
    @POST("czUser/sendsms")
    Call<VerificationCodeEntity> sendSms(@FieldMap Map<String, String> params);

}
