package com.dradalix.baselibrary.utils

import java.security.MessageDigest

object MD5 {

    /**
     * Lower-case hex MD5 of s: 32 characters, or the middle 16 when len is 16.
     */
    fun getMD5(s: String, len: Int): String {
        val hex = MessageDigest.getInstance("MD5").digest(s.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return if (len == 16) hex.substring(8, 24) else hex
    }
}
