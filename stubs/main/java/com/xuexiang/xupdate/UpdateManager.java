/*
 * Stand-in for XUpdate's UpdateManager (com.github.xuexiangjys:XUpdate, not served): update(entity)
 * hands an entity that has an update to the prompter (the builder's, else the global one).
 */
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class UpdateManager implements IUpdateProxy {
    private final Context mContext;
    private final IUpdatePrompter mUpdatePrompter;

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mUpdatePrompter = builder.updatePrompter != null ? builder.updatePrompter : XUpdate.get().mUpdatePrompter;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public void update(UpdateEntity updateEntity) {
        if (updateEntity != null && updateEntity.isHasUpdate() && mUpdatePrompter != null) {
            // Passes a default PromptEntity; XUpdate's Builder also takes prompt settings such as
            // the theme colour, which this one lacks.
            mUpdatePrompter.showPrompt(updateEntity, this, new PromptEntity());
        }
    }

    public static class Builder {
        Context context;
        IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
