/*
 * Pins the time formats. Minutes and seconds are zero-padded and joined by a colon or marked with
 * quotes; short durations show as seconds or as minutes and seconds; UTC timestamps are shown in
 * the local zone.
 */
package com.drabenix.rccar.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class TimeUtilsTest {

    @Test
    fun minutesAndSecondsArePaddedAndMinutesAreNotCapped() {
        assertEquals("05:07", TimeUtils.formatMinutesSeconds(307))
        assertEquals("00:45", TimeUtils.formatMinutesSeconds(45))
        // 3725 seconds is 62 minutes and 5 seconds; minutes are not folded into hours.
        assertEquals("62:05", TimeUtils.formatMinutesSeconds(3725))
        assertEquals("05'07\"", TimeUtils.formatMinutesSecondsQuote(307))
        assertEquals("10'30\"", TimeUtils.formatMinutesSecondsQuote(630))
    }

    @Test
    fun shortDurationsSplitFromOneMinute() {
        assertEquals("45\"", TimeUtils.formatShortDuration(45))
        // 75 seconds passes one minute, so it shows as 1:15 with a trailing quote.
        assertEquals("1:15\"", TimeUtils.formatShortDuration(75))
    }

    @Test
    fun utcTimeIsShownInTheLocalZoneAndBadTextGivesEmpty() {
        val before = TimeZone.getDefault()
        // A fixed zone eight hours ahead makes 12:30 UTC read 20:30. The default zone is restored
        // in finally so other tests keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        try {
            assertEquals("2026-03-01 20:30:00", TimeUtils.formatUtcTime("2026-03-01T12:30:00.000Z"))
            // Text lacking the ISO T separator, seconds and zone gives an empty string rather than
            // an error.
            assertEquals("", TimeUtils.formatUtcTime("2026-03-01 12:30"))
        } finally {
            TimeZone.setDefault(before)
        }
    }
}
