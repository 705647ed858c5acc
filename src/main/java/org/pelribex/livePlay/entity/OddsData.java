/*
 * Holds three lists of BallOddSData keyed asia, bs and eu; each list is stored and returned as the
 * same reference, and an unset one stays null.
 */
package org.pelribex.livePlay.entity;

import java.util.List;

public class OddsData {
    private List<BallOddSData> asia;
    private List<BallOddSData> bs;
    private List<BallOddSData> eu;

    public List<BallOddSData> getAsia() {
        return asia;
    }

    public void setAsia(List<BallOddSData> asia) {
        this.asia = asia;
    }

    public List<BallOddSData> getBs() {
        return bs;
    }

    public void setBs(List<BallOddSData> bs) {
        this.bs = bs;
    }

    public List<BallOddSData> getEu() {
        return eu;
    }

    public void setEu(List<BallOddSData> eu) {
        this.eu = eu;
    }
}
