/*
 * Defines small static message classes, each wrapping one public value set by its constructor: a
 * String in WXCode, TokenExpiration and HttpError, a boolean in register, and an int in voiceStar
 * and loading. Instances are plain carriers with no behaviour, and a receiver tells them apart by
 * their class.
 */
package com.example.administrator.housedemo.featuer.mbo;

public class EventBusParam {

    public static class WXCode {
        public String code;

        public WXCode(String code) {
            this.code = code;
        }
    }

    /**
     * WX注册
     */
    public static class register {
        public boolean flag;

        public register(boolean flag) {
            this.flag = flag;
        }
    }

    public static class voiceStar {
        public int state;

        public voiceStar(int state) {
            this.state = state;
        }
    }

    public static class loading {
        public int load;

        public loading(int load) {
            this.load = load;
        }
    }

    /**
     * Has no fields, so an instance carries nothing beyond its type.
     */
    public static class stopVoice {
    }

    /**
     * TokenExpiration  Token过期
     */
    public static class TokenExpiration {
        public String msg;

        public TokenExpiration(String msg) {
            this.msg = msg;
        }
    }

    /**
     * HttpError  Http请求错误
     */
    public static class HttpError {
        public String msg;

        public HttpError(String msg) {
            this.msg = msg;
        }
    }
}
