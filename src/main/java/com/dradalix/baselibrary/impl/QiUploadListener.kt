/*
 * Callbacks for an upload: completion with key and index, failure, progress.
 */
package com.dradalix.baselibrary.impl

interface QiUploadListener {

    fun complete(key: String,index : Int)

    fun fail(msg:String?)

    fun progress(progress: Double)

}
