// Stand-in for the UFile Android SDK's request descriptor (the SDK is not available here): the HTTP
// method and the Authorization value of one object request.
package cn.ucloud.ufilesdk;

/** Method and authorization of one object request; read by the stand-in HttpAsyncTask. */
public class UFileRequest {
    private String httpMethod = "GET";
    private String authorization;

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getAuthorization() {
        return authorization;
    }
}
