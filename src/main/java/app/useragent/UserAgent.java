/*
 * Returns a copy of a flat key/value header array with a user-agent pair appended, leaving the
 * input array unchanged.
 */
package app.useragent;

import java.util.Arrays;

public final class UserAgent
{
    public static String[] appendUserAgent(String[] headers, String... userAgentParas)
    {
        String userAgentKey = "User-agent";
        String version = "sls-android-sdk/2.7.0";
        String[] ret;
        // The copy is two slots longer. For headers ["a","b"], slot 2 gets the key and slot 3 the
        // version, or "version;p1;p2" when parameters are given.
        ret = Arrays.copyOf(headers, headers.length + 2);
        ret[headers.length] = userAgentKey;
        if (userAgentParas == null || userAgentParas.length == 0)
        {
            ret[headers.length + 1] = version;
        } else
        {
            StringBuilder userAgent = new StringBuilder(version);

            //append user agent parameters
            for (String para : userAgentParas)
            {
                userAgent.append(";").append(para);
            }
            ret[headers.length + 1] = userAgent.substring(0, userAgent.length());
        }
        return ret;
    }
}
