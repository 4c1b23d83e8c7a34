/*
 * Holds a track comment with author nickname, avatar, status and timestamps.
 */
package com.drabenix.rccar.beans

data class CommentBean(
    val _id: String,
    val track: String,
    val content: String,
    val nickname: String,
    val avatar: String,
    val status: Int,
    val createdAt: String,
    val updatedAt: String
)
