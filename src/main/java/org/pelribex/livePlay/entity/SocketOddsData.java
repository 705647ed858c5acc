/*
 * Carries one BallOddSData each for asia, bs and eu, where OddsData carries a list per key; unset
 * keys stay null.
 */
package org.pelribex.livePlay.entity;

public class SocketOddsData {

    private BallOddSData asia;
    private BallOddSData bs;
    private BallOddSData eu;

    public BallOddSData getAsia() {
        return asia;
    }

    public void setAsia(BallOddSData asia) {
        this.asia = asia;
    }

    public BallOddSData getEu() {
        return eu;
    }

    public void setEu(BallOddSData eu) {
        this.eu = eu;
    }

    public BallOddSData getBs() {
        return bs;
    }

    public void setBs(BallOddSData bs) {
        this.bs = bs;
    }
}
