/*
 * Fixes ResultEntity's data type to DataBean; each URL getter returns null for a key the reply
 * leaves out, since nothing else sets the fields.
 */
package com.app.micai.zhichi.entity;

/**
 * The system config; data holds the agreement and about-page URLs.
 */
public class ConfigEntity extends ResultEntity<ConfigEntity.DataBean> {

    public static class DataBean {
        private String private_agreement_url;
        private String user_agreement_url;
        private String about_us_url;

        /**
         * The same key names appear in AgreementLinks' store lookups.
         */
        public String getPrivate_agreement_url() {
            return private_agreement_url;
        }

        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public String getAbout_us_url() {
            return about_us_url;
        }
    }
}
