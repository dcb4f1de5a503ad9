// Stand-in for the UFile Android SDK's result callback (the SDK is not available here); only the
// members the app calls.
package cn.ucloud.ufilesdk;

import org.json.JSONObject;

/** Result of a UFile operation: success, failure, and bytes transferred so far. */
public interface Callback {
    void onSuccess(JSONObject response);

    void onFail(JSONObject response);

    void onProcess(long len);
}
