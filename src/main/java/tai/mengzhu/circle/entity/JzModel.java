/*
 * A LitePal-persisted, Serializable record of shouru and zhichu amounts, with tv1 and tv2 labels
 * and a date split into year, month and day strings.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class JzModel extends LitePalSupport implements Serializable {
    public long id;
    public double shouru;
    public double zhichu;
    public String time;
    public String tv1;
    public String tv2;
    public String img;
    public String mYear;
    public String mMonth;
    public String mDay;
}
