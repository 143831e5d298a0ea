// Stand-in for the Tencent YSDK (not served): com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet.
package com.tencent.ysdk.module.antiaddiction.model;

/**
 * An anti-addiction notice: its kind ({@code type}, 2 = the app must close) and the text to show.
 */
public class AntiAddictRet {

    public int type;
    public String title;
    public String content;
}
