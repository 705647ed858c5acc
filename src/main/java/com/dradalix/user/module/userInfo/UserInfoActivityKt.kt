/*
 * Request and permission codes UserInfoActivity uses to route results.
 */
@file:JvmName("UserInfoActivityKt")

package com.dradalix.user.module.userInfo

const val REQUEST_GALLERY = 0

const val REQUEST_CAMERA = 1

const val PERMISSION_CAMERA = 2

const val REQUEST_INFO = 3

const val REQUEST_CROP = 4
