package com.ixtatia.diagnosisplatform.utils;

import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's network configuration: the URL of an application id, taken from
 * the host's settings through the resolver the host sets.
 */
public class NetworkConfiguration {

    private static final Pattern APPLICATION = Pattern.compile("\\{application:(\\d+)\\}");

    private static volatile IntFunction<String> urlOfApplication = id -> "";

    private final int applicationId;

    public NetworkConfiguration(int applicationId) {
        this.applicationId = applicationId;
    }

    /** Set by the host: answers the base URL of an application id from its settings. */
    public static void setUrlResolver(IntFunction<String> resolver) {
        urlOfApplication = resolver;
    }

    /** The application's URL with the path appended. */
    public String getConstructedUrlAsString(String path) {
        return urlOfApplication.apply(applicationId) + path;
    }

    /** Replaces every {application:N} with the URL of application N. */
    public static String replaceApplicationIdFromConfiguration(String text) {
        Matcher m = APPLICATION.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(
                    new NetworkConfiguration(Integer.parseInt(m.group(1))).getConstructedUrlAsString("")));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
