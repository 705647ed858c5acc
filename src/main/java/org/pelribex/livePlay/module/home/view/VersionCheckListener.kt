/*
 * Callback for a version check, reporting app status, version data, or an error.
 */
package org.pelribex.livePlay.module.home.view

import com.dradalix.user.entity.AppStatus
import com.dradalix.user.entity.VersionData

interface VersionCheckListener  {
    fun appStatus(data: AppStatus)
    fun versionData(data: VersionData)
    fun error()
}
