/*
 * Pairs a count that can change with a title that cannot.
 */
package com.drabenix.rccar.utils

class CountTitle(var count: Int, val title: String)
