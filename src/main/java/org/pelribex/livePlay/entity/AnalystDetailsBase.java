/*
 * Carries one analyst's recommendation record for a match as a mutable bean: match labels, analyst
 * profile, recommendation text and several integer counters. Each field is private and reached
 * only through its own getter and setter pair, which read or replace it directly with no checks,
 * conversion or derived values. Nothing is set in a constructor, so numeric fields start at 0 and
 * text fields at null until a setter runs, and callers decide what an unset field means.
 */
package org.pelribex.livePlay.entity;

public class AnalystDetailsBase {
    /**
     * Being a primitive long, this reads 0 when never set, which cannot be told apart from a real
     * id of 0; the same holds for recommend_id, member_id and analyst_id.
     */
    private long tournament_id;
    private String league_name_zh;
    /**
     * home_name_zh and home_team_zh, like away_name_zh and away_team_zh, are independent fields
     * with their own accessors, and setting one never fills the other.
     */
    private String home_name_zh;
    private String away_name_zh;
    private String home_team_zh;
    private String away_team_zh;
    /**
     * start_time and matches_time are kept as raw strings; nothing here parses or checks their
     * format, so any date handling happens wherever they are read.
     */
    private String start_time;
    private String matches_time;
    private String content;
    private String description;
    private long recommend_id;
    private long member_id;
    /**
     * sore is a separate field from score further down; each has its own accessors and neither is
     * copied into the other.
     */
    private String sore;
    private String recommend;
    private String analyst_name;
    private String analyst_face;
    /**
     * analyst_weixin and analyst_wechat are likewise two independent text fields.
     */
    private String analyst_weixin;
    private long analyst_id;
    private String analyst_wechat;
    private String analyst_content;
    /**
     * buyCount is camelCase while the rest use underscores; bean-style mapping takes the property
     * name from the accessor, so this appears as buyCount, whereas getTournament_id yields
     * tournament_id.
     */
    private int buyCount;
    /**
     * These counters are plain ints with no range check, so any int a setter receives, including a
     * negative one, is stored as given.
     */
    private int maxred;
    private String seleltname;
    private int follow;
    private int nolike;
    private int praise;
    private int linkred;
    private int red;
    /**
     * num and count are strings while total is an int, so arithmetic mixing them needs parsing
     * first; for example "12" + 3 in Java gives "123", not 15.
     */
    private String num;
    private int total;
    private String away_info;
    private String complex_analysis;
    private String game_recommend;
    private String home_info;
    private String score;// 比分
    /**
     * type is an int with no set of allowed values or validation here, so any value a setter
     * receives is kept.
     */
    private int type;
    private String count;

    public long getTournament_id() {
        return tournament_id;
    }

    /**
     * Setters overwrite without side effects, so calling them in any order leaves the same final
     * state.
     */
    public void setTournament_id(long tournament_id) {
        this.tournament_id = tournament_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSore() {
        return sore;
    }

    public void setSore(String sore) {
        this.sore = sore;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getAnalyst_name() {
        return analyst_name;
    }

    public void setAnalyst_name(String analyst_name) {
        this.analyst_name = analyst_name;
    }

    public String getAnalyst_face() {
        return analyst_face;
    }

    public void setAnalyst_face(String analyst_face) {
        this.analyst_face = analyst_face;
    }

    public String getAnalyst_wechat() {
        return analyst_wechat;
    }

    public void setAnalyst_wechat(String analyst_wechat) {
        this.analyst_wechat = analyst_wechat;
    }

    public long getAnalyst_id() {
        return analyst_id;
    }

    public void setAnalyst_id(long analyst_id) {
        this.analyst_id = analyst_id;
    }

    public String getAnalyst_content() {
        return analyst_content;
    }

    public void setAnalyst_content(String analyst_content) {
        this.analyst_content = analyst_content;
    }

    public String getLeague_name_zh() {
        return league_name_zh;
    }

    public void setLeague_name_zh(String league_name_zh) {
        this.league_name_zh = league_name_zh;
    }

    public String getHome_name_zh() {
        return home_name_zh;
    }

    public void setHome_name_zh(String home_name_zh) {
        this.home_name_zh = home_name_zh;
    }

    public String getAway_name_zh() {
        return away_name_zh;
    }

    public void setAway_name_zh(String away_name_zh) {
        this.away_name_zh = away_name_zh;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getMaxred() {
        return maxred;
    }

    public void setMaxred(int maxred) {
        this.maxred = maxred;
    }

    public String getSeleltname() {
        return seleltname;
    }

    public void setSeleltname(String seleltname) {
        this.seleltname = seleltname;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getNolike() {
        return nolike;
    }

    public void setNolike(int nolike) {
        this.nolike = nolike;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAway_info() {
        return away_info;
    }

    public void setAway_info(String away_info) {
        this.away_info = away_info;
    }

    public String getComplex_analysis() {
        return complex_analysis;
    }

    public void setComplex_analysis(String complex_analysis) {
        this.complex_analysis = complex_analysis;
    }

    public String getGame_recommend() {
        return game_recommend;
    }

    public void setGame_recommend(String game_recommend) {
        this.game_recommend = game_recommend;
    }

    public String getHome_info() {
        return home_info;
    }

    public void setHome_info(String home_info) {
        this.home_info = home_info;
    }

    public long getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(long recommend_id) {
        this.recommend_id = recommend_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getLinkred() {
        return linkred;
    }

    public void setLinkred(int linkred) {
        this.linkred = linkred;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public String getAnalyst_weixin() {
        return analyst_weixin;
    }

    public void setAnalyst_weixin(String analyst_weixin) {
        this.analyst_weixin = analyst_weixin;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMatches_time() {
        return matches_time;
    }

    public void setMatches_time(String matches_time) {
        this.matches_time = matches_time;
    }

    public String getAway_team_zh() {
        return away_team_zh;
    }

    public void setAway_team_zh(String away_team_zh) {
        this.away_team_zh = away_team_zh;
    }

    public String getHome_team_zh() {
        return home_team_zh;
    }

    public void setHome_team_zh(String home_team_zh) {
        this.home_team_zh = home_team_zh;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
