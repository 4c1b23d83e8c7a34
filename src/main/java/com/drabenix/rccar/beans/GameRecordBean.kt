/*
 * Records one game: user, car, optional track, energy, start and duration.
 */
package com.drabenix.rccar.beans

data class GameRecordBean (
        val _id: String,
        val user: String,
        val car: CarBean,
        val track: TrackBean?,
        val energy: Int,
        val start: Long,
        val duration: Long
)
