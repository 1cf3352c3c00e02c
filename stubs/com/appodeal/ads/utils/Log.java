/* Stand-in for the Appodeal ads SDK's log settings (see Appodeal in the folder above). */
package com.appodeal.ads.utils;

public class Log {
    public enum LogLevel { none, debug, verbose }
}
