/*
 * Holds an immutable pair of integer width and height values.
 */
package com.drabenix.rccar.utils

class Size(val width: Int, val height: Int)
