/*
 * A serializable timeline post that carries image URLs or a video and poster. Its mutable type
 * also serves as the multi-item adapter's view type.
 */
package com.drabenix.rccar.beans

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class TimelinesBean(
        var type:Int,
        val imgs: List<String>,
        val _id: String,
        val uid: Int,
        val nickname: String,
        val avatar: String,
        val content: String,
        val status: Int,
        val createdAt: String,
        val updatedAt: String,
        val video: String,
        val poster: String,
        val like: Int,
        val clicked: Int): Serializable, MultiItemEntity {

    /**
     * This getter reads type on each call, so reassigning type changes the layout the adapter
     * picks.
     */
    override val itemType: Int
        get() = type

    /**
     * These are the expected type values: VIDEO is 1 and PHOTO is 2.
     */
    companion object {
        const val VIDEO: Int=1
        const val PHOTO: Int=2
    }
}
