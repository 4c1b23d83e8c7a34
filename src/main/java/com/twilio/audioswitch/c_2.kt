/*
 * Builds an AudioFocusRequest for transient focus with voice-communication speech attributes and
 * sends focus changes to the given listener. Because delayed gain is accepted, a request can
 * return AUDIOFOCUS_REQUEST_DELAYED, and the listener receives the gain later.
 */
package com.twilio.audioswitch

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class c_2 {
    // A helper function to build AudioFocusRequests requires API level 26.
    @SuppressLint("NewApi")
    fun a(
        audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener
    ): AudioFocusRequest {
        val audioAttributes =
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(audioAttributes)
            .setAcceptsDelayedFocusGain(true)
            .setOnAudioFocusChangeListener(audioFocusChangeListener)
            .build()
    }
}
