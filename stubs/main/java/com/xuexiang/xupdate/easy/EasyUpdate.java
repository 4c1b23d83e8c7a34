/*
 * Stand-in for XUpdateAPI xupdate-easy's EasyUpdate (not served): global init that keeps the
 * application and the config for later XUpdate.newBuild calls.
 */
package com.xuexiang.xupdate.easy;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.easy.config.UpdateConfig;

public class EasyUpdate {
    public static void init(Application application, UpdateConfig config) {
        // Only the prompter is passed on here, and the debug, auto-mode and Wi-Fi-only settings
        // are dropped, which the library applies.
        XUpdate.get().init(application, config.getUpdatePrompter());
    }
}
