/*
 * Holds one record with a title, date parts kept as strings, a time, the amounts zhichu and
 * income, a duration and an image string. Because it extends LitePalSupport, LitePal can store it.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ZhiChuModel extends LitePalSupport implements Serializable {
    public String title;
    public String mYear, mMonth, mDay;
    public String time;
    public double zhichu;
    public double income;
    public  int duration;
    public  String img;
}
