/*
 * Event holding a raw JSONObject; nothing in it is read or checked here.
 */
package org.pelribex.livePlay.event

import org.json.JSONObject

class UpdateLiveUpEvent(val json: JSONObject)
