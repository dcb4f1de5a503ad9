package org.cocos2dx.cpp.commons;

import android.os.Environment;

/**
 * App constants.
 */
public class Constant {
    /**
     * Base of the UFile bucket that holds the avatars (<uid>.jpg). Requests to it go through
     * OkHttpUtil.toBase, like the API calls.
     */
    public static String defaultUrl = "http://mcat.ufile.ucloud.cn";

    /**
     * External storage directory; the camera writes to path/tzpic/head.jpg.
     */
    public static String path = Environment.getExternalStorageDirectory().getPath();
}
