/*
 * Lists product variants as cards. Variants of type "color" show a colour swatch with no text, and
 * all others show their value as text. A card is outlined when its item code contains
 * selectedValue or when it is the only variant. Tapping an unselected card in a list of more than
 * one reports its item code to the listener. The adapter itself never changes selectedValue or
 * rebinds after a tap.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.model2.ProductVariant;

import java.util.ArrayList;
import java.util.List;

public class ProductVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProductVariant> variants = new ArrayList<ProductVariant>();
    VariantClickListener listener;
    /**
     * Fragment matched with String.contains against each variant's item code, both for the outline
     * and for deciding whether a tap is reported.
     */
    String selectedValue = "";

    public ProductVariantAdapter(Context context, List<ProductVariant> variants, VariantClickListener listener, String selectedValue) {
        this.context = context;
        this.variants = variants;
        this.listener = listener;
        this.selectedValue = selectedValue;

    }

    public interface VariantClickListener {
        void onVariantSelected(String itemCode);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_variant_adapter_layout, parent, false);
        return new VariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VariantViewHolder variantViewHolder = (VariantViewHolder) holder;

        try {

            // For "color" variants the value goes through Color.parseColor, which accepts
            // "#RRGGBB", "#AARRGGBB" or a colour name. An unparseable value throws
            // IllegalArgumentException; the card is then left without a colour.
            if (variants.get(position).getVariantType().equalsIgnoreCase("color")) {
                // Text is cleared so that only the background colour is visible.
                variantViewHolder.valueText.setText("");
                try {
                    variantViewHolder.valueText.setBackgroundColor(Color.parseColor(variants.get(position).getVariantValue()));
                } catch (Exception colorEx) {
                    variantViewHolder.valueText.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                // Recycled holders may carry a swatch colour from an earlier colour variant, so it
                // is reset before showing text.
                variantViewHolder.valueText.setBackgroundColor(Color.TRANSPARENT);
                variantViewHolder.valueText.setText("" + variants.get(position).getVariantValue());
            }
            String boundItemCode = variants.get(position).getUItemCode();
            // For example, with selectedValue "SKU12", the code "SKU12-R" is outlined and "SKU13"
            // is not; a single-variant list is always outlined, even when its code is null.
            if ((boundItemCode != null && boundItemCode.contains(selectedValue)) || variants.size() == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    variantViewHolder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                } else {
                    variantViewHolder.cardView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reg_edittext_error));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    variantViewHolder.cardView.setBackground(ContextCompat.getDrawable(context, R.drawable.reg_edittextbg_normal));
                } else {
                    variantViewHolder.cardView.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reg_edittextbg_normal));
                }
            }

            // A new listener is set on each bind, replacing the recycled card's old one and
            // capturing this bind's position.
            variantViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when there is only one variant, when the code is null, or
                    // when the code already contains selectedValue.
                    if (variants.size() > 1) {
                        String tappedItemCode = variants.get(position).getUItemCode();
                        if (tappedItemCode != null && !tappedItemCode.contains(selectedValue)) {
                            listener.onVariantSelected(variants.get(position).getUItemCode());

                        }
                    }

                }
            });
        } catch (Exception ex) {
            // Any exception while binding is swallowed, so a failing row keeps its previous text,
            // colour and listener.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    /**
     * Holds the value text and the card whose background shows the outline.
     */
    static class VariantViewHolder extends RecyclerView.ViewHolder {

        public TextView valueText;
        CardView cardView;

        public VariantViewHolder(View itemView) {
            super(itemView);
            valueText = (TextView) itemView.findViewById(R.id.txt_variant_value);
            cardView = (CardView) itemView.findViewById(R.id.card_view_layout);
        }
    }
}
