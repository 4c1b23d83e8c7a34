package com.drabenix.rccar.utils

/**
 * Posted when the Flutter driving screen asks to quit the game.
 */
class QuitGameEvent
