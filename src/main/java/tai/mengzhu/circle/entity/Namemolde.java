/*
 * Pairs a TempConverter.TempUnit, fixed at construction but replaceable through setName, with a
 * BigDecimal value bm.
 */
package tai.mengzhu.circle.entity;

import java.math.BigDecimal;

import tai.mengzhu.circle.loan.TempConverter;

public class Namemolde {

    private TempConverter.TempUnit name;

    public Namemolde(TempConverter.TempUnit name) {
        this.name = name;
    }
    /**
     * This stays null until setBm is called, so getBm returns null before then.
     */
    private BigDecimal bm;

    public BigDecimal getBm() {
        return bm;
    }

    public TempConverter.TempUnit getName() {
        return name;
    }

    public void setBm(BigDecimal bm) {
        this.bm = bm;
    }

    public void setName(TempConverter.TempUnit name) {
        this.name = name;
    }
}
