package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import java.util.List;

import tai.mengzhu.circle.entity.Namemolde;
import tai.mengzhu.circle.loan.TempConverter;

/**
 * One row per unit: the unit's name and the input value converted into that unit.
 */
public class TempAdapter extends BaseQuickAdapter<Namemolde, BaseViewHolder> {

    private TempConverter.TempUnit unit;
    private double value;

    public TempAdapter(List<Namemolde> data) {
        super(R.layout.item_temp, data);
    }

    /** The unit the input value is in. */
    public void setUnit(TempConverter.TempUnit unit) {
        this.unit = unit;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /** Converts the value into every row's unit and shows the rows again. */
    public void refresh() {
        for (Namemolde item : getData()) {
            item.setBm(TempConverter.convert(value, unit, item.getName()));
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Namemolde item) {
        if (item.getBm() == null) {
            item.setBm(TempConverter.convert(value, unit, item.getName()));
        }
        TempConverter.TempUnit name = item.getName();
        holder.setText(R.id.tv_name, name.getLabel() + "（" + name.getSymbol() + "）");
        holder.setText(R.id.tv_value, item.getBm().toPlainString() + " " + name.getSymbol());
    }
}
