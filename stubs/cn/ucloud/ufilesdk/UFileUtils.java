// Stand-in for the UFile Android SDK's helper functions (the SDK is not available here); only the
// member the app calls.
package cn.ucloud.ufilesdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Object-key encoding for URLs. */
public class UFileUtils {
    private UFileUtils() {
    }

    /** Percent-encodes a key for use as a URL path segment (UTF-8; a space becomes %20). */
    public static String urlEncode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8").replace("+", "%20").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
