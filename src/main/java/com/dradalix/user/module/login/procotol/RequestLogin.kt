/*
 * Carries a mobile number and password together as one immutable login request value.
 */
package com.dradalix.user.module.login.procotol

data class RequestLogin(val mobile:String,val password:String)
