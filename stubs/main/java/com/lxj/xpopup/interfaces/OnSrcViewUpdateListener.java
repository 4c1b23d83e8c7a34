// Stand-in for XPopup 2.x (see com.lxj.xpopup.XPopup): told the new page when the viewer's page
// changes, so the caller can point the viewer at the matching thumbnail (updateSrcView).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
