package com.drabenix.rccar.utils

/**
 * An EventBus event with no fields.
 */
class PrivacyDisagreeEvent
