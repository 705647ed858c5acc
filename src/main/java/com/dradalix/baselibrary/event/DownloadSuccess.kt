/*
 * Download event: type, progress defaulting to 1f, and an optional path.
 */
package com.dradalix.baselibrary.event

class DownloadSuccess( val type : Int,val progress : Float = 1f,val path : String? = null){

}
