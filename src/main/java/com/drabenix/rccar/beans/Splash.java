/*
 * A holder with getters only and no constructor or setters, so whatever builds it from an answer
 * must set the fields directly.
 */
package com.drabenix.rccar.beans;

/**
 * The splash ad that {@link Preset} and the app-info answer carry: its image, the link it opens and
 * the link type.
 */
public class Splash {
    private String image;
    private String link;
    private int type;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }
}
