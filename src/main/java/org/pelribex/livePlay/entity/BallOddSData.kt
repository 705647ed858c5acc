package org.pelribex.livePlay.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One company's odds: a, b, c for the european line, d, e, f for the asian or
 * over/under line ("封" in d means suspended).
 */
class BallOddSData() : Parcelable {
    var company_id = 0L
    var company_name: String? = null
    var a: String? = null
    var b: String? = null
    var c: String? = null
    var d: String? = null
    var e: String? = null
    var f: String? = null
    var change_time: String? = null

    // Read by a function, not a second constructor: fastjson builds a Kotlin class only through its sole constructor.
    private fun read(parcel: Parcel) = apply {
        company_id = parcel.readLong()
        company_name = parcel.readString()
        a = parcel.readString()
        b = parcel.readString()
        c = parcel.readString()
        d = parcel.readString()
        e = parcel.readString()
        f = parcel.readString()
        change_time = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(company_id)
        parcel.writeString(company_name)
        parcel.writeString(a)
        parcel.writeString(b)
        parcel.writeString(c)
        parcel.writeString(d)
        parcel.writeString(e)
        parcel.writeString(f)
        parcel.writeString(change_time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BallOddSData> {
        override fun createFromParcel(parcel: Parcel): BallOddSData = BallOddSData().read(parcel)

        override fun newArray(size: Int): Array<BallOddSData?> = arrayOfNulls(size)
    }
}
