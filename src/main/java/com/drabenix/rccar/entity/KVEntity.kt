package com.drabenix.rccar.entity

/**
 * A code/name pair (k = code, v = name), used as an item of the address pickers.
 */
class KVEntity(val k: String, val v: String) {
    // The pickers show an item by its text.
    override fun toString(): String = v
}
