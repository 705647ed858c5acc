/*
 * List, string and context helpers: first-match list search, shortening long numeric strings with
 * a w suffix, and reading an app meta-data string with a fallback.
 */
package com.dradalix.baselibrary.comment

import android.content.Context
import android.content.pm.PackageManager

infix fun <T : Any?> List<T>.loop(function: (T) -> Boolean): T? {
    if (size == 0) return null
    forEach {
        if (function.invoke(it))
            return it
    }
    return null
}

fun String.calcViewer(): String {
    try {
        // Integer division runs first, so "12345" gives 123, then 1.23w; non-numeric input falls
        // to the catch.
        return if (length > 4)
            (toInt() / 100 / 100f).toString() + "w"
        else
            this
    } catch (e: Exception) {
        //非数字时返回原值
        return this
    }
}

inline fun Context.getMeteChannel(meta:String) : String{
   return try {
       val appInfo = packageManager
               .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
       appInfo.metaData.getString(meta) ?: "gqj"
    }catch (e:Exception){
        "gqj"
    }
}
