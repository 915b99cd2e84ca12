/*
 * Holds one quiz question with up to four answer options and the letter of the correct one,
 * persistable through LitePal. Two static factories build fixed banks of twenty questions each,
 * numbered 1–20 and 21–40. Every bank question has four filled options and an empty img. The
 * question kind comes from Type for multiple or single choice, and from whether the third and
 * fourth options are blank for true/false. Neither constructor sets Type, so new questions keep it
 * at 0 and report neither multiple nor single until it is assigned.
 */
package tai.mengzhu.circle.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class QueEntity extends LitePalSupport {
    /**
     * Question number used by the banks: 1 to 20 in getData1 and 21 to 40 in getData2.
     */
    public int ID;
    public String img;
    public String Question;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    /**
     * Holds option letters. Every bank entry uses one letter from A to D, matching An1 to An4 in
     * order, so "C" selects An3.
     */
    public String AnswerTrue;
    /**
     * Type codes: 3 means multiple choice and 2 means single choice. Any other value, including
     * the default 0, matches neither.
     */
    public int Type;

    public QueEntity() {
    }

    /**
     * Leaves Type at 0, so isMulti and isSingle both return false until Type is set.
     */
    public QueEntity(int ID, String img, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        this.img = img;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        AnswerTrue = answerTrue;
    }

    /**
     * Same as the constructor above without the img parameter, so img stays null rather than
     * empty.
     */
    public QueEntity(int ID, String question, String an1, String an2, String an3, String an4, String answerTrue) {
        this.ID = ID;
        Question = question;
        An1 = an1;
        An2 = an2;
        An3 = an3;
        An4 = an4;
        AnswerTrue = answerTrue;
    }

    public String getAnswerTrue() {
        return AnswerTrue;
    }

    public void setAnswerTrue(String answerTrue) {
        AnswerTrue = answerTrue;
    }

    public boolean isMulti() {
        return 3 == Type;
    }

    public boolean isSingle() {
        return 2 == Type;
    }

    /**
     * True/false is detected by content, not by Type. Empty or null An3 and An4 make this true
     * even when Type is 2 or 3, so a question can pass isJudge and isSingle together. Every bank
     * question fills all four options, so none counts as a judge question.
     */
    public boolean isJudge() {
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * Builds a fresh list on each call, so changes to one result never reach another. As an
     * example, question 2's answer C selects An3, 25-30℃.
     */
    public static List<QueEntity> getData1() {
        List<QueEntity> list = new ArrayList<>();

        list.add(new QueEntity(1, "", "哈密瓜原产于哪个地区？", "中国新疆", "地中海沿岸", "非洲撒哈拉", "南美洲", "A"));
        list.add(new QueEntity(2, "", "哈密瓜生长最适宜的温度范围是？", "15-20℃", "20-25℃", "25-30℃", "30-35℃", "C"));
        list.add(new QueEntity(3, "", "哈密瓜适宜生长在什么样的土壤中？", "黏重土壤", "沙质土壤", "酸性土壤", "碱性土壤", "B"));
        list.add(new QueEntity(4, "", "哈密瓜对光照的要求是？", "弱光环境", "中等光照", "强光环境", "短日照", "C"));
        list.add(new QueEntity(5, "", "哈密瓜在哪个生长阶段需要控制水分以提高甜度？", "幼苗期", "开花期", "结果期", "成熟期", "D"));
        list.add(new QueEntity(6, "", "哈密瓜生长过程中需要较多的哪种元素？", "氮", "磷", "钾", "钙", "C"));
        list.add(new QueEntity(7, "", "以下哪种是哈密瓜常见的病害？", "白粉病", "锈病", "根腐病", "以上都是", "D"));
        list.add(new QueEntity(8, "", "哈密瓜整枝的主要目的是？", "美观", "通风透光", "减少病虫害", "控制高度", "B"));
        list.add(new QueEntity(9, "", "判断哈密瓜成熟的主要依据是？", "颜色变黄", "果柄脱落", "香气浓郁", "以上都是", "D"));
        list.add(new QueEntity(10, "", "哈密瓜采收后适宜的贮藏温度是？", "0-5℃", "5-10℃", "10-15℃", "常温", "B"));
        list.add(new QueEntity(11, "", "哈密瓜最佳的播种时间是？", "春季", "夏季", "秋季", "冬季", "A"));
        list.add(new QueEntity(12, "", "哈密瓜种植的株距一般为？", "20-30cm", "30-40cm", "40-50cm", "50-60cm", "C"));
        list.add(new QueEntity(13, "", "哈密瓜育苗时，种子需要浸泡多久？", "2-4小时", "4-6小时", "6-8小时", "8-10小时", "C"));
        list.add(new QueEntity(14, "", "哈密瓜嫁接常用的砧木是？", "南瓜", "冬瓜", "西瓜", "黄瓜", "A"));
        list.add(new QueEntity(15, "", "哈密瓜坐果后，每个蔓保留几个瓜为宜？", "1个", "2个", "3个", "4个", "A"));
        list.add(new QueEntity(16, "", "哈密瓜生长期间需要进行几次中耕除草？", "1次", "2-3次", "4-5次", "不需要除草", "B"));
        list.add(new QueEntity(17, "", "哈密瓜常见的虫害有？", "蚜虫", "白粉虱", "红蜘蛛", "以上都是", "D"));
        list.add(new QueEntity(18, "", "哈密瓜在膨大期需要重点补充哪种肥料？", "氮肥", "磷肥", "钾肥", "微肥", "C"));
        list.add(new QueEntity(19, "", "哈密瓜的适宜pH值范围是？", "5.0-6.0", "6.0-7.0", "7.0-8.0", "8.0-9.0", "B"));
        list.add(new QueEntity(20, "", "哈密瓜在采收前多少天应停止浇水？", "3天", "7天", "10天", "15天", "B"));
        return list;
    }


    /**
     * The second bank continues the numbering at 21, so its IDs never overlap those of getData1.
     */
    public static List<QueEntity> getData2() {
        List<QueEntity> list = new ArrayList<>();

        // As a worked case, the options are 15℃, 20℃, 25℃ and 30℃ and the answer is C, so An3
        // (25℃) is the correct choice.
        list.add(new QueEntity(21, "", "哈密瓜种子发芽的适宜温度是？", "15℃", "20℃", "25℃", "30℃", "C"));
        list.add(new QueEntity(22, "", "哈密瓜定植后缓苗期的管理重点是？", "多浇水", "保温保湿", "通风透光", "追肥", "B"));
        list.add(new QueEntity(23, "", "哈密瓜伸蔓期需要进行的操作是？", "打顶", "疏花", "压蔓", "摘心", "C"));
        list.add(new QueEntity(24, "", "哈密瓜花期需要控制的环境因素是？", "温度", "湿度", "光照", "以上都是", "D"));
        list.add(new QueEntity(25, "", "哈密瓜人工授粉的最佳时间是？", "早晨", "中午", "下午", "晚上", "A"));
        list.add(new QueEntity(26, "", "哈密瓜幼果期需要补充的主要营养元素是？", "氮", "磷", "钾", "钙", "B"));
        list.add(new QueEntity(27, "", "哈密瓜果实膨大期的灌溉原则是？", "小水勤浇", "大水漫灌", "干透浇透", "保持干燥", "A"));
        list.add(new QueEntity(28, "", "哈密瓜成熟前一周需要进行的管理措施是？", "施肥", "浇水", "翻瓜", "打药", "C"));
        list.add(new QueEntity(29, "", "哈密瓜常见的生理性病害有？", "裂果", "日灼病", "脐腐病", "以上都是", "D"));
        list.add(new QueEntity(30, "", "哈密瓜连作容易引发的问题是？", "土壤酸化", "病虫害加重", "营养不良", "以上都是", "D"));
        list.add(new QueEntity(31, "", "哈密瓜轮作的最佳前茬作物是？", "豆类", "禾本科", "茄科", "十字花科", "B"));
        list.add(new QueEntity(32, "", "哈密瓜种植中常用的基肥是？", "氮肥", "磷肥", "有机肥", "钾肥", "C"));
        list.add(new QueEntity(33, "", "哈密瓜种植的适宜密度是每亩多少株？", "500-800", "800-1200", "1200-1500", "1500-2000", "B"));
        list.add(new QueEntity(34, "", "哈密瓜在低温环境下容易出现的问题是？", "徒长", "落花落果", "病虫害", "糖度降低", "B"));
        list.add(new QueEntity(35, "", "哈密瓜生长需要的空气相对湿度是？", "30%-40%", "40%-50%", "50%-60%", "60%-70%", "C"));
        list.add(new QueEntity(36, "", "哈密瓜在高温干旱条件下易发生？", "白粉病", "蚜虫", "日灼病", "根腐病", "C"));
        list.add(new QueEntity(37, "", "哈密瓜种植中使用滴灌的主要优点是？", "节水", "省工", "减少病害", "以上都是", "D"));
        list.add(new QueEntity(38, "", "哈密瓜果实发育需要的天数一般是？", "20-30天", "30-40天", "40-50天", "50-60天", "C"));
        list.add(new QueEntity(39, "", "哈密瓜采收时应保留多长的果柄？", "1cm", "3cm", "5cm", "7cm", "B"));
        list.add(new QueEntity(40, "", "哈密瓜贮藏期间需要注意的关键因素是？", "温度", "湿度", "通风", "以上都是", "D"));

        return list;
    }
}
