/*
 * Carries a mobile number and an SMS code as one immutable login request.
 */
package com.dradalix.user.module.login.procotol

data class RequestSmsLogin(val mobile: String, val code: String)
