/*
 * The login reply typed by DataBean: the user's numeric id, name, avatar string and an int vip
 * field, each left 0 or null when absent.
 */
package com.app.micai.zhichi.entity;

public class LoginEntity extends ResultEntity<LoginEntity.DataBean> {

    public static class DataBean {
        private int user_id;
        private String username;
        private String avatar;
        private int vip;

        public int getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getVip() {
            return vip;
        }
    }
}
