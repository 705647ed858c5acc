/*
 * Groups LiveBean rows that share one date string into a single object, and defines LiveBean, the
 * row type it holds, with team names, logos, scores, times and user lists. LiveEntity itself only
 * stores and returns the date and the list; no sorting, filtering or grouping happens here. Each
 * LiveBean is a plain mutable bean whose setters replace fields without checks, so its content is
 * whatever the code filling it supplied.
 */
package org.pelribex.livePlay.entity;

import java.util.List;

public class LiveEntity {
    private String date;
    private List<LiveBean> list;

    /**
     * The no-arg constructor leaves date and list null, so callers must check before iterating
     * getList().
     */
    public LiveEntity() {
    }

    /**
     * Keeps the given list reference rather than a copy, so the caller and this object share the
     * same list.
     */
    public LiveEntity(String date, List<LiveBean> list) {
        this.date = date;
        this.list = list;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<LiveBean> getList() {
        return list;
    }

    public void setList(List<LiveBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a LiveBean can be built with its no-arg constructor on its own, without
     * an enclosing LiveEntity instance.
     */
    public static class LiveBean {

        private long tournament_id;
        /**
         * member_ids and tv_ids are single strings; any splitting into separate ids happens
         * outside this class.
         */
        private String member_ids;
        private String tv_ids;
        private String league_name_zh;
        private String league_id;
        private String home_team_zh;
        private String away_team_zh;
        private String home_logo;
        private String away_logo;
        /**
         * match_time is text and match_time_int an int, while start_time_int further down is a
         * String despite its suffix, so comparing it numerically needs parsing; as strings, "1000"
         * sorts before "900".
         */
        private String match_time;
        private String on_time;
        private String surplus_time;
        private int match_time_int;
        /**
         * Scores are primitive ints, so an unset score reads 0, identical to a real score of 0.
         */
        private int home_score;
        private int away_score;
        private int state;
        private int type;
        /**
         * anchor holds a list of LiveUser while hd holds a single LiveUser; the two are set
         * independently.
         */
        private List<LiveUser> anchor;
        private LiveUser hd;
        private String usernames;


        private String day;
        private String start_time;
        private String start_time_int;
        private String color;
        /**
         * tournament_type is the only field given an initial value: a LiveBean never passed to
         * setTournament_type reports 1, whereas type and state report 0.
         */
        private int tournament_type = 1;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getTournament_id() {
            return tournament_id;
        }

        public void setTournament_id(long tournament_id) {
            this.tournament_id = tournament_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the anchor list as stored, or null if it was never set.
         */
        public List<LiveUser> getAnchor() {
            return anchor;
        }

        public void setAnchor(List<LiveUser> anchor) {
            this.anchor = anchor;
        }

        public String getAway_logo() {
            return away_logo;
        }

        public void setAway_logo(String away_logo) {
            this.away_logo = away_logo;
        }

        public String getAway_team_zh() {
            return away_team_zh;
        }

        public void setAway_team_zh(String away_team_zh) {
            this.away_team_zh = away_team_zh;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getFaces() {
            return faces;
        }

        public void setFaces(String faces) {
            this.faces = faces;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public String getHome_team_zh() {
            return home_team_zh;
        }

        public void setHome_team_zh(String home_team_zh) {
            this.home_team_zh = home_team_zh;
        }

        public String getLeague_name_zh() {
            return league_name_zh;
        }

        public void setLeague_name_zh(String league_name_zh) {
            this.league_name_zh = league_name_zh;
        }

        public String getMember_ids() {
            return member_ids;
        }

        public void setMember_ids(String member_ids) {
            this.member_ids = member_ids;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStart_time_int() {
            return start_time_int;
        }

        public void setStart_time_int(String start_time_int) {
            this.start_time_int = start_time_int;
        }

        public int getTournament_type() {
            return tournament_type;
        }

        public void setTournament_type(int tournament_type) {
            this.tournament_type = tournament_type;
        }

        /**
         * faces is declared here, after its accessors; with no initializer, its position has no
         * effect and it starts null like the other strings.
         */
        private String faces;

        public String getTv_ids() {
            return tv_ids;
        }

        public void setTv_ids(String tv_ids) {
            this.tv_ids = tv_ids;
        }

        public String getUsernames() {
            return usernames;
        }

        public void setUsernames(String usernames) {
            this.usernames = usernames;
        }

        public int getAway_score() {
            return away_score;
        }

        public void setAway_score(int away_score) {
            this.away_score = away_score;
        }

        public String getOn_time() {
            return on_time;
        }

        public void setOn_time(String on_time) {
            this.on_time = on_time;
        }

        public int getHome_score() {
            return home_score;
        }

        public void setHome_score(int home_score) {
            this.home_score = home_score;
        }

        public String getLeague_id() {
            return league_id;
        }

        public void setLeague_id(String league_id) {
            this.league_id = league_id;
        }

        public String getSurplus_time() {
            return surplus_time;
        }

        public void setSurplus_time(String surplus_time) {
            this.surplus_time = surplus_time;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public int getMatch_time_int() {
            return match_time_int;
        }

        public void setMatch_time_int(int match_time_int) {
            this.match_time_int = match_time_int;
        }

        /**
         * Returns the stored LiveUser reference itself, so changes made through it show in this
         * bean.
         */
        public LiveUser getHd() {
            return hd;
        }

        public void setHd(LiveUser hd) {
            this.hd = hd;
        }
    }
}
