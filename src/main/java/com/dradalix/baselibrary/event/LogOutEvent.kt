/*
 * Logout event carrying only an integer type code.
 */
package com.dradalix.baselibrary.event

class LogOutEvent(val type : Int){

}
