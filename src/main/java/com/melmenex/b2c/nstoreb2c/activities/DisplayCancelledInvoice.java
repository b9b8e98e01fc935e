/*
 * Shows one cancellation note for a cancelled order, reusing the invoice layout. onCreate reads
 * the whole order as JSON from the "So" extra and turns the list position extra into an index into
 * the order's cancelled entries. bindViews then finds and relabels the views before
 * populateInvoice fills them, so that order of calls matters. populateInvoice copies the chosen
 * entry's items into InvoiceItem rows for the list adapter, takes the store header from
 * preferences, and builds the addresses, totals, tax split, masked canceller and refund line. The
 * parsed order and the item list sit in static fields that every instance of this screen shares.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.BillItemAdapter;
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.model2.CancelRequest;
import com.melmenex.b2c.nstoreb2c.model2.CanceledItem;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.AmountInWords;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen state is held in view fields that bindViews assigns once, plus running totals that
 * populateInvoice resets and fills.
 */
public class DisplayCancelledInvoice extends AppCompatActivity {

    //Invoice Start
    TextView storeName, storeAddress, storeEmail, storePhone, storeGst;
    TextView itemsSubTotal, grandTotal,offerAmount,totalItems,itemNumber,description,quantity,price,amount;
    TextView cgstLabel,sgstLabel,cgstAmount, sgstAmount,customerName,customerPhone,customerMode,titleView,placeOfSupply,comments;
    TextView totalWords;
    LinearLayout reasonLayout;
    private LinearLayout deliveryChargeLayout,taxableValueLayout;
    private TextView deliveryChargeText,taxableValueText,igstAmount;
    LinearLayout crNoLayout;
    LinearLayout cancelCommentLayout;
    LinearLayout refundStatusLayout;
    LinearLayout orderCommentLayout;
    LinearLayout offerAmountLayout,gstinLayout,discountLayout;
    ListView itemListView;
    BillItemAdapter itemAdapter;
    TextView deliveryAddress,billingAddress;
    LinearLayout layoutWithoutHsn,layoutWithHsn;
    private Toolbar toolbar;
    private AppPreferences preferences;
    //Invoice End

    public static List<InvoiceItem> cancelledItems = new ArrayList<>();
    /**
     * Holds the order parsed in onCreate; populateInvoice reads the selected cancelled entry from
     * it through position.
     */
    public static SaleOrderDetail invoiceResponse = new SaleOrderDetail();
    TextView invoiceNo;
    TextView subtotal,payableTotal,offerAmountValue;
    TextView itemCount,orderDate,cancelledReason,cancelComment,refundStatus;
    public static CancelRequest invoiceDetail = new CancelRequest();

    TextView invoiceNoLabel,processedByLabel,dateLabel,crNumber;
    private Logger logger = new Logger();
    Integer countValue = 0;
    /**
     * With the pattern "#######0.00" there is no grouping and always two decimals, so 1234.5 shows
     * as "1234.50", using the default locale's symbols.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#######0.00");
    DecimalFormat taxDecimalFormat = new DecimalFormat("#######0.00");
    /**
     * Of these totals, populateInvoice sums itemsTotal and taxTotal and zeroes roundOffTotal at
     * its start.
     */
    Double itemsTotal = 0.0;
    Double taxTotal = (double) 0;
    Double roundOffTotal = 0.0;
    Double adjustedTotal = 0.0;
    Double netTotal = 0.0;
    Double grossTotal = 0.0;
    private int userId = 0;
    /**
     * After onCreate adjusts it, this is the index into getCanceledOrders() used by every lookup
     * in populateInvoice.
     */
    int position = 0;
    /**
     * onCreate runs before onStart, so preferences is already set when ensureLoggedIn is checked
     * each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        preferences.ensureLoggedIn();
    }
    /**
     * The "So" extra must carry the order JSON, because the position adjustment and
     * populateInvoice read from the parsed object. The position extra defaults to -1 when it is
     * absent. After the subtraction, position 5 with getDi() holding three entries selects
     * cancelled entry 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_invoice_details);
        preferences = new AppPreferences (DisplayCancelledInvoice.this);
        userId = preferences.getZoneBasedDeliveryPrice();
        Intent intent = getIntent();
        String cancelOrderData = intent.getStringExtra("So");
        position = intent.getIntExtra("position",-1);
        bindViews();
        TextView toolbarTitle=(TextView)findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Cancellation Note");
        invoiceResponse = new SaleOrderDetail();
        Gson gson = new Gson();
        invoiceResponse = gson.fromJson(cancelOrderData, SaleOrderDetail.class);
        // turn the list position into an index into the cancelled orders
        position = position - invoiceResponse.getDi().size();
        logger.log("cancelOrderData : "+ cancelOrderData);

        populateInvoice();
    }
    /**
     * Looks up most views that populateInvoice writes to and sets the fixed parts of a
     * cancellation note. The header labels become order number, canceller and date, the reason and
     * CR number rows are shown, the order comment row is hidden, and the store fields are blanked
     * until populateInvoice fills them.
     */
    private void bindViews() {
        //Invoice Start
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon is tinted with the primary colour only when the shared request code
        // equals 10218.
        if(ApiEndpoints.requestCodeOne==10218){
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        itemCount=(TextView)findViewById(R.id.txt_totalitems);
        itemNumber=(TextView)findViewById(R.id.txt_no);
        cgstLabel = (TextView) findViewById(R.id.txtCGST);
        sgstLabel = (TextView) findViewById(R.id.txtSGST);
        cgstAmount = (TextView) findViewById(R.id.txt_cgst);
        sgstAmount = (TextView) findViewById(R.id.txt_sgst);
        description=(TextView)findViewById(R.id.txt_description);
        quantity=(TextView)findViewById(R.id.txt_qty);
        price=(TextView)findViewById(R.id.txt_price);
        amount=(TextView)findViewById(R.id.txt_amount);
        storeGst = (TextView) findViewById(R.id.txt_storegst);

        totalItems=(TextView)findViewById(R.id.txt_totalItem);
        grandTotal = (TextView) findViewById(R.id.txtTotal);
        itemsSubTotal = (TextView) findViewById(R.id.txtSubTotal);

        offerAmountLayout=(LinearLayout) findViewById(R.id.lt_offerAmount);
        reasonLayout = (LinearLayout) findViewById(R.id.view_reason_layout);
        offerAmount=(TextView)findViewById(R.id.txt_offeramount);
        reasonLayout.setVisibility(View.VISIBLE);

        invoiceNo=(TextView)findViewById(R.id.invoiceNo);
        orderDate=(TextView)findViewById(R.id.txt_order_date);
        storeName = (TextView) findViewById(R.id.txtStoreName);
        storeAddress = (TextView) findViewById(R.id.txtAddress1);
        storeEmail = (TextView) findViewById(R.id.txtStoreEmail);
        storePhone = (TextView) findViewById(R.id.txtStorePhone);
        cancelledReason = (TextView) findViewById(R.id.tv_cancelled_reason);
        cancelComment = (TextView) findViewById(R.id.cancel_comment_text);
        refundStatus = (TextView) findViewById(R.id.refund_status_text);
        subtotal=(TextView)findViewById(R.id.txt_subtotal);
        payableTotal =(TextView)findViewById(R.id.txt_total);
        discountLayout=(LinearLayout)findViewById(R.id.lt_discount);
        offerAmountValue=(TextView)findViewById(R.id.txt_offer_amount);
        itemListView =(ListView)findViewById(R.id.newBillListView);
        customerName=(TextView)findViewById(R.id.txt_cusName);
        customerPhone=(TextView)findViewById(R.id.txt_cusPhone);
        titleView = (TextView) findViewById(R.id.tv_title);
        comments = (TextView) findViewById(R.id.txtComments);
        deliveryAddress = (TextView) findViewById(R.id.txt_delivery_address);
        billingAddress = (TextView)findViewById(R.id.txt_billing_address);

        invoiceNoLabel = (TextView) findViewById(R.id.invoice_no_label);
        processedByLabel = (TextView) findViewById(R.id.processed_by_label);
        dateLabel = (TextView) findViewById(R.id.ordernum_label);
        crNumber = (TextView) findViewById(R.id.crNo);

        invoiceNoLabel.setText("Order No");
        processedByLabel.setText("Cancelled By");
        dateLabel.setText("Date");

        deliveryChargeLayout = (LinearLayout) findViewById(R.id.layoutDeliveryCharge);
        cancelCommentLayout = (LinearLayout) findViewById(R.id.cancel_comment_layout);
        refundStatusLayout = (LinearLayout) findViewById(R.id.refund_status_layout);
        orderCommentLayout = (LinearLayout) findViewById(R.id.order_comment_text);
        deliveryChargeText = (TextView) findViewById(R.id.txtDeliveryCharge);
        orderCommentLayout.setVisibility(View.GONE);
        igstAmount = (TextView) findViewById(R.id.igst_amount);
        customerMode = (TextView) findViewById(R.id.txtCusMode);
        placeOfSupply = (TextView) findViewById(R.id.txtPlaceOfSupply);
        taxableValueText = (TextView) findViewById(R.id.txt_taxableValue);
        taxableValueLayout = (LinearLayout) findViewById(R.id.li_taxableValue);
        totalWords = (TextView) findViewById(R.id.txt_total_words);
        gstinLayout = (LinearLayout) findViewById(R.id.gstin_layout);
        layoutWithHsn = (LinearLayout) findViewById(R.id.layoutWithHSN);
        layoutWithoutHsn = (LinearLayout) findViewById(R.id.layoutWithoutHSN);
        crNoLayout = (LinearLayout) findViewById(R.id.cr_no_layout);

        storeName.setText("");
        storeAddress.setText("");
        storeEmail.setText("");
        storePhone.setText("");
        crNoLayout.setVisibility(View.VISIBLE);

        //Invoice End
    }
    /**
     * Fills every part of the note from the cancelled entry at position, so position must be a
     * valid index into getCanceledOrders().
     */
    public void populateInvoice(){

       // Totals and the item list are reset first, so calling this again does not add onto earlier
       // sums.
       itemsTotal= 0.0;
       roundOffTotal = 0.0;
       taxTotal = 0.0;
       cancelledItems = new ArrayList<>();

       // One InvoiceItem is built per cancelled item, copying name, code, price, quantity and tax
       // amount and percent, and adding a computed line total.
       for(int i=0;i<((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().size();i++){
           InvoiceItem model = new InvoiceItem();
           int quantity =  Integer.valueOf(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getQuantity());
           double price = ((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getPrice();
           // The line total is quantity times price, so 3 at 49.5 gives 148.5. These totals are
           // summed into the subtotal below.
           Double total = quantity * price;
           model.setProductName(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getItemName());
           model.setUItemCode(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getItemCode());
           model.setDiscountedRate(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getPrice());
           model.setQty(Integer.valueOf(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getQuantity()));
           model.setItemTotal(total);
           model.setGstValue(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getTaxAmount());
           model.setGstPercentage(((CanceledItem) ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCanceledItems().get(i)).getTaxPercent());
           cancelledItems.add(model);
       }

        // The adapter is handed the freshly built list.
        itemAdapter = new BillItemAdapter(DisplayCancelledInvoice.this,cancelledItems,0);
        itemListView.setAdapter(itemAdapter);
        titleView.setText("Cancel Note");
        if(preferences == null){
            preferences = new AppPreferences(DisplayCancelledInvoice.this);
        }
        String name = preferences.getStoreDisplayName();
        String email = preferences.getStoreEmail();
        String contact = preferences.getStorePhone();
        String address = preferences.getStoreAddress();
        String gst = preferences.getStoreGst();
        String storeNaming = preferences.getStoreDisplayName();
        // Both name and storeNaming come from getStoreDisplayName. The net effect is that the
        // value is shown as it is, even when empty, unless it is null or the text "null", in which
        // case the name is blanked. Unlike the fields below, this view stays visible.
        if(null != storeNaming && !storeNaming.equalsIgnoreCase("null")) {
            if (TextUtils.isEmpty(storeNaming))
                storeName.setText(name);
            else
                storeName.setText(storeNaming);
        }
        else if(name != null && !name.equalsIgnoreCase("null")){
            storeName.setText(name);
        }
        else {
            storeName.setText("");
        }
        // Address, email, phone and GST: a null or empty value, or the word "null", hides the
        // view, and any other text is shown.
        if(address != null) {
            if (TextUtils.isEmpty(address) || address.equalsIgnoreCase("null"))
                storeAddress.setVisibility(View.GONE);
            else
                storeAddress.setText(address);
        }
        else {

            storeAddress.setVisibility(View.GONE);
        }
        if(email != null) {
            if (TextUtils.isEmpty(email) || email.equalsIgnoreCase("null"))
                storeEmail.setVisibility(View.GONE);
            else
                storeEmail.setText(email);
        }
        else {
            storeEmail.setVisibility(View.GONE);
        }
        if(contact != null) {
            if (TextUtils.isEmpty(contact) || contact.equalsIgnoreCase("null"))
                storePhone.setVisibility(View.GONE);
            else
                storePhone.setText(contact);
        }
        else {
            storePhone.setVisibility(View.GONE);
        }
        if(gst != null) {
            if (TextUtils.isEmpty(gst) || gst.equalsIgnoreCase("null"))
                storeGst.setVisibility(View.GONE);
            else
                storeGst.setText(" "+gst);
        }
        else {
            storeGst.setVisibility(View.GONE);
        }

        // Only the layout without HSN columns is shown on a cancellation note.
        layoutWithHsn.setVisibility(View.GONE);
        layoutWithoutHsn.setVisibility(View.VISIBLE);
        String orderDateTime = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDate()+" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getTime();
        // The date and time are joined with one space to match this pattern, and "HH" is the 0–23
        // hour field. If parsing fails, the raw joined text is shown unchanged.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm");
        try {
            Date date = dateFormat.parse(orderDateTime);
            // The output is day/month/year with a 12-hour clock and an AM/PM marker, so a stored
            // 14:05 shows as 02:05 PM. Both formats follow the default locale.
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            orderDateTime = dateFormat1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The order number comes from the order itself, not from the cancelled entry.
        String extOrderId = " "+invoiceResponse.getExternalOrderNo();
        invoiceNo.setText(extOrderId);
        orderDate.setText(" "+orderDateTime);

        // A null or empty customer mode hides the row; otherwise it is shown after capitalizeFirst
        // with a leading space.
        if(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCustomerMode() == null || ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCustomerMode().isEmpty()) {
            customerMode.setVisibility(View.GONE);
        }else {
            String mode = " "+CommonUtils.capitalizeFirst(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCustomerMode());
            customerMode.setText(mode);
        }

        // City, state and pin code are joined with concat without null checks, so these must be
        // non-null for both addresses. The address lines and country are dropped when missing. The
        // delivery country is checked only for null, so an empty one still adds a bare ",", while
        // the billing country is checked with isEmpty.
        String deliveryCity = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryCity().concat(", ");
        String deliveryState = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryState().concat(", ");
        String deliveryPinCode = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryPinCode();
        String deliveryCountry = (((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryCountry() != null) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryCountry().concat(",") : "";

        String deliveryLineOne = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineOne())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineOne().concat(",") : "");
        String deliveryLineTwo = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineTwo())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineTwo().concat(",") : "");
        String deliveryLineThree = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineThree())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getDeliveryLineThree().concat(",") : "");

        String billingCity = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingCity().concat(", ");
        String billingsState = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingState().concat(", ");
        String billingPinCode = ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingPinCode();
        String getBillingCountry = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingCountry())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingCountry().concat(",") : "");

        String billingLineOne = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineOne())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineOne().concat(",") : "");
        String billingLineTwo = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineTwo())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineTwo().concat(",") : "");
        String billingLineThree = ((!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineThree())) ? ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getBillingLineThree().concat(",") : "");

        TextView deliveryTV = (TextView) findViewById(R.id.id_add_title);

        // With line one "A", empty lines two and three, city "B", state "C", country "D" and pin
        // "E", the result is "A,B, C, D,E".
        String deliveryAdd = deliveryLineOne.concat(deliveryLineTwo).concat(deliveryLineThree)
                .concat(deliveryCity).concat(deliveryState)
                .concat(deliveryCountry).concat(deliveryPinCode);
        String billingAdd = billingLineOne.concat(billingLineTwo).concat(billingLineThree)
                .concat(billingCity).concat(billingsState)
                .concat(getBillingCountry)
                .concat(billingPinCode);
        // Name and phone come from the order's top level, while the address text comes from the
        // cancelled entry.
        deliveryAddress.setText(" "+invoiceResponse.getDeliveryName()+" "+invoiceResponse.getDeliveryPhone()+"\n"+" "+deliveryAdd);
        billingAddress.setText(" "+invoiceResponse.getCusName()+" "+invoiceResponse.getCusPhone()+"\n"+" "+ billingAdd);

        // Place of supply is set only when the billing state is non-empty. Otherwise the view
        // keeps its layout text.
        if(!invoiceResponse.getBillingAddrState().isEmpty()) {
            placeOfSupply.setText(" "+CommonUtils.capitalizeFirst(invoiceResponse.getBillingAddrState()));
        }
        // The subtotal and tax are summed from the rows built above, so they cover only this
        // cancelled entry's items.
        itemsTotal= 0.0;

        for (int i = 0; i < cancelledItems.size(); i++) {

            InvoiceItem salesItem = cancelledItems.get(i);
            itemsTotal = itemsTotal + salesItem.getItemTotal();

            // Each item's tax is rounded to two decimals before it is summed, so 2.456 adds 2.46.
            // The rounding is half-even, independent of the default locale.
            Double taxAmount = BigDecimal.valueOf(cancelledItems.get(i).getGstValue()).setScale(2, RoundingMode.HALF_EVEN).doubleValue();

            taxTotal = taxTotal + taxAmount;

        }

        offerAmount.setText(""+decimalFormat.format(invoiceResponse.getSoData().getOfferAmount()));
        // The payable total is the entry's stored total amount, not a sum computed here. It can
        // therefore differ from the subtotal, for example by tax or delivery charge.
        payableTotal.setText(""+decimalFormat.format(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getTotalAmount()));
        itemCount.setText(""+cancelledItems.size());
        subtotal.setText(""+decimalFormat.format(itemsTotal));

        // The delivery charge is taken from the whole order. A zero or negative charge hides its
        // row and resets the text to "0.00".
        double deliveryCharge = invoiceResponse.getTotalDeliveryCharges();
        DecimalFormat dec = new DecimalFormat("###0.00");
        if(deliveryCharge > 0)
        {
            deliveryChargeLayout.setVisibility(View.VISIBLE);
            deliveryChargeText.setText(dec.format(deliveryCharge));
        }
        else
        {
            deliveryChargeLayout.setVisibility(View.GONE);
            deliveryChargeText.setText("0.00");
        }
        // The summed tax is split evenly between CGST and SGST, and IGST is fixed at "0.0". A tax
        // total of 7.30 shows 3.65 on each line.
        cgstAmount.setText(taxDecimalFormat.format((taxTotal / 2))+"");
        sgstAmount.setText(taxDecimalFormat.format((taxTotal / 2))+"");
        igstAmount.setText("0.0");
        // The words are built from the total's String.valueOf form, so 150.0 is passed as "150.0".
        totalWords.setText(AmountInWords.toWords(String.valueOf(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getTotalAmount())));
        // The regex replaces each word character that has four more word characters right after
        // it, so each run of word characters is masked on its own. For example, "AB12345" becomes
        // "XXX2345" and "AB-12345" becomes "AB-X2345". getCancelledBy must be non-null.
        TextView cashierCode = (TextView) findViewById(R.id.staffCode);
        // mask every character except the last four
        cashierCode.setText(" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCancelledBy().replaceAll("\\w(?=\\w{4})", "X"));
        cancelledReason.setText(" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getReason());
        // The comment row is hidden when the comment is null or empty; otherwise the comment is
        // shown with a leading space.
        if(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getComment() != null
                && !TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getComment() ) )
        {
            cancelComment.setText(" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getComment());
        }
        else
        {
            cancelCommentLayout.setVisibility(View.GONE);
        }

        // Any refund mode containing "credit", in any case, shows the fixed text "credit - Done"
        // and ignores the stored status. Other modes show mode and status, so "Cash" with
        // "Pending" gives "Cash - Pending". An empty mode hides the row.
        if(!TextUtils.isEmpty(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getRefundMode()))
        {
            if(((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getRefundMode().toLowerCase().contains("credit"))
            {
                refundStatus.setText(" "+ "credit - Done");
            }
            else
            {
                refundStatus.setText(" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getRefundMode() + " - "+ ((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getRefundStatus());
            }
        }
        else
        {
            refundStatusLayout.setVisibility(View.GONE);
        }
        // The CR number row was made visible in bindViews and is filled here from the cancelled
        // entry.
        crNumber.setText(" "+((CancelRequest) invoiceResponse.getCanceledOrders().get(position)).getCrNo());

        TextView note = (TextView) findViewById(R.id.tv_note);
        note.setText("This is a computer generated cancellation note and does not require any signature.");
    }



    /**
     * Returning true makes the inflated menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The first menu item stays visible only when the shared request code equals 10041.
        if(!(ApiEndpoints.requestCodeOne==10041)){
            MenuItem menuItem = menu.getItem(0);
            menuItem.setVisible(false);
        }
        // The switch-store item is shown only while the app is offline.
        if(!ApiEndpoints.isOffline) {
            MenuItem menuItem = menu.findItem(R.id.switchstore);
            menuItem.setVisible(false);
        }

        return true;
    }

    /**
     * The home button goes back and closes this screen, returning true to consume the event. Other
     * items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
