/*
 * Holds one LoginType value, fixed at construction, as its only field.
 */
package com.drabenix.rccar.utils

class TypeWrapper(val type: LoginType)
