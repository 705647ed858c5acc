/*
 * Plain holder for a visitor's token, accid and nick_name, all nullable.
 */
package com.dradalix.user.entity

class VisitorBean {
    var token: String? = null
    var accid: String? = null
    var nick_name: String? = null
}
