package com.drabenix.rccar.utils

/**
 * Posted when the Flutter driving screen's "seek help" button is clicked.
 */
class SeekHelpClickEvent
