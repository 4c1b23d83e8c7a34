/*
 * Holds one nullable Int value, fixed at construction, as an object.
 */
package com.drabenix.rccar.utils

class BoxedInt(val value: Int?)
