/*
 * Mutable data holder for a result code, a message and a nested data object. That object holds a
 * wechat_applet record with app_id, original_id and qrurl, plus a qq_applet_qrurl string. @Keep
 * stops code shrinking from removing or renaming these classes and members, so names such as
 * wechat_applet stay as written.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import androidx.annotation.Keep;

@Keep
public class AppletOpenBody {

    /**
     * Until set, code reads 0 and the object fields read null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Keep
    public static class DataBean {

        /**
         * Stays null until setWechat_applet is called, so callers of getWechat_applet get null
         * before then.
         */
        private WechatAppletBean wechat_applet;
        private String qq_applet_qrurl;

        public WechatAppletBean getWechat_applet() {
            return wechat_applet;
        }

        public void setWechat_applet(WechatAppletBean wechat_applet) {
            this.wechat_applet = wechat_applet;
        }

        public String getQq_applet_qrurl() {
            return qq_applet_qrurl;
        }

        public void setQq_applet_qrurl(String qq_applet_qrurl) {
            this.qq_applet_qrurl = qq_applet_qrurl;
        }

        @Keep
        public static class WechatAppletBean {

            private String app_id;
            private String original_id;
            private String qrurl;

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getOriginal_id() {
                return original_id;
            }

            public void setOriginal_id(String original_id) {
                this.original_id = original_id;
            }

            public String getQrurl() {
                return qrurl;
            }

            public void setQrurl(String qrurl) {
                this.qrurl = qrurl;
            }
        }
    }
}
