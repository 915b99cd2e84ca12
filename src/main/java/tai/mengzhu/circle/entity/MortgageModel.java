package tai.mengzhu.circle.entity;

/** One period of a repayment schedule; amounts are to the cent. */
public class MortgageModel {
    /** The period's month, as yyyy/MM. */
    public String date;
    /** The payment. */
    public String yuegong;
    /** The principal part. */
    public String benjin;
    /** The interest part. */
    public String lixi;
    /** The principal left afterwards. */
    public String shengyu;
}
