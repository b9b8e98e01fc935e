/*
 * Binds a list of Offer objects to cards in a RecyclerView, one card per offer. The constructor
 * resolves two colors once. onCreateViewHolder inflates the card layout and caches its views in
 * OfferViewHolder, and onBindViewHolder fills those views from the offer at the given position.
 * The adapter keeps the caller's list rather than a copy, so the owning screen can clear or refill
 * it and then call notifyDataSetChanged.
 */
package com.melmenex.b2c.nstoreb2c.activities.offers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.Offer;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private ArrayList<Offer> offers;
    /**
     * Prints at most two decimals and drops trailing zeros, so 100.0 shows as "100" and 12.5 as
     * "12.5". A value below one, such as 0.5, shows as ".5" because no integer digit is forced.
     */
    DecimalFormat priceFormat = new DecimalFormat("########.##");
    private int textColor;
    private int accentColor;

    public OffersAdapter(Activity activity, ArrayList<Offer> offers) {
        this.activity = activity;
        this.offers = offers;
        textColor = ContextCompat.getColor(activity, R.color.ed_text);
        accentColor = ContextCompat.getColor(activity, R.color.lightblue);
    }

    @Override
    public int getItemCount() {
        // Reads the shared list on every call, so clears and additions made by the activity count
        // once it notifies the adapter.
        return this.offers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ist_offers_adapter, viewGroup, false);
        OfferViewHolder viewHolder = new OfferViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OfferViewHolder holder = (OfferViewHolder) viewHolder;
        // The usage count field holds a color integer here: the activity overwrites it with a
        // random offer color before the list reaches the adapter, and it is painted as the banner
        // background.
        holder.titleBanner.setBackgroundColor(offers.get(position).getUsageCount());
        holder.offerId = offers.get(position).getOfferKey();
        String percentage;
        // A zero or negative percent means the discount is a flat amount. For example, percent 0,
        // amount 50, minimum purchase 500 and single-use 0 give "Rs. 50 off on Rs. 500 above
        // purchase (Multi Time Offer)". Any single-use value other than 0 selects the one-time
        // wording.
        if (offers.get(position).getDiscountPercent() <= 0)
            percentage = "Rs. " + priceFormat.format((offers.get(position).getDiscountAmount()));
        else
            percentage =  priceFormat.format((offers.get(position).getDiscountPercent()))+ " %";

        holder.titleView.setText("" + CommonUtils.capitalizeWords(offers.get(position).getOfferName()));
        holder.codeView.setText("Code : " + offers.get(position).getOfferCode());
        if (offers.get(position).getSingleUse() == 0)
            holder.detailsView.setText(percentage + " off on Rs. " + priceFormat.format(offers.get(position).getMinPurchaseAmount())
                + " above purchase" + " (Multi Time Offer)");
        else
            holder.detailsView.setText(percentage + " off on Rs. " + priceFormat.format(offers.get(position).getMinPurchaseAmount())
                + " above purchase" + " (One Time Offer)");

        // Comments of length 0 or 1 are blanked. The else branch matters because a recycled holder
        // would otherwise keep text from an earlier offer.
        if(offers.get(position).getComments().length()>1) {
            holder.commentsView.setText("" + offers.get(position).getComments());
        } else {
            holder.commentsView.setText("");
        }

        // Converts the stored yyyyMMdd strings into a month abbreviation and a day on two lines
        // for the date badges.
        String validFrom = CommonUtils.reformatDate(offers.get(position).getValidFrom(), "yyyyMMdd", "MMM \n dd");
        String validTo = CommonUtils.reformatDate(offers.get(position).getValidTo(), "yyyyMMdd", "MMM \n dd");

        CommonUtils.createLetterDrawable(validFrom, 35, accentColor, textColor);
        CommonUtils.createLetterDrawable(validTo, 35, accentColor, textColor);

        holder.fromDateView.setText(validFrom);
        holder.toDateView.setText(validTo);

        // A null or empty display name clears the view, so a recycled card does not show another
        // offer's location.
        if(offers.get(position).getUnitDisplayName()!= null && !offers.get(position).getUnitDisplayName().equalsIgnoreCase("")) {
            holder.locationView.setText(""+offers.get(position).getUnitDisplayName());
        }else{
            holder.locationView.setText("");
        }

    }

    /**
     * Looks up every card view once per inflated layout, so binding only has to set values.
     */
    static class OfferViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, detailsView, codeView, fromDateView, toDateView,commentsView, locationView;
        LinearLayout mainLayout,titleBanner;
        CardView cardView;
        int offerId = 0;

        public OfferViewHolder(View view) {
            super(view);
            mainLayout = (LinearLayout) view.findViewById(R.id.liOfferMain);
            titleBanner = (LinearLayout) view.findViewById(R.id.title_banner);
            cardView = (CardView) view.findViewById(R.id.cardOfferMain);
            titleView = (TextView) view.findViewById(R.id.offerTitle);
            detailsView = (TextView) view.findViewById(R.id.offerDetails);
            codeView = (TextView) view.findViewById(R.id.offerCode);
            fromDateView = (TextView) view.findViewById(R.id.fromDate);
            toDateView = (TextView) view.findViewById(R.id.toDate);
            commentsView= (TextView) view.findViewById(R.id.offerComments);
            locationView=(TextView)view.findViewById((R.id.tv_unitdisplayname_location));
        }
    }
}
