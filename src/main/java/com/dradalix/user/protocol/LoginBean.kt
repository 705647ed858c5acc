/*
 * Holds the user profile that getUserInfo returns. It can be passed between components as a Parcel
 * and bound to layouts through data binding. Only enounce and username raise change notifications,
 * so layouts see changes to those two fields alone. The other fields are plain properties.
 */
package com.dradalix.user.protocol

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dradalix.user.BR

class LoginBean : BaseObservable, Parcelable {
    var code: String? = null
    var createtime: Long = 0
    var deposit: Int = 0
    var email: String? = null
    /**
     * Calls notifyChange whenever it is set, including when the Parcel constructor restores it.
     */
    @Bindable
    var enounce: String? = null
        set(enounce) {
            notifyChange()
            field = enounce
        }
    var face: String? = null
    var keys: String? = null
    var member_id: Long = 0
    var mobile: String? = null
    var netease_im_token: String? = null
    var recomm_code: String? = null
    var status: Int = 0
    var token: String? = null
    var type: Int = 0
    var upper_id: Int = 0
    @Bindable
    var username: String? = null
        set(username) {
            notifyChange()
            // Also signals BR._all, so every binding on this object reads its values again.
            notifyPropertyChanged(BR._all)
            field = username
        }
    var wx_openid: String? = null
    var wx_pc_openid: String? = null
    var wx_unid: String? = null
    var wx_access_token: String? = null

    constructor() : super()

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no names,
     * so reordering or adding a field on only one side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        createtime = parcel.readLong()
        deposit = parcel.readInt()
        email = parcel.readString()
        enounce = parcel.readString()
        face = parcel.readString()
        keys = parcel.readString()
        member_id = parcel.readLong()
        mobile = parcel.readString()
        netease_im_token = parcel.readString()
        recomm_code = parcel.readString()
        status = parcel.readInt()
        token = parcel.readString()
        type = parcel.readInt()
        upper_id = parcel.readInt()
        username = parcel.readString()
        wx_openid = parcel.readString()
        wx_pc_openid = parcel.readString()
        wx_unid = parcel.readString()
        wx_access_token = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeLong(createtime)
        dest.writeInt(deposit)
        dest.writeString(email)
        dest.writeString(enounce)
        dest.writeString(face)
        dest.writeString(keys)
        dest.writeLong(member_id)
        dest.writeString(mobile)
        dest.writeString(netease_im_token)
        dest.writeString(recomm_code)
        dest.writeInt(status)
        dest.writeString(token)
        dest.writeInt(type)
        dest.writeInt(upper_id)
        dest.writeString(username)
        dest.writeString(wx_openid)
        dest.writeString(wx_pc_openid)
        dest.writeString(wx_unid)
        dest.writeString(wx_access_token)
    }

    /**
     * Zero, since the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparceling a LoginBean. newArray returns an array
     * whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<LoginBean?> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }

}
