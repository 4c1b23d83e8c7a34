/*
 * Bundles an integer type, a phone number and a verification code, all read-only.
 */
package com.drabenix.rccar.utils

class PhoneVerification(val type: Int, val phone: String, val verifyCode: String)
