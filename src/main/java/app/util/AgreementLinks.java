/*
 * Two static getters that read the default SPUtils store on every call, so a newly stored URL is
 * seen at once; nothing is cached here.
 */
package app.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The agreement URLs that SplashRequest.loadConfig stored; null until the config has arrived.
 */
public class AgreementLinks {

    public static String getUserAgreementUrl() {
        return SPUtils.getInstance().getString("user_agreement_url", null);
    }

    public static String getPrivacyPolicyUrl() {
        return SPUtils.getInstance().getString("private_agreement_url", null);
    }
}
