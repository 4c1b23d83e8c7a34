package com.drabenix.rccar.beans;

/**
 * The splash ad that {@link Preset} carries: its image, the link it opens and the link type.
 */
public class Splash {
    private String image;
    private String link;
    private int type;
}
