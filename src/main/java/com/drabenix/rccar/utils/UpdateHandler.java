/*
 * Shows an app-update dialog built from an UpdateEntity and opens its download link in another
 * app. showPrompt splits the update text into a title and a message and builds the dialog. For
 * every update it wires the positive button to openDownload, and for a forced update it also
 * replaces that button's click listener.
 */
package com.drabenix.rccar.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * Update prompt. The entity's content is "title&&content" (UpdateChecker); the dialog shows both
 * and "update" opens the download URL. A forced update cannot be dismissed.
 */
public class UpdateHandler implements IUpdatePrompter {
    private final Context context;

    public UpdateHandler(Context context) {
        this.context = context;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        String text = updateEntity.getUpdateContent() == null ? "" : updateEntity.getUpdateContent();
        // A limit of 2 splits at the first "&&" only. Example: "v2&&Fixes && speed" gives the
        // title "v2" and the message "Fixes && speed". Text with no "&&" becomes the title with an
        // empty message, and null text gives an empty title.
        String[] parts = text.split("&&", 2);
        String title = parts[0];
        String content = parts.length > 1 ? parts[1] : "";
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton("立即更新", (dialog, which) -> openDownload(updateEntity));
        if (!updateEntity.isForce()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog alertDialog = builder.show();
        // getButton returns the button only after show() has built the dialog, which is why the
        // listener is replaced here and not on the builder.
        if (updateEntity.isForce()) {
            // Keep the forced prompt open after opening the download page.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> openDownload(updateEntity));
        }
    }

    private void openDownload(UpdateEntity updateEntity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateEntity.getDownloadUrl()));
        // Starting an activity from a context that is not an Activity needs a new task, so the
        // flag keeps startActivity working for any context passed in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
