/*
 * Stand-in for the CCB web-view SDK's settings (com.ralmetra, not served): the URL prefixes that
 * open in another app (none set: no URL is handed on).
 */
package com.ralmetra.contact;

import java.util.List;

public class SDKConfig {
    public static List<String> externalAppUrlPrefixes;
}
