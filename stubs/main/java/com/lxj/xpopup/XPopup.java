// Stand-in for XPopup 2.x (com.lxj.xpopup), which the Maven registry does not serve. Only the
// image viewer is used: XPopup.Builder(ctx)...asImageViewer(...).show() shows the images in a plain
// full-screen dialog.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        /** When true the viewer drops its pages and listeners once dismissed. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  boolean isInfinite, boolean isShowPlaceHolder,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.setDestroyOnDismiss(destroyOnDismiss);
            popupView.setSrcView(srcView, currentPosition);
            popupView.setImageUrls(urls);
            // isInfinite and the placeholder frame (drawn by the real viewer during its opening
            // animation) have no part in a plain dialog; the app passes false / -1 for them.
            popupView.isShowSaveButton(isShowSaveBtn);
            popupView.setBgColor(bgColor);
            popupView.setSrcViewUpdateListener(srcViewUpdateListener);
            popupView.setXPopupImageLoader(imageLoader);
            popupView.setLongPressListener(longPressListener);
            return popupView;
        }
    }
}
