/*
 * RecyclerView adapter that shows one row per in-app product, with its title, a period label and
 * its price. A row click passes that row's product to the Callback the owner set. update replaces
 * the whole list and rebinds every row. The period label counts from the product's license end
 * date when it has one. Otherwise it counts from the date given to setServerDate, which must be
 * set before any row without a license is bound.
 */
package com.mirovel.android.mynet.view.license.inapp.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.mynet.model.license.inapp.InAppProduct;

import java.util.List;

import mynet.finans.mobile.R;

public class InAppProductListAdapter extends RecyclerView.Adapter<InAppProductListAdapter.ViewHolder> {

  private Callback callback;

  private List<InAppProduct> list;
  private LayoutInflater layoutInflater;

  private FDate serverDate;
  private Context context;

  public interface Callback {

    void onRowClick(InAppProduct inAppProduct);
  }

  public InAppProductListAdapter(Context context) {
    this.context = context;
    layoutInflater = LayoutInflater.from(context);

    // Starts empty and is filled only through update.
    list = new DefaultArrayList<>(InAppProduct.EMPTY);
    setHasStableIds(true);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void setServerDate(FDate serverDate) {
    this.serverDate = serverDate;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = layoutInflater.inflate(R.layout.row_inapp_product, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    final InAppProduct inAppProduct = list.get(position);
    // The holder keeps the product so its click handler reports the product this row shows right
    // now.
    holder.inAppProduct = inAppProduct;
    holder.textView_license.setText(inAppProduct.getSkuTitle());
    holder.textView_period.setText(getPeriodName(inAppProduct));
    holder.textView_price.setText(inAppProduct.getSkuPrice());

    // Marks the row with its index; the third row gets "2".
    holder.itemView.setContentDescription(Integer.toString(position));
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * Clears and refills the existing list, then redraws all rows, because no finer change notice is
   * sent.
   */
  public void update(List<InAppProduct> productList) {
    list.clear();
    list.addAll(productList);
    notifyDataSetChanged();
  }

  /**
   * Months are 1-based, as the index startDateMonth - 1 shows. Example: month 3 with period 6
   * gives endMonth 9, and the last name comes from index (9 - 2) % 12 = 7, the eighth month, so
   * the range covers months 3 to 8. Example: month 11 with period 3 gives endMonth 14, which is
   * above 12, so endYear goes up by one and the last name comes from index 12 % 12 = 0, the first
   * month.
   */
  private String getPeriodName(InAppProduct inAppProduct) {

    String period;

    // With a license, the range starts at the license end date. Without one it starts at
    // serverDate, which throws here if setServerDate was never called.
    if (inAppProduct.getLicense() != null) {
      int startDateYear = inAppProduct.getLicense().getEndDate().getYear();
      int startDateMonth = inAppProduct.getLicense().getEndDate().getMonth();
      int endMonth = startDateMonth + inAppProduct.getPeriod();
      int endYear = startDateYear;
      if (endMonth > 12) {
        endYear++;
      }

      // A one-month product shows a single month. In this branch the year is endYear, so month 12
      // gives endMonth 13 and the following year.
      if (inAppProduct.getPeriod() == 1) {
        period = String.format(context.getString(R.string.__Paketi), endYear + " " + FDate.MONTH_NAMES[startDateMonth - 1]);
      } else {
        period =
            String.format(context.getString(R.string.__Paketi), startDateYear + " " + FDate.MONTH_NAMES[startDateMonth - 1] + " - " + endYear + " " + FDate.MONTH_NAMES[(endMonth - 2) % 12]);
      }
    } else {
      int startDateYear = serverDate.getYear();
      int startDateMonth = serverDate.getMonth();
      int endMonth = startDateMonth + inAppProduct.getPeriod();
      int endYear = startDateYear;
      if (endMonth > 12) {
        endYear++;
      }
      // This branch shows startDateYear for a one-month product.
      if (inAppProduct.getPeriod() == 1) {
        period = String.format(context.getString(R.string.__Paketi), startDateYear + " " + FDate.MONTH_NAMES[startDateMonth - 1]);
      } else {
        period =
            String.format(context.getString(R.string.__Paketi), startDateYear + " " + FDate.MONTH_NAMES[startDateMonth - 1] + " - " + endYear + " " + FDate.MONTH_NAMES[(endMonth - 2) % 12]);
      }
    }
    return period;
  }

  /**
   * Inner, not static, so that onRowClick can reach the adapter's callback field.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowInnAppProduct_textView_license)
    TextView textView_license;

    @BindView(R.id.rowInnAppProduct_textView_desc)
    TextView textView_desc;

    @BindView(R.id.rowInnAppProduct_textView_period)
    TextView textView_period;

    @BindView(R.id.rowInnAppProduct_textView_price)
    TextView textView_price;

    InAppProduct inAppProduct;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rowInnAppProduct_linearLayout_container)
    public void onRowClick() {
      // With no callback set, the click is ignored.
      if (callback != null) {
        callback.onRowClick(inAppProduct);
      }
    }
  }

  /**
   * Each position becomes its own view type, so a holder is only reused for the same position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }
}
