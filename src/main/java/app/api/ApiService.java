package app.api;

import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.app.micai.zhichi.entity.ConfigEntity;
import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.app.micai.zhichi.entity.VerificationCodeEntity;

import f.a0.e_2;
import f.a0.o;

import java.util.Map;

/**
 * Every method posts the map from RequestParams.getParams(), so the common version and channel
 * keys go with each call.
 */
public interface ApiService {

    /**
     * Provides the agreement and about-page URLs that SplashRequest.loadConfig stores.
     */
    @e_2
    @o("czSystem/start")
    f.d_2<ConfigEntity> fetchConfig(@f.a0.d_2 Map<String, String> params);

    //检测版本升级
    @e_2
    @o("czsystem/versionInfo")
    f.d_2<CheckVersionEntity> checkVersion(@f.a0.d_2 Map<String, String> params);

    //登录
    @e_2
    @o("czUser/login")
    f.d_2<LoginEntity> login(@f.a0.d_2 Map<String, String> params);

    //获取广告配置
    @e_2
    @o("czad/index")
    f.d_2<ResultEntity<AdConfigEntity>> fetchAds(@f.a0.d_2 Map<String, String> params);

    //发送登录验证码
    @e_2
    @o("czUser/sendsms")
    f.d_2<VerificationCodeEntity> sendSms(@f.a0.d_2 Map<String, String> params);

}
