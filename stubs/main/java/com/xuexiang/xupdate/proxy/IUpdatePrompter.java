/*
 * Stand-in for XUpdate's IUpdatePrompter (com.github.xuexiangjys:XUpdate, not served): shows the
 * update prompt for an UpdateEntity.
 */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity);
}
