/*
 * Lists wallet transactions as cards whose text and icon come from Product fields, and turns a tap
 * on a card into an order-detail lookup. Product serves as the carrier: status holds the order id,
 * name the date, number the order amount, price the customer name, and title either a signed
 * amount or an offer type. Each holder reads the static screen dimensions in WalletActivity when
 * it is created. A tap shows a progress dialog and posts the order id through ApiClient.verifyPin.
 * On a non-empty reply it opens PaymentTransactionStatus with the parsed sale order.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.activities.PaymentTransactionStatus;
import com.melmenex.b2c.nstoreb2c.activities.WalletActivity;
import com.melmenex.b2c.nstoreb2c.model2.Product;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderResponse;
import com.melmenex.b2c.nstoreb2c.search.ApiClient;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletAdapter extends RecyclerView.Adapter {
    ArrayList<Product> walletItems;
    /**
     * Gives two decimals and no grouping, so 150 becomes 150.00 and 1234.5 becomes 1234.50.
     */
    private static final DecimalFormat amountFormat = new DecimalFormat("########0.00");
    Context context;
    /**
     * selectedOrderId and progressDialog are overwritten on every card tap. They always refer to
     * the most recent tap.
     */
    private String selectedOrderId;
    private SaleOrderDetail orderDetails;
    private ProgressDialog progressDialog;
    private ApiClient apiClient;
    /**
     * Only the value 3 matters here: it gives offer rows the down icon instead of the up icon.
     */
    int walletType = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        return createWalletViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWalletItem((WalletViewHolder) holder, position);
    }

    public static class WalletViewHolder extends RecyclerView.ViewHolder {
        public TextView orderIdText, orderDateText, orderAmountText, creditAmountText, customerNameText;
        public CardView card;
        ImageView iconImage;

        public WalletViewHolder(View itemView) {
            super(itemView);
            orderIdText = (TextView) itemView.findViewById(R.id.orderIdTxt);
            orderDateText = (TextView) itemView.findViewById(R.id.orderDateTxt);
            orderAmountText = (TextView) itemView.findViewById(R.id.orderAmtTxt);
            creditAmountText = (TextView) itemView.findViewById(R.id.crdeitAmtTxt);
            customerNameText = (TextView) itemView.findViewById(R.id.cusNameTxt);
            card = (CardView) itemView.findViewById(R.id.cardView);
            iconImage = (ImageView) itemView.findViewById(R.id.imageView);

            LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam1.width = ((((int) WalletActivity.screenWidth) * 40) / 100);
            layoutParam1.height = ((((int) WalletActivity.screenHeight) * 4) / 100);
            layoutParam1.leftMargin = ((((int) WalletActivity.screenWidth) * 10) / 100);
            layoutParam1.leftMargin = ((((int) WalletActivity.screenWidth) * 3) / 100);
            LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam2.width = ((((int) WalletActivity.screenWidth) * 35) / 100);
            layoutParam2.height = ((((int) WalletActivity.screenHeight) * 4) / 100);
            layoutParam2.leftMargin = ((((int) WalletActivity.screenWidth) * 3) / 100);

            LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam5.width = ((((int) WalletActivity.screenWidth) * 94) / 100);
            layoutParam5.height = ((((int) WalletActivity.screenHeight) * 14) / 100);
            layoutParam5.leftMargin = ((((int) WalletActivity.screenWidth) * 3) / 100);

            LinearLayout.LayoutParams layoutParam6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The icon is a square whose side is 6 percent of the stored screen width, with
            // integer division truncating. A width of 360 gives 2160 / 100 = 21, and a 2 percent
            // left margin of 7.
            layoutParam6.width = ((((int) WalletActivity.screenWidth) * 6) / 100);
            layoutParam6.height = ((((int) WalletActivity.screenWidth) * 6) / 100);
            layoutParam6.leftMargin = ((((int) WalletActivity.screenWidth) * 2) / 100);
            layoutParam6.gravity = 16;
            iconImage.setLayoutParams(layoutParam6);


            // Text size falls with the stored width: 11 from 600 up, 10 above 501, 9 strictly
            // between 260 and 500, and 8 at 260 or below. A width from 500 to 501 inclusive
            // matches no branch and keeps the layout's own size.
            if (WalletActivity.screenWidth >= 600.0D) {
                orderIdText.setTextSize(11.0F);
                orderDateText.setTextSize(11.0F);
                orderAmountText.setTextSize(11.0F);
                creditAmountText.setTextSize(11.0F);
                customerNameText.setTextSize(11.0F);
            } else if ((WalletActivity.screenWidth > 501.0D) && (WalletActivity.screenWidth < 600.0D)) {
                orderIdText.setTextSize(10.0F);
                orderDateText.setTextSize(10.0F);
                orderAmountText.setTextSize(10.0F);
                creditAmountText.setTextSize(10.0F);
                customerNameText.setTextSize(10.0F);
            } else if ((WalletActivity.screenWidth > 260.0D) && (WalletActivity.screenWidth < 500.0D)) {
                orderIdText.setTextSize(9.0F);
                orderDateText.setTextSize(9.0F);
                orderAmountText.setTextSize(9.0F);
                creditAmountText.setTextSize(9.0F);
                customerNameText.setTextSize(9.0F);
            } else if (WalletActivity.screenWidth <= 260.0D) {
                orderIdText.setTextSize(8.0F);
                orderDateText.setTextSize(8.0F);
                orderAmountText.setTextSize(8.0F);
                creditAmountText.setTextSize(8.0F);
                customerNameText.setTextSize(8.0F);
            }


            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }

    /**
     * Keeps the caller's list itself, not a copy. type is stored for the icon choice in
     * bindWalletItem.
     */
    public WalletAdapter(Context context, final ArrayList<Product> categories, int type) {
        this.walletItems = categories;
        this.context = context;
        walletType = type;
    }

    public WalletViewHolder createWalletViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.wallet_list_item, parent, false);
        return new WalletViewHolder(view);
    }

    public void bindWalletItem(final WalletViewHolder holder, final int position) {

        // getNumber must hold a parsable number, or parseDouble throws and the bind fails.
        final Product walletItem = walletItems.get(position);
        holder.orderIdText.setText("Order Id : " + walletItem.getStatus());
        holder.orderDateText.setText("Order Date : " + walletItem.getName());
        holder.orderAmountText.setText("Order Amt : " + amountFormat.format(Double.parseDouble(walletItem.getNumber())));
        holder.customerNameText.setText("Customer Name : " + walletItem.getPrice());
        String offerType = walletItem.getTitle();
        String offerType1 = offerType.replace(" ", "");
        // The title counts as text when, with spaces removed, it holds only ASCII letters, and
        // this includes the empty string. Anything else is parsed as an amount.
        boolean isAlphabet = offerType1.matches("^[a-zA-Z]*$");
        if (isAlphabet == false) {
            // A positive title is a credit shown from the title itself, so 150.5 gives Credit Amt
            // : 150.50. Zero or below shows the description, formatted, as the debit amount.
            if (Double.valueOf(walletItem.getTitle()) > 0) {
                holder.creditAmountText.setText("Credit Amt : " + amountFormat.format(Double.parseDouble(walletItem.getTitle())));
                holder.iconImage.setBackgroundResource(R.drawable.walletup);
            } else {
                holder.creditAmountText.setText("Debit Amt : " + amountFormat.format(Double.parseDouble(walletItem.getDescription())));
                holder.iconImage.setBackgroundResource(R.drawable.walletdown);
            }
            // For a Part Processed entry, the credit line is rewritten from image, replacing
            // whatever credit or debit line was set above. The icon chosen above is kept.
            // getQuantity must be non-null here.
            if (walletItem.getQuantity().equalsIgnoreCase("Part Processed")) {
                holder.creditAmountText.setText("Credit Amt : " + amountFormat.format(Double.parseDouble(walletItem.getImage())));
            }
        } else {
            // Offer rows show the title itself and relabel the date and amount lines.
            holder.creditAmountText.setText("Offer Type : " + walletItem.getTitle());
            if (walletType != 3) {
                holder.iconImage.setBackgroundResource(R.drawable.walletup);
            } else {
                holder.iconImage.setBackgroundResource(R.drawable.walletdown);
            }
            holder.orderDateText.setText("Offered Date : " + walletItem.getName());
            holder.orderAmountText.setText("Offered Amt : " + amountFormat.format(Double.parseDouble(walletItem.getNumber())));
        }
        // Checked last, so a Yes category overrides any icon chosen above.
        if (walletItem.getCategory().equalsIgnoreCase("Yes")) {
            holder.iconImage.setBackgroundResource(R.drawable.upanddown);
        }
        // Set on every bind. fetchOrderDetails relies on it, and it is set because a tap can only
        // come from a card that has been bound.
        apiClient = ApiClient.getInstance(context);

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at the position captured at bind time, so the list must
                // still hold an entry there.
                Product walletItem = walletItems.get(position);
                selectedOrderId = walletItem.getStatus();
                Log.e("ooooooooooo", selectedOrderId);

                // The dialog is dismissed once the request has returned a response or an
                // error.
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                fetchOrderDetails(selectedOrderId);

            }
        });
    }

    private void fetchOrderDetails(String orderId) {
        // A failed put is only logged, and the request then goes out with an empty body.
        JSONObject data = new JSONObject();
        try {
            data.put("ord_no", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String orderTransactionUrl = ApiEndpoints.getDeepOrderDetailsUrl;
        // orderId is handed back unchanged to both callbacks.
        apiClient.verifyPin(Request.Method.POST, orderTransactionUrl, data, orderId, new ApiClient.JsonPinCallback() {
            @Override
            public void onSuccess(JSONObject response, String orderId) {
                // A null or empty reply opens nothing but still dismisses the dialog.
                if (response != null && response.length() != 0) {
                    Gson gson = new Gson();
                    // The reply is parsed into SaleOrderResponse, and only its sale order is
                    // passed on. It is serialized back to JSON in the So extra, alongside a
                    // myorder extra.
                    SaleOrderResponse saleOrderResponse = gson.fromJson(response.toString(), SaleOrderResponse.class);
                    orderDetails = saleOrderResponse.getSaleOrder();

                    Intent i = new Intent(context, PaymentTransactionStatus.class);
                    i.putExtra("So", gson.toJson(orderDetails));
                    i.putExtra("myorder", "myorder");
                    context.startActivity(i);

                }
                progressDialog.dismiss();
            }

            @Override
            public void onError(VolleyError error, String orderId) {
                progressDialog.dismiss();
                Toast.makeText(context, "Unable to load order details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // walletItems must be non-null, because its size is read directly.
        return walletItems.size();
    }
}
