/*
 * Serializable holder of delays, notice text, feature flags and OCR credential strings; every
 * field is public and mutable, and the initializers set the defaults for instances built through
 * the constructor.
 */
package com.dalnora.pack.entity;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    public long notice_delay;
    public long per_dialog_delay;

    public String notice_content;

    public boolean forbid_screen;


    public boolean location_flag = false;
    public boolean req_perm_flag = false;
    public boolean forbid_red_envelope = true;

    public boolean sm_flag = true;
    public boolean hs_flag = true;
    public boolean ysdk_flag = false;
    public boolean use_ysdk = false;

    public String ocrKey = "";
    public String ocrSecret = "";

}
