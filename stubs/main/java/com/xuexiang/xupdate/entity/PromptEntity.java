/*
 * Stand-in for XUpdate's PromptEntity (com.github.xuexiangjys:XUpdate, not served): the prompt's
 * display options passed to IUpdatePrompter.showPrompt. The app reads none of them.
 */
package com.xuexiang.xupdate.entity;

/**
 * Holds no display options, unlike the library's PromptEntity, which carries theme colour, top
 * image and size settings.
 */
public class PromptEntity {
}
