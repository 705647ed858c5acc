package com.dradalix.baselibrary.event

/**
 *    desc   : token失效
 */
class InvalidTokenError{

}
