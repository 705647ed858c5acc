/*
 * Holds a nullable list of HomeAnchorBean together with an integer next.
 */
package com.dradalix.user.entity

class UserAttentionData {
    var next: Int = 0
    var list: MutableList<HomeAnchorBean>? = null


}
