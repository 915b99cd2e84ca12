/*
 * Holds two int values, age and txAge. The setters return this so calls can be chained, as in new
 * ModeLife().setAge(3).setTxAge(5).
 */
package tai.mengzhu.circle.entity;

public class ModeLife {
    public int age;

    public int getAge() {
        return age;
    }

    public int getTxAge() {
        return txAge;
    }

    public ModeLife setAge(int age) {
        this.age = age;
        return this;
    }

    public ModeLife setTxAge(int txAge) {
        this.txAge = txAge;
        return this;
    }

    public  int txAge;
}
