/*
 * Typed ResultEntity for the version check; its data holds the update kind, a description text and
 * the update URL.
 */
package com.app.micai.zhichi.entity;

import java.io.Serializable;

/**
 * The version check's reply. update_type 0 means current, 1 an optional and 2 a forced update.
 */
public class CheckVersionEntity extends ResultEntity<CheckVersionEntity.DataDTO> {

    /**
     * Being Serializable lets the whole data object be put into an Intent or Bundle.
     */
    public static class DataDTO implements Serializable {
        /**
         * Stays 0, which reads as current, when the reply leaves it out.
         */
        private int update_type;
        private String update_desc;
        private String update_url;

        public int getUpdate_type() {
            return update_type;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public String getUpdate_url() {
            return update_url;
        }
    }
}
