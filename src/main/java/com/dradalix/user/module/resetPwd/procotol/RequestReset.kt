/*
 * Request body for the reset call; confirm_password receives ResetPresenter's verifyCode.
 */
package com.dradalix.user.module.resetPwd.procotol

data class RequestReset(val mobile:String, val code: String, val password:String,val confirm_password:String)
