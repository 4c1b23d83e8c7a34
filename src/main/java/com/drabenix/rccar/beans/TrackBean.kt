/*
 * A serializable track record with read-only fields for schedule, cost and minute settings, car
 * counts and a nested list of CarBean entries.
 */
package com.drabenix.rccar.beans

import java.io.Serializable

/**
 * As a data class, its equality, hashCode and copy cover all nineteen fields, including the cars
 * list.
 */
data class TrackBean(
        val _id: String,
        val name: String,
        val type: Int,
        val running_time: String,
        val desc: String,
        val coverimg: String,
        val status: Int,
        val waitCount: Int,
        val car_count: Int,
        val car_available: Int,
        val cars: List<CarBean>,
        val subTitle: String,
        val jumbotron: String,
        val createdAt: String,
        val updatedAt: String,
        val order_cost: Int,
        val start_minutes: Int,
        val punish_minutes: Int,
        val wip: Int): Serializable
