// Stand-in for XPopup 2.x (see com.lxj.xpopup.XPopup): loads one image of the viewer into a view.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
