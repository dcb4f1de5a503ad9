// Stand-in for the UFile Android SDK's entry object (the SDK is not available here). The app only
// constructs it; object requests go through the stand-in HttpAsyncTask.
package cn.ucloud.ufilesdk;

/** Holds the bucket name and the host suffix the app gives. */
public class UFileSDK {
    private final String bucket;
    private final String proxySuffix;

    public UFileSDK(String bucket, String proxySuffix) {
        this.bucket = bucket;
        this.proxySuffix = proxySuffix;
    }

    @Override
    public String toString() {
        return "UFileSDK(" + bucket + proxySuffix + ")";
    }
}
