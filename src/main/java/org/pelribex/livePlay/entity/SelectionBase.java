/*
 * Adds league identifiers, short names, ordering text, status flags and a local checkbox flag to
 * BaseTitleData, all as plain fields behind getters and setters.
 */
package org.pelribex.livePlay.entity;

public class SelectionBase extends BaseTitleData {

    private int level;
    private long league_id;
    private String gb_short;
    private String big_short;
    private String en_short;
    private int type;
    /**
     * sort is a String, so ordering by it is textual: "10" comes before "9".
     */
    private String sort;
    private int league_status;
    /**
     * is_hot and league_status are ints rather than booleans, and this class assigns no meaning to
     * particular values.
     */
    private int is_hot;
    /**
     * The isCheckBox and setCheckBox pair forms a bean property named checkBox, not isCheckBox,
     * unlike the underscore-named fields whose property names match the field names.
     */
    private boolean isCheckBox;

    public boolean isCheckBox() {
        return isCheckBox;
    }

    public void setCheckBox(boolean checkBox) {
        isCheckBox = checkBox;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getLeague_id() {
        return league_id;
    }

    public void setLeague_id(long league_id) {
        this.league_id = league_id;
    }

    public String getGb_short() {
        return gb_short;
    }

    public void setGb_short(String gb_short) {
        this.gb_short = gb_short;
    }

    public String getBig_short() {
        return big_short;
    }

    public void setBig_short(String big_short) {
        this.big_short = big_short;
    }

    public String getEn_short() {
        return en_short;
    }

    public void setEn_short(String en_short) {
        this.en_short = en_short;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public int getLeague_status() {
        return league_status;
    }

    public void setLeague_status(int league_status) {
        this.league_status = league_status;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }
}
