/*
 * Stand-in for XUpdate's IUpdateProxy (com.github.xuexiangjys:XUpdate, not served): the running
 * update, as handed to the prompter.
 */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

/**
 * Offers only getContext, while the library's proxy also starts and cancels the download and
 * checks for versions.
 */
public interface IUpdateProxy {
    Context getContext();
}
