/*
 * Plain data holder for an ad configuration: a show_ad_time string plus a list of AdListBean
 * entries. Each entry has a desc, position, showtime, type, id and show flag. Every field is read
 * and written only through its getter and setter, with no checks and no defaults beyond Java's
 * own.
 */
package com.app.micai.zhichi.entity;

import java.util.List;

public class AdConfigEntity {

    private String show_ad_time;
    /**
     * Stays null until setAdList is called. getAdList hands back the very list object that was
     * set, not a copy.
     */
    private List<AdListBean> adList;

    public String getShow_ad_time() {
        return show_ad_time;
    }

    public void setShow_ad_time(String show_ad_time) {
        this.show_ad_time = show_ad_time;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * One entry of adList. When never set, showtime and type are 0, show is false, and the String
     * fields are null.
     */
    public static class AdListBean {
        private String desc;
        private String position;
        private int showtime;
        private int type;
        private String id;
        private boolean show;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getShowtime() {
            return showtime;
        }

        public void setShowtime(int showtime) {
            this.showtime = showtime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
