/*
 * Carries one loan between screens as a Parcelable: the input a MortgageCalculator build reads and
 * the totals it writes back as text.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One loan's input, and the totals the calculator fills in. */
public class CalculateModel implements Parcelable {
    /**
     * The principal; MortgageCalculator turns it into a BigDecimal as it stands.
     */
    public long calculateTotal;
    /**
     * Number of monthly periods; MortgageCalculator divides by it, so it must be above zero.
     */
    public int periods;
    /** The yearly percent as shown, such as "4.90". */
    public String interestRate;
    /** The first repayment month, as yyyy-MM. */
    public String firstRepaymentTime;
    /**
     * Null until a MortgageCalculator build fills it to the cent, such as "1015.02".
     */
    public String totalPayment;
    public String totalInterest;

    public CalculateModel() {
    }

    public CalculateModel(long calculateTotal, int periods, String interestRate, String firstRepaymentTime) {
        this.calculateTotal = calculateTotal;
        this.periods = periods;
        this.interestRate = interestRate;
        this.firstRepaymentTime = firstRepaymentTime;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; the two must change together.
     */
    protected CalculateModel(Parcel in) {
        calculateTotal = in.readLong();
        periods = in.readInt();
        interestRate = in.readString();
        firstRepaymentTime = in.readString();
        totalPayment = in.readString();
        totalInterest = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(calculateTotal);
        dest.writeInt(periods);
        dest.writeString(interestRate);
        dest.writeString(firstRepaymentTime);
        dest.writeString(totalPayment);
        dest.writeString(totalInterest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a model from a Parcel; Android's Parcelable requires this static field.
     */
    public static final Creator<CalculateModel> CREATOR = new Creator<CalculateModel>() {
        @Override
        public CalculateModel createFromParcel(Parcel in) {
            return new CalculateModel(in);
        }

        @Override
        public CalculateModel[] newArray(int size) {
            return new CalculateModel[size];
        }
    };
}
