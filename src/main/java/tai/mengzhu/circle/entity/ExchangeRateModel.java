/*
 * Holds one row of a currency list: an image resource id, an amount string, a title and a
 * description text. getui builds a fixed list of four rows, and each starts with the amount "0.0".
 * Only the amount and title have setters, so the image and description stay as built unless the
 * public fields are assigned directly.
 */
package tai.mengzhu.circle.entity;

import com.facao.hamigua.jisu.R;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateModel {

    public ExchangeRateModel(Integer img, String jine, String title, String miaoshu) {
        this.img = img;
        this.jine = jine;
        this.title = title;
        this.miaoshu = miaoshu;
    }
    public Integer getImg() {
        return img;
    }

    public String getJine() {
        return jine;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getTitle() {
        return title;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer img;
    public String jine,title,miaoshu;

    /**
     * Each call builds a new list of new objects, so changing one caller's items does not affect a
     * later call. The description strings are fixed text and are not computed from any rate.
     */
    public  static  List<ExchangeRateModel> getui(){
        List<ExchangeRateModel> mList = new ArrayList<>();
        mList.add(new ExchangeRateModel(R.mipmap.ic_er_item1,"0.0","美元","1CNY = 0.1568 USD 汇率 = 0.1382"));
        mList.add(new ExchangeRateModel(R.mipmap.ic_er_item2,"0.0","欧元","1CNY = 0.1385 EUR 汇率 = 0.1276"));
        mList.add(new ExchangeRateModel(R.mipmap.ic_er_item3,"0.0","港币","1CNY = 1.2211 HKD 汇率 = 1.0793"));
        mList.add(new ExchangeRateModel(R.mipmap.ic_er_item4,"0.0","澳门币","1CNY = 1.257 MOP 汇率 = 1.1123"));
        return mList;
    }

}
