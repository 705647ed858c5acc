/*
 * A fastjson JSONObject created ordered, so keys keep insertion order.
 */
package org.pelribex.livePlay.entity;

import com.alibaba.fastjson.JSONObject;

public class OrderJsonObject extends JSONObject {

    public OrderJsonObject() {
        super(true);
    }
}
