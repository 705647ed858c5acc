/*
 * Marker view contract for the user-info screen, adding nothing to BaseView.
 */
package com.dradalix.user.module.userInfo.view

import com.dradalix.baselibrary.mvp.BaseView

interface UserInfoView: BaseView {
}
