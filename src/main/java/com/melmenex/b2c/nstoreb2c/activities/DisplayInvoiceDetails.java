/*
 * Shows one invoice picked from a sale order that arrives as JSON in the launching Intent.
 * onCreate parses the "So" extra into a SaleOrderDetail, takes the invoice at the "position" extra
 * from its di list, keeps it and its items in static fields, then calls showInvoice. showInvoice
 * fills the views that bindViews looked up, reading from three sources: the chosen invoice
 * (saleOrder), the whole order (orderData), and AppPreferences for store fallbacks and display
 * switches. bindViews and the static fields must therefore be set before showInvoice runs. onStart
 * asks the session to confirm a login each time the screen becomes visible.
 */
package com.melmenex.b2c.nstoreb2c.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.adapters.BillItemAdapter;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.model.Invoice;
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.utils.AmountInWords;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DisplayInvoiceDetails extends AppCompatActivity {

    /**
     * Static, so the last invoice set by onCreate stays in place after this instance is gone;
     * showInvoice reads it throughout.
     */
    public static Invoice saleOrder;
    /**
     * Items of saleOrder; showInvoice hands it to the adapter and calls size() on it, so it must
     * be non-null when that runs.
     */
    public static List<InvoiceItem> invoiceItems;
    /**
     * Whole parsed order; showInvoice takes addresses, payment mode, comments, tax id and order
     * date from here rather than from saleOrder.
     */
    public static SaleOrderDetail orderData;
    TextView customerNameText, customerPhoneText, title, customerModeText;
    TextView storeNameText, storeAddressText, storeEmailText, storePhoneText, storeGstText;
    LinearLayout discountLayout;
    Integer itemCounter = 0;
    ListView itemsListView;
    /**
     * Prints at least one integer digit and exactly two decimals with DecimalFormat's default
     * HALF_EVEN rounding, e.g. 5.5 gives "5.50" and 0.125 gives "0.12".
     */
    DecimalFormat amountFormat = new DecimalFormat("#######0.00");
    DecimalFormat taxFormat = new DecimalFormat("#######0.00");
    BillItemAdapter itemsAdapter;
    TextView deliveryAddressText, billingAddressText;
    TextView totalItemsCountText, totalItemsText , cgstText, sgstText;
    TextView totalAmountText;
    /**
     * showInvoice resets itemTotal, offerTotal and gstTotal at its start; itemTotal is summed over
     * the items and gstTotal is copied from saleOrder's GST amount.
     */
    Double itemTotal = 0.00, gstTotal = 0.00, offerTotal = 0.00, extraCharge = 0.00, subtotalValue = 0.00, grandTotal = 0.00;
    TextView offerAmountText, invoiceNumberText, orderDateText, subtotalText, totalText, offerAmountValueText, subTotalAmountText;
    LinearLayout offerAmountLayout, billImageLayout;
    ImageView  billImageView;
    private Logger logger = new Logger();
    private int userRole = 0;
    private Toolbar toolbar;
    private AppPreferences session;
    private LinearLayout deliveryChargeLayout, taxableValueLayout;
    private TextView deliveryChargeText, taxableValueText, igstAmountText;
    TextView commentsText, placeOfSupplyText, totalWordsText;

    TextView orderNumberText, cgstHeaderText, sgstHeaderText, descriptionText, quantityText, priceText, amountText;
    LinearLayout gstinLayout, layoutWithHsn, layoutWithoutHsn;

    @Override
    protected void onStart() {
        super.onStart();
        // session is assigned in onCreate, which the framework runs before onStart, so it is set
        // here.
        session.ensureLoggedIn();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_invoice_details);
        session = new AppPreferences(this);
        userRole = session.getZoneBasedDeliveryPrice();
        Intent intent = getIntent();
        String saleOrderInfo = intent.getStringExtra("So");

        // Default -1 means no invoice was chosen; then nothing is parsed and the store texts stay
        // as the blank values bindViews set.
        int position = intent.getIntExtra("position", -1);

        bindViews();
        // When requestCodeOne equals 10218, the toolbar title and navigation icon are tinted with
        // colorPrimary.
        if(ApiEndpoints.requestCodeOne == 10218){
        ((TextView)findViewById(R.id.toolbar_title)).setTextColor(getColor(R.color.colorPrimary));
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        if (position >= 0) {

            // position must index into getDi(), and the extra must hold JSON that maps onto
            // SaleOrderDetail.
            orderData = new Gson().fromJson(saleOrderInfo, SaleOrderDetail.class);
            logger.log("saleOrderData : " + orderData);
            saleOrder = orderData.getDi().get(position);
            // Guards only the case of a null entry in the di list.
            invoiceItems = (saleOrder != null) ? saleOrder.getDiItems() : null;

            showInvoice();
        }

    }

    /**
     * Looks up every view showInvoice writes to, so it has to run first. It also clears the four
     * store texts, so none of the layout's own text shows until showInvoice fills them.
     */
    private void bindViews() {
        // The toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if(ApiEndpoints.requestCodeOne == 10218){
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        totalItemsCountText = (TextView) findViewById(R.id.txt_totalitems);
        orderNumberText = findViewById(R.id.txt_no);
        cgstHeaderText = findViewById(R.id.txtCGST);
        sgstHeaderText = findViewById(R.id.txtSGST);
        cgstText = (TextView) findViewById(R.id.txt_cgst);
        sgstText = (TextView) findViewById(R.id.txt_sgst);
        descriptionText = findViewById(R.id.txt_description);
        quantityText = findViewById(R.id.txt_qty);
        priceText = findViewById(R.id.txt_price);
        amountText = findViewById(R.id.txt_amount);
        storeGstText = (TextView) findViewById(R.id.txt_storegst);
        totalItemsText = (TextView) findViewById(R.id.txt_totalItem);
        totalAmountText = (TextView) findViewById(R.id.txtTotal);
        subTotalAmountText = (TextView) findViewById(R.id.txtSubTotal);
        offerAmountLayout = (LinearLayout) findViewById(R.id.lt_offerAmount);
        offerAmountText = (TextView) findViewById(R.id.txt_offeramount);
        invoiceNumberText = (TextView) findViewById(R.id.invoiceNo);
        orderDateText = (TextView) findViewById(R.id.txt_order_date);
        storeNameText = (TextView) findViewById(R.id.txtStoreName);
        storeAddressText = (TextView) findViewById(R.id.txtAddress1);
        storeEmailText = (TextView) findViewById(R.id.txtStoreEmail);
        storePhoneText = (TextView) findViewById(R.id.txtStorePhone);
        subtotalText = (TextView) findViewById(R.id.txt_subtotal);
        totalText = (TextView) findViewById(R.id.txt_total);
        discountLayout = (LinearLayout) findViewById(R.id.lt_discount);
        offerAmountValueText = (TextView) findViewById(R.id.txt_offer_amount);
        itemsListView = (ListView) findViewById(R.id.newBillListView);
        customerNameText = (TextView) findViewById(R.id.txt_cusName);
        customerPhoneText = (TextView) findViewById(R.id.txt_cusPhone);
        title = (TextView) findViewById(R.id.tv_title);
        commentsText =  findViewById(R.id.txtComments);
        deliveryAddressText = (TextView) findViewById(R.id.txt_delivery_address);
        billingAddressText = (TextView) findViewById(R.id.txt_billing_address);
        deliveryChargeLayout = (LinearLayout) findViewById(R.id.layoutDeliveryCharge);
        deliveryChargeText = (TextView) findViewById(R.id.txtDeliveryCharge);
        igstAmountText = (TextView) findViewById(R.id.igst_amount);
        customerModeText = (TextView) findViewById(R.id.txtCusMode);
        placeOfSupplyText = findViewById(R.id.txtPlaceOfSupply);
        taxableValueText = findViewById(R.id.txt_taxableValue);
        taxableValueLayout = findViewById(R.id.li_taxableValue);
        totalWordsText = findViewById(R.id.txt_total_words);
        gstinLayout =  findViewById(R.id.gstin_layout);

        layoutWithHsn =  findViewById(R.id.layoutWithHSN);
        layoutWithoutHsn =  findViewById(R.id.layoutWithoutHSN);

        storeNameText.setText("");
        storeAddressText.setText("");
        storeEmailText.setText("");
        storePhoneText.setText("");

        // onCreate assigns session before calling bindViews, so this branch matters only when
        // bindViews runs some other way.
        if (session == null) {
            session = new AppPreferences(this);
        }
    }

    /**
     * Fills the screen from saleOrder, orderData and the session in a fixed order: header and
     * store block, dates, payment mode, addresses, totals and tax split, comments, amount in
     * words, staff and client rows, bill image, GSTIN and billing block, footer. Several views are
     * hidden when their source is null, empty or the literal text "null".
     */
    public void showInvoice() {
        itemTotal = 0.00;
        offerTotal = 0.00;
        gstTotal = 0.00;

        // The third argument 1 is passed to BillItemAdapter as it stands.
        itemsAdapter = new BillItemAdapter(this, invoiceItems, 1);
        orderData.getEmail();
        itemsListView.setAdapter(itemsAdapter);

        // An invType of "1" makes a tax invoice. Taxable value is subTotal minus offer plus
        // discount, e.g. 1000 - (100 + 50) = 850, shown as "850.00". The place-of-supply row is
        // made visible only in this branch.
        if (saleOrder.getInvType().equalsIgnoreCase("1")) {
            title.setText("Tax Invoice");
            taxableValueLayout.setVisibility(View.VISIBLE);

            Double subTotalSum = saleOrder.getSubTotal(), offerAmount = saleOrder.getOfferAmount(),
                    discountAmount = saleOrder.getDiscountAmount();
            Double taxableValue = subTotalSum - (offerAmount + discountAmount );
            taxableValueText.setText("" + amountFormat.format(taxableValue));
            findViewById(R.id.linearPlaceOfSupply).setVisibility(View.VISIBLE);
            placeOfSupplyText.setVisibility(View.VISIBLE);

        } else {
            title.setText("Invoice");
        }

        // This first store name is overwritten by the check on storeGst further down.
        if(saleOrder.getUnitDisplayName()!=null && !saleOrder.getUnitDisplayName().isEmpty()){
            storeNameText.setText(saleOrder.getUnitDisplayName());
        }else {
            storeNameText.setText(saleOrder.getUnitName());
        }

        if (session == null) {
            session = new AppPreferences(this);
        }

        String storeName = null;
        String storeEmail = null;
        String storePhone = null;
        String storeAddress = null;
        String storeGst = null;
        String filterStoreKeyName = null;
        // A non-zero unitKey takes store details from the invoice, otherwise from the session.
        // Each local's value ends up in the view its null check below writes to: storeGst (display
        // name) goes to storeNameText, storePhone (address1 or store address) to storeAddressText,
        // storeName (email) to storeEmailText, storeEmail (phone) to storePhoneText, and
        // storeAddress (GST number) to storeGstText.
        if(saleOrder.getUnitKey() != 0){
            filterStoreKeyName = saleOrder.getUnitName();
            storeName = saleOrder.getEmail();
             storeEmail = saleOrder.getPhone();
             storePhone = saleOrder.getAddress1();
             storeAddress = saleOrder.getGstNo();
             storeGst = saleOrder.getUnitDisplayName();
        }else {
             filterStoreKeyName = session.getStoreDisplayName();
             storeName = session.getStoreEmail();
             storeEmail = session.getStorePhone();
            storePhone = session.getStoreAddress();
            storeAddress = session.getStoreGst();
            storeGst = session.getStoreDisplayName();

        }

        // Null, empty or the literal text "null" counts as absent. Here the name falls back to
        // filterStoreKeyName, while the checks below hide their view instead.
        if (storeGst != null) {
            if (TextUtils.isEmpty(storeGst) || storeGst.equalsIgnoreCase("null")) {
                storeNameText.setText(filterStoreKeyName);
            } else {
                storeNameText.setText(storeGst);
            }
        } else {
            storeNameText.setText(filterStoreKeyName);
        }

        if (storePhone != null) {
            if (TextUtils.isEmpty(storePhone) || storePhone.equalsIgnoreCase("null")) {
                storeAddressText.setVisibility(View.GONE);
            } else {
                storeAddressText.setText(storePhone);
            }
        } else {
            storeAddressText.setVisibility(View.GONE);
        }

        if (storeName != null) {
            if (TextUtils.isEmpty(storeName) || storeName.equalsIgnoreCase("null")) {
                storeEmailText.setVisibility(View.GONE);
            } else {
                storeEmailText.setText(storeName);
            }
        } else {
            storeEmailText.setVisibility(View.GONE);
        }

        if (storeEmail != null) {
            if (TextUtils.isEmpty(storeEmail) || storeEmail.equalsIgnoreCase("null")) {
                storePhoneText.setVisibility(View.GONE);
            } else {
                storePhoneText.setText(storeEmail);
            }
        } else {
            storePhoneText.setVisibility(View.GONE);
        }

        if (storeAddress != null) {
            if (TextUtils.isEmpty(storeAddress) || storeAddress.equalsIgnoreCase("null")) {
                storeGstText.setVisibility(View.GONE);
            } else {
                storeGstText.setText(" " + storeAddress);
            }
        } else {
            storeGstText.setVisibility(View.GONE);
        }


        // A value of 1 shows the item header layout with the HSN column; any other value shows the
        // layout without it.
        if(session.getHsnDisplayConfig() == 1){
            layoutWithHsn.setVisibility(View.VISIBLE);
            layoutWithoutHsn.setVisibility(View.GONE);
        }else {
            layoutWithHsn.setVisibility(View.GONE);
            layoutWithoutHsn.setVisibility(View.VISIBLE);
        }
        // Invoice date "yyyyMMdd" plus time "HH:mm" is shown as "dd/MM/yyyy hh:mm a". If parsing
        // fails, the raw joined text is shown.
        String date = saleOrder.getInvDate() + " " + saleOrder.getInvoiceTime();
        // SimpleDateFormat uses the default locale and time zone and is lenient, so an
        // out-of-range day or month rolls over rather than throwing.
        SimpleDateFormat formate = new SimpleDateFormat("yyyyMMdd HH:mm");
        try {
            Date date1 = formate.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            date = sdf2.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A non-zero soKey fills the order line; otherwise orderDateText keeps its layout text.
        if (saleOrder.getSoKey() != 0) {
            // The invoice date is re-joined because date may already hold the reformatted text
            // from above.
            String rawDate = saleOrder.getInvDate() + " " + saleOrder.getInvoiceTime();
            String date2 = "";
            if (orderData.getOrdDate() != null)
                date2 = orderData.getOrdDate() + " " + orderData.getOrdTime();

            SimpleDateFormat simpleDateFormat;
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            // date always holds at least the joining space, so this test in effect depends only on
            // date2, which stays empty when getOrdDate is null.
            if (!date.isEmpty() && !date2.isEmpty()) {
                try {

                    Date date3 = formate.parse(rawDate);
                    Date date4 = formate.parse(date2);
                    // formate is switched to the display pattern only after both parses succeed,
                    // and date and date2 are reassigned only then. A failure on either parse
                    // leaves date as it was set above.
                    formate.applyPattern("dd/MM/yyyy hh:mm a");
                    date = formate.format(date3);
                    date2 = formate.format(date4);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // The fallback re-parses only the order date, using "yyyy-MM-dd HH:mm:ss". If
                    // the first parse failed, the invoice date keeps its earlier text.
                    SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date d = null;
                    formate.applyPattern("dd/MM/yyyy hh:mm a");
                    try {
                        d = f2.parse(date2);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    if (d != null)
                        date2 = formate.format(d);
                }
            }
            // Order line: external order number, " & ", then the order date, either formatted or
            // as its raw joined text.
            orderDateText.setText(" " + orderData.getExternalOrderNo() + " & " + date2);

        }

        // Invoice line: invoice number, " & ", then the formatted or raw invoice date.
        date = " " + saleOrder.getInvoiceNo() + " & " + date;
        invoiceNumberText.setText(date);
        // Payment mode is shown with its first letter capitalised through CommonUtils; the row is
        // hidden when the mode is null or empty.
        if (orderData.getPaymentMode() != null && !orderData.getPaymentMode().isEmpty()) {
            customerModeText.setText(" " + CommonUtils.capitalizeFirst(orderData.getPaymentMode()));
        } else {
            customerModeText.setVisibility(View.GONE);
        }


        String deliveryAddress1 = "";
        String deliveryAddress2 = "";
        String deliveryAddress3 = "";
        String deliveryCity = orderData.getDelAddrCity().concat(", ");
        String deliveryState = orderData.getDelAddrState().concat(", ");
        String deliveryPincode = orderData.getDelAddrPincode();
        String deliveryCountry = "";
        // Delivery country is checked only for null, so an empty country still adds a lone ",";
        // billing country below is checked with isEmpty.
        if (orderData.getDelAddrCountry() != null)
            deliveryCountry = orderData.getDelAddrCountry().concat(",");
        if (!TextUtils.isEmpty(orderData.getDelAddr1()))
            deliveryAddress1 = orderData.getDelAddr1().concat(",");
        if (!TextUtils.isEmpty(orderData.getDelAddr2()))
            deliveryAddress2 = orderData.getDelAddr2().concat(",");
        if (!TextUtils.isEmpty(orderData.getDelAddr3()))
            deliveryAddress3 = orderData.getDelAddr3().concat(",");


        String billingAddress1 = "";
        String billingAddress2 = "";
        String billingAddress3 = "";
        String billingCity = orderData.getBillingAddrCity().concat(", ");
        String billingState = orderData.getBillingAddrState().concat(", ");
        String billingPincode = orderData.getBillingAddrPincode();
        String billingCountry = "";
        if (!TextUtils.isEmpty(orderData.getBillingCountry()))
            billingCountry = orderData.getBillingCountry().concat(",");
        if (!TextUtils.isEmpty(orderData.getBillingAddr1()))
            billingAddress1 = orderData.getBillingAddr1().concat(",");
        if (!TextUtils.isEmpty(orderData.getBillingAddr2()))
            billingAddress2 = orderData.getBillingAddr2().concat(",");
        if (!TextUtils.isEmpty(orderData.getBillingAddr3()))
            billingAddress3 = orderData.getBillingAddr3().concat(",");

        // This title is hidden together with the billing address in the two cases further down.
        TextView add_title = (TextView) findViewById(R.id.id_add_title);
        deliveryAddressText.setText(" " + orderData.getDeliveryName() + " " + orderData.getDeliveryPhone()
                + "\n " + deliveryAddress1.concat(deliveryAddress2).concat(deliveryAddress3).
                concat(deliveryCity).concat(deliveryState).concat(deliveryCountry).concat(deliveryPincode));
        billingAddressText.setText(" " + orderData.getBillingName() + " " + orderData.getBillingContact()
                + "\n " + billingAddress1.concat(billingAddress2).concat(billingAddress3).
                concat(billingCity).concat(billingState).concat(billingCountry).concat(billingPincode));

        // Place of supply is taken from the billing state, not the delivery state.
        if (!orderData.getBillingAddrState().isEmpty()) {
            placeOfSupplyText.setText(" " + CommonUtils.capitalizeFirst(orderData.getBillingAddrState()));
        }

        // itemTotal is the sum of each item's getItemTotal.
        for (int i = 0; i < invoiceItems.size(); i++) {

            InvoiceItem item = invoiceItems.get(i);

            itemTotal = itemTotal + item.getItemTotal();
        }

        Double subtotal = saleOrder.getSubTotal();
        Double totalGST = saleOrder.getGstAmount();
        Double withTaxTotal = subtotal + totalGST;
        // Half of the GST goes to each of CGST and SGST, e.g. 18.25 / 2 = 9.125, shown as "9.12".
        // These texts are set again by the IGST check below.
        Double cgst = saleOrder.getGstAmount() / 2;

        DecimalFormat formatted = new DecimalFormat("#######0.00");
        String cgstText = formatted.format(cgst);


        offerAmountText.setText("" + amountFormat.format(saleOrder.getOfferAmount()));
        offerAmountValueText.setText("" + amountFormat.format(saleOrder.getDiscountAmount()));
        this.cgstText.setText("" + cgstText);
        sgstText.setText("" + cgstText);
        totalText.setText("" + amountFormat.format(saleOrder.getTotalAmount()));
        totalItemsCountText.setText("" + invoiceItems.size());
        subtotalText.setText("" + amountFormat.format(saleOrder.getSubTotal()));


        // The delivery charge row shows only for a positive charge, formatted with "###0.00";
        // otherwise it is hidden and set to "0.00".
        double dChargeText = saleOrder.getTotalDeliveryCharges();
        DecimalFormat decimalFormat1 = new DecimalFormat("###0.00");
        if (dChargeText > 0) {
            deliveryChargeLayout.setVisibility(View.VISIBLE);
            deliveryChargeText.setText(decimalFormat1.format(dChargeText));
        } else {

            deliveryChargeLayout.setVisibility(View.GONE);
            deliveryChargeText.setText("0.00");
        }

        gstTotal = saleOrder.getGstAmount();


        if(orderData.getDelAddrState()!=null){
            orderData.getDelAddrState().replace(" ","").toLowerCase();
        }
        if(session.getStoreState()!=null){
            session.getStoreState().replace(" ", "").toLowerCase();
        }
        // An isIgstAvailable of "0" splits GST equally into CGST and SGST (36 gives 18.00 and
        // 18.00) and shows IGST as "0.0". Any other value puts the whole GST under IGST and zeroes
        // CGST and SGST.
        if(saleOrder.getIsIgstAvailable().equalsIgnoreCase("0")) {
            this.cgstText.setText("" + taxFormat.format(gstTotal / 2));
            sgstText.setText("" + taxFormat.format(gstTotal / 2));
            igstAmountText.setText("0.0");
        }else {
            this.cgstText.setText("0.00");
            sgstText.setText("0.00");
            igstAmountText.setText("" + taxFormat.format(gstTotal));

        }


// comments if present
        if(!TextUtils.isEmpty(orderData.getComments()) && !orderData.getComments().toLowerCase().equalsIgnoreCase("null")){
            commentsText.setText(" " + orderData.getComments());

        }else {
            commentsText.setVisibility(View.GONE);

        }
        // The total is passed as Double text, e.g. 1250.5 becomes "1250.5", to AmountInWords.
        totalWordsText.setText( AmountInWords.toWords(String.valueOf(saleOrder.getTotalAmount())));

        final TextView staff_code = (TextView) findViewById(R.id.staffCode);
       String staffcode=saleOrder.getStaff();
        // Every word character that has at least four more word characters after it becomes "X",
        // so only the last four of each run stay, e.g. "AB123456" becomes "XXXX3456". A run of
        // four or fewer is left as is, and non-word characters split runs.
        String starChar = staffcode.replaceAll("\\w(?=\\w{4})", "X");
        staff_code.setText(" "+starChar);

        // When isVso is 1, the order-through row shows "client code - customer name" and is made
        // visible.
        if(session.getIsVso()==1){
            TextView orderThrough = findViewById(R.id.txtOrder_through);
            String clientcode=String.valueOf(saleOrder.getClientCode());
            String clientName=saleOrder.getCusName();
            String order_through=clientcode+" - "+clientName;
            orderThrough.setText(" "+order_through);
            orderThrough.setVisibility(View.VISIBLE);
            findViewById(R.id.linerOrderThrough).setVisibility(View.VISIBLE);
        }

        billImageView=(ImageView)findViewById(R.id.imgBillImg);
        billImageLayout = findViewById(R.id.layBillImg);
        // getBillImg must be non-null. Picasso loads the trimmed text as the image source, with
        // the launcher icon as placeholder. An empty value or "null" in any case hides both the
        // image and its layout.
        if(!saleOrder.getBillImg().trim().equalsIgnoreCase("NULL")) {
            String billImg = saleOrder.getBillImg().trim();


            if (!TextUtils.isEmpty(billImg) && !billImg.equalsIgnoreCase("null")) {

                Picasso.with(getApplicationContext())
                        .load(billImg).placeholder(R.mipmap.ic_launcher).into(billImageView);

            } else {billImageLayout.setVisibility(View.GONE);
                billImageView.setVisibility(View.GONE);
            }
        } else {
            billImageLayout.setVisibility(View.GONE);
            billImageView.setVisibility(View.GONE);
        }
        // The buyer GSTIN shows when the tax id is non-empty; otherwise the whole GSTIN layout is
        // hidden.
        TextView billingGstin = findViewById(R.id.txt_billing_gstin);
        if(orderData.getTaxId()!=null && !TextUtils.isEmpty(orderData.getTaxId()))
            billingGstin.setText(" " + orderData.getTaxId());
        else
            gstinLayout.setVisibility(View.GONE);

        // A config value of 1 shows the billing address. Any other value hides it and its title,
        // relabels the GSTIN row with invoice_buyer_gstin and repeats the tax-id check.
        if(session.getBillingViewConfig() == 1){
            billingAddressText.setVisibility(View.VISIBLE);
        }else {
            billingAddressText.setVisibility(View.GONE);
            add_title.setVisibility(View.GONE);
            TextView inv_buyer_gstin = findViewById(R.id.txtBillingGSTIN);
            inv_buyer_gstin.setText(getString(R.string.invoice_buyer_gstin));
            if(orderData.getTaxId()!=null && !TextUtils.isEmpty(orderData.getTaxId()))
                billingGstin.setText(" " + orderData.getTaxId());
            else
                gstinLayout.setVisibility(View.GONE);
        }
        // Runs after the config check, so an empty billing contact hides the billing block even
        // when the config showed it.
        if(orderData.getBillingContact().isEmpty()){

            billingAddressText.setVisibility(View.GONE);
            add_title.setVisibility(View.GONE);
        }


        TextView txtNote = (TextView) findViewById(R.id.tv_note);
        // The footer note shows the invoice's first bill footer text.
        txtNote.setText(saleOrder.getBillFooter1());


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The first menu item stays visible only when requestCodeOne equals 10041, and switchstore
        // stays visible only while isOffline is true.
        if(ApiEndpoints.requestCodeOne != 10041)
            menu.getItem(0).setVisible(false);

        if(!ApiEndpoints.isOffline)
            menu.findItem(R.id.switchstore).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() follows onBackPressed so the screen closes whatever the back handling
                // did.
                onBackPressed();
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
