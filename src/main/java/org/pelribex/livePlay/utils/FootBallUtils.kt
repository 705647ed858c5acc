/*
 * Formats match clocks, dates and numeric match states into display strings through
 * companion-object helpers that share SimpleDateFormat instances. The Int-based date helpers treat
 * input as epoch seconds and multiply by 1000, while getSchedule takes milliseconds. The state
 * mappers return short Chinese labels, and competition 8 gets different labels for basketball
 * states 1 and 3.
 */
package org.pelribex.livePlay.utils

import org.pelribex.livePlay.entity.ScheduleDateBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FootBallUtils {


    companion object {
        private val mm_hh = SimpleDateFormat("MM-dd HH:mm")
        private val Y_M_D = SimpleDateFormat("yyyy-MM-dd")
        private val Y_M_D_H_M = SimpleDateFormat("yyyy年MM月dd HH:mm")

        private val WEEKS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        private val NEWS_TIMES = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


        private val YMD = SimpleDateFormat("yyyyMMdd")

        /**
         * Elapsed minutes are (now in seconds − start_time) / 60 + 1, so a start 90 seconds ago
         * shows 2. Type 1 caps at "45+'", type 3 adds 45 and caps at "90+'", others show the raw
         * minute.
         */
        fun setFootballStartTime(event_type: Int, start_time: Long): String {
            val s: Long = (System.currentTimeMillis() / 1000 - start_time) / 60 + 1
            return when {
                // Only reached when start_time is at least 60 seconds in the future; returns "1"
                // without the apostrophe.
                s < 1 -> "1"
                event_type == 1 -> {
                    when {
                        s > 45 -> "45+'"
                        else -> "$s" + "'"
                    }
                }
                event_type == 3 -> {
                    //下半场
                    val mS: Long = s + 45
                    when {
                        mS > 90 -> "90+'"
                        else -> "$mS" + "'"
                    }
                }
                else -> "$s" + "'"
            }
        }


        /**
         * The yyyyMMdd key is the yyyy-MM-dd form with dashes stripped; the dashed form goes to
         * getWeek to build the label.
         */
        fun getSchedule(time: Long): ScheduleDateBean {
            val date = Date(time)
            val ymd = Y_M_D.format(date)
            val yMd = ymd.replace("-", "")
            val week = getWeek(date, ymd)
            return ScheduleDateBean(yMd, week)
        }

        private fun getWeek(time: Date, yMd: String?): String {
            val calendar = Calendar.getInstance()
            calendar.time = time
            // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 gives a zero-based index into
            // WEEKS, which starts with Sunday.
            val i = calendar.get(Calendar.DAY_OF_WEEK) - 1
            // Drops the year and first dash, leaving MM-dd, followed by a newline and the weekday
            // name.
            val date = yMd!!.substring(yMd.indexOf("-") + 1)
            return date+"\n"+WEEKS[i]
        }

        fun parseYMDHM(time: Int): String {
            try {
                // Multiplying by 1000L widens to Long first, so the millisecond value doesn't
                // overflow Int.
                val format = Y_M_D_H_M.format(Date(time * 1000L))
                return format
            } catch (e: Exception) {
                return ""
            }
        }


        /**
         * Splits seconds into zero-padded parts, omitting hours when zero: 3725 gives "01:02:05",
         * 125 gives "02:05"; negative input gives "".
         */
        fun parseHMS(time: Long): String {
            if (time < 0) {
                return ""
            }
            val hou = time / 60 / 60
            val min = time % 3600 / 60
            val sec = time - hou * 60 * 60 - min * 60
            return (if (hou > 0) (if (hou < 10) "0$hou" else "$hou") + ":" else "") +
                    (if (min < 10) "0$min" else "$min") + ":" +
                    if (sec < 10) "0$sec" else "$sec"
        }


        fun getPointerDate(): String {
            val date = Date(System.currentTimeMillis())
            return YMD.format(date)
        }

        //02-23 10：05
        fun getMmHh(time: Int): String {
            val date = Date(time * 1000L)
            return mm_hh.format(date)
        }

        fun getNewTimeFormatter(time: Int): String {
            val date = Date(time * 1000L)
            return NEWS_TIMES.format(date)
        }


        /**
         * States 1 to 4 give period labels, 5 to 7 share the overtime label, 50 is halftime;
         * unknown states give an empty string.
         */
        fun basketDetails(m_state: Int, competitionId: Long): String {
            return when (m_state) {
                -5 -> "比赛推迟"
                -4 -> "取消"
                -3 -> "断"
                -2 -> "待"
                -1 -> "已完场"
                0 -> "未"
                1 -> {
                    // For competition 8, states 1 and 3 become half labels, while 2 and 4 keep
                    // quarter labels.
                    if (competitionId == 8L) "上  "
                    else "1st  "
                }
                2 -> "2nd  "
                3 -> {
                    if (competitionId == 8L) "下  "
                    else "3rd  "
                }
                4 -> "4th  "
                5, 6, 7 -> "OT  "
                50 -> "中场"
                else -> ""
            }
        }

        /**
         * Same codes as basketDetails, but with shorter labels for -5 and -1, and Chinese quarter
         * names.
         */
        fun basketState(m_state: Int, competitionId: Long): String {
            return when (m_state) {
                -5 -> "推迟"
                -4 -> "取消"
                -3 -> "断"
                -2 -> "待"
                -1 -> "完"
                0 -> "未"
                1 -> {
                    if (competitionId == 8L) "上  "
                    else "第一节"
                }
                2 -> "第二节"
                3 -> {
                    if (competitionId == 8L) "下  "
                    else "第三节"
                }
                4 -> "第四节"
                5, 6, 7 -> "OT"
                50 -> "中场"
                else -> ""
            }
        }

        /**
         * Football codes differ from basketball: -14 to -10, -1, 0, 2, 4 and 5 have labels, while
         * 1, 3 and unknown codes return an empty string.
         */
        fun footDetails(m_state: Int): String {
            return when (m_state) {
                -14-> "比赛推迟"
                -13-> "中断"
                -12-> "腰斩"
                -11-> "待定"
                -10-> "取消"
                -1-> "已完场"
                0-> "未"
                2-> "中场"
                4-> "加"
                5-> "点"
                else -> ""
            }
        }

        /**
         * Matches basketDetails except -5 and -1, which use basketState's short forms.
         */
        fun isBasketBallState(m_state: Int, competitionId: Long): String {
            return when (m_state) {
                -5 -> "推迟"
                -4 -> "取消"
                -3 -> "断"
                -2 -> "待"
                -1 -> "完"
                0 -> "未"
                1 -> {
                    if (competitionId == 8L) "上  "
                    else "1st  "
                }
                2 -> "2nd  "
                3 -> {
                    if (competitionId == 8L) "下  "
                    else "3rd  "
                }
                4 -> "4th  "
                5, 6, 7 -> "OT  "
                50 -> "中场"
                else -> ""
            }
        }

        /**
         * Matches footDetails except the short forms for -14 and -1.
         */
        fun isFootBallState(m_state: Int): String {
            return when (m_state) {
                -14 -> "推迟"
                -13 -> "中断"
                -12 -> "腰斩"
                -11 -> "待定"
                -10 -> "取消"
                -1 -> "完"
                0 -> "未"
                2 -> "中场"
                4 -> "加"
                5 -> "点"
                else -> ""
            }
        }
    }
}
