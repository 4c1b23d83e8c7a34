/*
 * Formats durations and timestamps as strings. The two minute-second formatters split a count of
 * seconds into minutes and a remainder, and pad each part below 10 with a zero.
 * formatShortDuration adds no padding. formatUtcTime parses a UTC timestamp string in GMT and
 * renders it again through formatDateTime, which uses the device's default time zone. Each call
 * builds its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.drabenix.rccar.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * @desc 日期时间工具
 */
object TimeUtils {

    /**
     * 格式化时间，直接生成分钟、秒描述
     * @param time 秒为单位
     * @return 分钟:秒，例如：05:07
     */
    @JvmStatic
    fun formatMinutesSeconds(time: Long): String {
        val min = time / 60
        val sec = time % 60
        // For 307, min is 5 and sec is 7, giving "05:07"; 725 gives "12:05". Minutes never roll
        // into hours, so 3725 gives "62:05".
        return if (min < 10 && sec < 10) {
            "0$min:0$sec"
        } else if (min < 10) {
            "0$min:$sec"
        } else if (sec < 10) {
            "$min:0$sec"
        } else {
            "$min:$sec"
        }
    }

    /**
     * 格式化时间，直接生成分钟、秒描述
     * @param time 秒为单位
     * @return 分钟'秒'，例如：05'07"
     */
    @JvmStatic
    fun formatMinutesSecondsQuote(time: Long): String {
        val min = time / 60
        val sec = time % 60
        // This is the same split as above with quote marks: 307 gives 05'07" and 725 gives 12'05".
        return if (min < 10 && sec < 10) {
            "0$min'0$sec\""
        } else if (min < 10) {
            "0$min'$sec\""
        } else if (sec < 10) {
            "$min'0$sec\""
        } else {
            "$min'$sec\""
        }
    }

    fun formatDateTime(timeMillis: Long): String {
        val date = Date(timeMillis)
        // No time zone is set here, so the device default zone applies.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        return formatter.format(date)
    }

    fun formatShortDuration(seconds: Long): String {
        val minutes: Long
        val remainingSeconds: Long

        if (seconds >= 60) {
            minutes = seconds / 60
            remainingSeconds = seconds % 60
            // There is no zero padding, so 125 gives min 2 and rest 5, which prints as 2:5".
            return "$minutes:$remainingSeconds\""
        } else {
            // Below 60 only seconds are shown, so 45 gives 45".
            return "$seconds\""
        }
    }

    fun formatUtcTime(utc: String?): String {
        // 定义UTC时间的格式
        val utcFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA)
        // 设置格式化器的时区为UTC
        utcFormatter.timeZone = TimeZone.getTimeZone("GMT")

        // Only ParseException is caught, so malformed text returns "", while a null utc throws
        // from the !!.
        try {
            // 解析UTC时间字符串
            val utcDate = utcFormatter.parse(utc!!)
            // The instant is parsed in GMT and rendered again in the device zone by
            // formatDateTime.
            return formatDateTime(utcDate!!.time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }
}
