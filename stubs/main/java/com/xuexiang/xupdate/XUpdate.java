/*
 * Stand-in for XUpdate's entry point (com.github.xuexiangjys:XUpdate, not served): holds the
 * application and the global prompter, and starts UpdateManager builders.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdatePrompter;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    Application mContext;
    IUpdatePrompter mUpdatePrompter;

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application, IUpdatePrompter updatePrompter) {
        mContext = application;
        mUpdatePrompter = updatePrompter;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
