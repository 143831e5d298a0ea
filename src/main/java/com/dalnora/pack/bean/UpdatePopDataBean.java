/*
 * Holds three strings, extract_retio, msg and level, set together through the constructor and
 * changeable later through setters; the fields are package-private, so classes in this package can
 * also read or write them directly, and null arguments are stored as given.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;

public class UpdatePopDataBean implements Serializable {
    String extract_retio;
    String msg;
    String level;

    public UpdatePopDataBean(String extract_retio, String msg, String level) {
        this.extract_retio = extract_retio;
        this.msg = msg;
        this.level = level;
    }


    public String getExtract_retio() {
        return extract_retio;
    }

    public String getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public void setExtract_retio(String extract_retio) {
        this.extract_retio = extract_retio;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
