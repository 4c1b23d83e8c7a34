package com.drabenix.rccar.utils

/**
 * Posted by the drive-settings dialog: the picture setting, the control method, the hand and the
 * controls' alpha.
 */
class DriveSettingEvent(val cssValue: Int, val isJoystick: Boolean, val isLeftDriveHabit: Boolean, val alpha: Int)
