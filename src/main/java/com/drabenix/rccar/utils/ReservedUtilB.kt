/*
 * Declares an empty class with no members, state or behavior.
 */
package com.drabenix.rccar.utils

class ReservedUtilB
