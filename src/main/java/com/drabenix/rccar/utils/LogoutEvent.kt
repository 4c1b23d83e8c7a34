/*
 * Declares a fieldless class whose instances carry no data beyond their type.
 */
package com.drabenix.rccar.utils

class LogoutEvent
