/*
 * Parcels every field except isSelected, isVideo, baseTitle and the inherited isTitle, so those
 * come back as false or null after a round trip. read must take the values in exactly the order
 * writeToParcel writes them, because a Parcel stores no field names. The anchor list nests
 * LiveUser objects through the same CREATOR, so each nested object is written and read the same
 * way.
 */
package org.pelribex.livePlay.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A live room, replay or match card: the anchor (member_id, username, face), the stream
 * (url, roomid, tv_id) and the match it shows. isVideo and baseTitle are set by the client.
 */
class LiveUser() : BaseTitleData(), Parcelable {
    var id = 0
    var member_id = 0
    var username: String? = null
    var face: String? = null
    var cover: String? = null
    var img: String? = null
    var title: String? = null
    /**
     * This field, video_url and action are non-null Strings with an empty default.
     */
    var viewer: String = ""
    var skin: String? = null
    var url: String? = null
    var video_url: String = ""
    var roomid: String? = null
    var tv_id = 0
    var tvid = 0
    var action: String = ""
    var tournament_id = 0L
    var type = 0
    var tournament_type = 0
    var league_name_zh: String? = null
    var home_team_zh: String? = null
    var away_team_zh: String? = null
    var home_logo: String? = null
    var away_logo: String? = null
    var home_score = 0
    var away_score = 0
    var state = 0
    var match_time_int = 0
    var is_follow = 0
    /**
     * A null list is written as null and read back as null.
     */
    var anchor: List<LiveUser>? = null
    var isSelected = false
    var isVideo = false
    var baseTitle: String? = null

    // Read by a function, not a second constructor: fastjson builds a Kotlin class only through its sole constructor.
    private fun read(parcel: Parcel) = apply {
        id = parcel.readInt()
        member_id = parcel.readInt()
        username = parcel.readString()
        face = parcel.readString()
        cover = parcel.readString()
        img = parcel.readString()
        title = parcel.readString()
        // The ?: turns a null read from the parcel into an empty string, keeping the field
        // non-null.
        viewer = parcel.readString() ?: ""
        skin = parcel.readString()
        url = parcel.readString()
        video_url = parcel.readString() ?: ""
        roomid = parcel.readString()
        tv_id = parcel.readInt()
        tvid = parcel.readInt()
        action = parcel.readString() ?: ""
        // The types must match as well: tournament_id is a Long, so readInt here would shift every
        // later field.
        tournament_id = parcel.readLong()
        type = parcel.readInt()
        tournament_type = parcel.readInt()
        league_name_zh = parcel.readString()
        home_team_zh = parcel.readString()
        away_team_zh = parcel.readString()
        home_logo = parcel.readString()
        away_logo = parcel.readString()
        home_score = parcel.readInt()
        away_score = parcel.readInt()
        state = parcel.readInt()
        match_time_int = parcel.readInt()
        is_follow = parcel.readInt()
        // createTypedArrayList reads each nested LiveUser through CREATOR, and so through read
        // again.
        anchor = parcel.createTypedArrayList(CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(member_id)
        parcel.writeString(username)
        parcel.writeString(face)
        parcel.writeString(cover)
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(viewer)
        parcel.writeString(skin)
        parcel.writeString(url)
        parcel.writeString(video_url)
        parcel.writeString(roomid)
        parcel.writeInt(tv_id)
        parcel.writeInt(tvid)
        parcel.writeString(action)
        parcel.writeLong(tournament_id)
        parcel.writeInt(type)
        parcel.writeInt(tournament_type)
        parcel.writeString(league_name_zh)
        parcel.writeString(home_team_zh)
        parcel.writeString(away_team_zh)
        parcel.writeString(home_logo)
        parcel.writeString(away_logo)
        parcel.writeInt(home_score)
        parcel.writeInt(away_score)
        parcel.writeInt(state)
        parcel.writeInt(match_time_int)
        parcel.writeInt(is_follow)
        parcel.writeTypedList(anchor)
    }

    /**
     * 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LiveUser> {
        /**
         * Uses the no-argument constructor and then read, so fields that are not parcelled keep
         * their defaults.
         */
        override fun createFromParcel(parcel: Parcel): LiveUser = LiveUser().read(parcel)

        override fun newArray(size: Int): Array<LiveUser?> = arrayOfNulls(size)
    }
}
