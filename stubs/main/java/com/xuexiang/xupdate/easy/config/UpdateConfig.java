/*
 * Stand-in for XUpdateAPI xupdate-easy's UpdateConfig (not served): the global update settings
 * given to EasyUpdate.init.
 */
package com.xuexiang.xupdate.easy.config;

import com.xuexiang.xupdate.proxy.IUpdatePrompter;

public class UpdateConfig {
    private boolean isDebug;
    private boolean isAutoMode;
    private boolean isWifiOnly;
    private IUpdatePrompter updatePrompter;

    public static UpdateConfig create() {
        return new UpdateConfig();
    }

    public UpdateConfig setIsDebug(boolean isDebug) {
        this.isDebug = isDebug;
        return this;
    }

    public UpdateConfig setIsAutoMode(boolean isAutoMode) {
        this.isAutoMode = isAutoMode;
        return this;
    }

    public UpdateConfig setIsWifiOnly(boolean isWifiOnly) {
        this.isWifiOnly = isWifiOnly;
        return this;
    }

    public UpdateConfig setUpdatePrompter(IUpdatePrompter updatePrompter) {
        this.updatePrompter = updatePrompter;
        return this;
    }

    public IUpdatePrompter getUpdatePrompter() {
        return updatePrompter;
    }
}
