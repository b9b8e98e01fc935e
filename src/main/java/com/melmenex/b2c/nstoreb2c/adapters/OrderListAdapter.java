/*
 * Drives an expandable list of the user's sale orders. Each group is a SaleOrder from `orders`.
 * Its children come from the SaleOrderDetail found in `ordersById` under the same order id: the
 * invoices from getDi() come first, then the cancel notes. Group rows carry the reorder,
 * resend-payment-link, attachment and view actions. Invoice rows show delivery progress and take a
 * delivery PIN, either typed or through the close switch; both paths end in verifyPin. On success,
 * verifyPin calls updateOrderStatus, which writes the new status back into both shared collections
 * and redraws the list.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.DatabaseHelper;
import com.melmenex.b2c.nstoreb2c.activities.Card_View_Activity;
import com.melmenex.b2c.nstoreb2c.activities.DisplayCancelledInvoice;
import com.melmenex.b2c.nstoreb2c.activities.DisplayInvoiceDetails;
import com.melmenex.b2c.nstoreb2c.activities.MyOrdersActivity;
import com.melmenex.b2c.nstoreb2c.activities.PaymentTransactionStatus;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model.InvoiceItem;
import com.melmenex.b2c.nstoreb2c.model.SaleOrder;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderDetail;
import com.melmenex.b2c.nstoreb2c.model.SaleOrderItem;
import com.melmenex.b2c.nstoreb2c.model2.ImageItem;
import com.melmenex.b2c.nstoreb2c.model2.ItemDetail;
import com.melmenex.b2c.nstoreb2c.prefs.AppPreferences;
import com.melmenex.b2c.nstoreb2c.search.ApiEndpoints;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;
import com.melmenex.b2c.nstoreb2c.utils.Logger;
import com.melmenex.b2c.nstoreb2c.utils.NetworkUtils;
import com.anton46.stepsview.StepsView;
import com.melmenex.b2c.nstoreb2c.utils.TextDrawable;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends BaseExpandableListAdapter {

    /**
     * Static, so every adapter instance shares it. Each tap on an attachment link replaces it with
     * a newly built dialog.
     */
    public static Dialog attachmentDialog;
    /**
     * Prints at least one integer digit, always two decimals, and no grouping separators: 1234.5
     * prints as "1234.50" and 0 as "0.00".
     */
    private static final DecimalFormat priceFormat = new DecimalFormat("########0.00");
    /**
     * Static and reassigned by every constructor call, so the most recently created adapter
     * decides it for all instances. getGroupView compares it with "vso" whenever an order has a
     * detail, so it must be non-null by then.
     */
    private static String businessType;
    /**
     * The logged-in contact number from AppPreferences, used as the key to look up businessType.
     */
    private static String userKey;
    /**
     * Set when the close-switch confirmation opens. verifyPin's callbacks dismiss whatever this
     * field holds, so it always refers to the latest confirmation from any row.
     */
    com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper confirmDialog;
    /**
     * Held by reference, not copied. An order with no entry here gets zero children and shows only
     * its list-level status.
     */
    Map<String, SaleOrderDetail> ordersById;
    com.melmenex.b2c.nstoreb2c.search.ApiClient apiClient;
    com.melmenex.b2c.nstoreb2c.DatabaseHelper database;
    Context context;
    /**
     * Group positions index this list directly. The constructor and the update methods store the
     * caller's list itself, so updateOrderStatus's set() also changes the caller's list.
     */
    List<SaleOrder> orders;
    List<InvoiceItem> items = new ArrayList<>();
    /**
     * Fetched again on every inflation rather than once in the constructor.
     */
    LayoutInflater inflater = null;
    /**
     * Resolved once in the constructor and used to draw the date badge on each group row.
     */
    int whiteColor = 0, primaryColor = 0;
    /**
     * loadAttachments replaces this with a new list. The attachment dialog's adapter is then built
     * on whichever list is current.
     */
    ArrayList<ImageItem> attachments = new ArrayList<>();
    AttachmentImageAdapter attachmentAdapter;
    /**
     * Supplies the file-attachment flag and the toggle-display flag that pick which controls
     * appear.
     */
    private com.melmenex.b2c.nstoreb2c.prefs.AppPreferences settings;
    private int userType;
    private static Logger helper = new Logger();

    /**
     * The list and map are kept as the same objects the caller passed in. The constructor also
     * resolves the colors, the API client, the database helper, and the login-dependent static
     * fields.
     */
    public OrderListAdapter(Context context, ArrayList<SaleOrder> orderList, Map<String, SaleOrderDetail> ordersById) {
        this.context = context;
        this.orders = orderList;
        settings = new AppPreferences(context);
        this.ordersById = ordersById;
        apiClient = com.melmenex.b2c.nstoreb2c.search.ApiClient.getInstance(context);
        database = new com.melmenex.b2c.nstoreb2c.DatabaseHelper(context);
        this.whiteColor = ContextCompat.getColor(context, R.color.white);
        this.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
        userKey = new AppPreferences(context).getContactNo();
        // Looked up once per construction. A later change of login does not affect it until a new
        // adapter is built.
        businessType = database.getLoginDetail(userKey);
        userType = settings.getZoneBasedDeliveryPrice();
    }

    @Override
    public int getGroupCount() {
        return orders.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // invoices first, followed by the cancel notes
        SaleOrderDetail detail = ordersById.get(orders.get(i).getOrderId());
        // With no detail the group has no children and so cannot expand. When a detail exists,
        // getCanceledOrders() is used without a null check and must return a list.
        if (detail != null) {
            return (detail.getDi() != null ? detail.getDi().size() : 0) + detail.getCanceledOrders().size();
        }
        return 0;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return getOrder(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Ids are always 0 and hasStableIds is false, so the list cannot track rows by id across
     * notifyDataSetChanged.
     */
    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside `orders`.
     */
    public SaleOrder getOrder(int position) {
        return this.orders.get(position);
    }

    /**
     * Only valid for invoice positions, meaning childPosition below getDi().size(), and only for
     * an order present in ordersById. getChildView checks the index before calling this for
     * invoice data.
     */
    public com.melmenex.b2c.nstoreb2c.model.Invoice getChildItem(int position, int childPosition) {
        String orderId = getOrder(position).getOrderId();
        return ordersById.get(orderId).getDi().get(childPosition);
    }

    /**
     * Replaces both collections at once and redraws every row.
     */
    public void updateData(ArrayList<SaleOrder> orders, Map<String, SaleOrderDetail> ordersById) {
        this.orders = orders;
        this.ordersById = ordersById;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current ordersById, so a new order whose id is missing from the map shows no
     * children.
     */
    public void updateOrders(List<SaleOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Binds one order row. It reuses the holder stored in the view's tag, then resets each
     * control's visibility and listeners on every bind, because a recycled view still carries the
     * previous order's state.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final GroupViewHolder group_row;

        // Views are looked up once per inflation and stored in the tag. Later binds for the same
        // view skip findViewById.
        if (view == null) {
            inflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ist_sale_order, viewGroup, false);

            group_row = new GroupViewHolder();
            view.setTag(group_row);

            group_row.orderImage = view.findViewById(R.id.id_img);
            group_row.orderStatus = view.findViewById(R.id.order_status);
            group_row.orderAmount = view.findViewById(R.id.order_amount);
            group_row.attachmentLink = view.findViewById(R.id.btnLinkForAttachment);
            group_row.statusText = view.findViewById(R.id.status_text);
            group_row.reorderText = view.findViewById(R.id.reorder_text);
            group_row.viewText = view.findViewById(R.id.viewTxt);
            group_row.customerPhone = view.findViewById(R.id.txtcus_phone);
            group_row.customerName = view.findViewById(R.id.txtcus_name);
            group_row.paymentStatus = view.findViewById(R.id.txtPaymentStatus);
            group_row.resendLink = view.findViewById(R.id.txtResendLink);
            group_row.invoiceLink = view.findViewById(R.id.txt_tapforinvoice);

        } else {
            group_row = (GroupViewHolder) view.getTag();
        }

        // The badge text comes from formatDate: a "yyyy-MM-dd" order date shows as month
        // abbreviation and day, such as "Mar 07". An unparsable date shows "#", and an empty date
        // gives an empty badge. The text size is 12sp converted to pixels for the current display.
        final TextDrawable image = CommonUtils.createLetterDrawable(
                !TextUtils.isEmpty(orders.get(groupPosition).getOrderDate())
                        ? formatDate(orders.get(groupPosition).getOrderDate()) : "",
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        12,
                        context.getResources().getDisplayMetrics()
                ), primaryColor, whiteColor);

        // Orders whose id starts with "SP" show statusText instead of the reorder link. Their
        // invoice rows are labelled "Subscription Accepted" in getChildView.
        if (orders.get(groupPosition).getOrderId().startsWith("SP")) {
            group_row.statusText.setVisibility(View.VISIBLE);
            group_row.reorderText.setVisibility(View.GONE);
        } else {
            group_row.statusText.setVisibility(View.GONE);
            group_row.reorderText.setVisibility(View.VISIBLE);
        }

        if (image != null) {
            group_row.orderImage.setBackground(image);
        }

        String orderId = orders.get(groupPosition).getOrderId();
        // May be null. Each use of detail below is guarded by a null check.
        SaleOrderDetail detail = ordersById.get(orderId);

        // ORs the underline into the existing paint flags. Repeating this on a recycled view has
        // no further effect.
        group_row.invoiceLink.setPaintFlags(group_row.invoiceLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A cancelled list-level status always forces the "Cancel note" link, and the status text
        // then comes from the list entry, not the detail.
        if (orders.get(groupPosition).getOrderStatus().toLowerCase().trim().equalsIgnoreCase("cancelled") ||
                orders.get(groupPosition).getOrderStatus().toLowerCase().trim().equalsIgnoreCase("cancelled")) {
            group_row.invoiceLink.setText("Cancel note");
            group_row.invoiceLink.setVisibility(View.VISIBLE);
            group_row.orderStatus.setText("Status : " + CommonUtils.capitalizeWords(orders.get(groupPosition).getOrderStatus().toLowerCase()));
        } else {
            // The detail's own status is preferred only when the detail has at least one invoice.
            // In that case the link stays visible, labelled "Cancel note" for a cancelled detail
            // and "invoices" otherwise.
            if (detail != null && detail.getOrderStatus() != null && detail.getDi() != null && detail.getDi().size() > 0) {
                group_row.orderStatus.setText("Status : " + CommonUtils.capitalizeWords(detail.getOrderStatus()));
                if (CommonUtils.capitalizeWords(detail.getOrderStatus()).equalsIgnoreCase("Pending") && detail.getDi().size() <= 0 && !detail.getOrderStatus().toLowerCase().trim().equalsIgnoreCase("cancelled")) {
                    group_row.invoiceLink.setVisibility(View.GONE);
                } else {
                    group_row.invoiceLink.setVisibility(View.VISIBLE);
                    if (detail.getOrderStatus().toLowerCase().trim().equalsIgnoreCase("cancelled")) {
                        group_row.invoiceLink.setText("Cancel note");
                    } else {
                        group_row.invoiceLink.setText("invoices");
                    }
                }
            } else {
                // With no detail or no invoices, the list-level status is shown. The link is
                // hidden unless that status is Pending or Unpaid. For those two statuses its
                // visibility is left as is here, and the payment block below settles it whenever a
                // detail exists.
                group_row.orderStatus.setText("Status : " + CommonUtils.capitalizeWords(orders.get(groupPosition).getOrderStatus().toLowerCase()));
                if (!CommonUtils.capitalizeWords(orders.get(groupPosition).getOrderStatus().toLowerCase()).trim().equalsIgnoreCase("Pending") &&
                        !CommonUtils.capitalizeWords(orders.get(groupPosition).getOrderStatus().toLowerCase()).trim().equalsIgnoreCase("Unpaid")) {
                    group_row.invoiceLink.setVisibility(View.GONE);
                    group_row.invoiceLink.setVisibility(View.GONE);
                }
            }
        }

        // An order with no invoices but at least one cancel note is relabelled "Cancel note",
        // overriding any label chosen above.
        if (detail != null && (detail.getDi() == null || detail.getDi().size() == 0) && detail.getCanceledOrders() != null && detail.getCanceledOrders().size() > 0) {
            group_row.invoiceLink.setText("Cancel note");
        }
        // Only for the "vso" business type are the delivery name and phone shown. Every other case
        // hides both fields so a recycled row does not keep them.
        if (detail != null && businessType.equalsIgnoreCase("vso")) {
            group_row.customerName.setText(detail.getDeliveryName());
            group_row.customerPhone.setText(detail.getDeliveryPhone());
            group_row.customerName.setVisibility(View.VISIBLE);
            group_row.customerPhone.setVisibility(View.VISIBLE);
        } else {
            group_row.customerName.setVisibility(View.GONE);
            group_row.customerPhone.setVisibility(View.GONE);
        }

        // invoiceCount falls back to the number of cancel notes, so the link stays visible for
        // cancel-only orders. For example, 0 invoices and 2 cancel notes give invoiceCount 2, and
        // the link is shown.
        if (detail != null) {
            int invoiceCount = 0;
            SaleOrderDetail detail1 = ordersById.get(orders.get(groupPosition).getOrderId());
            if (detail1 != null) {
                invoiceCount = detail1.getDi() != null ? detail1.getDi().size() : 0;
            }
            // without invoices, count the cancel notes instead
            if (invoiceCount == 0 && detail1 != null) {
                invoiceCount = detail1.getCanceledOrders() != null ? detail1.getCanceledOrders().size() : 0;
            }

            // Applies only to non-cash orders whose payment is Pending or unpaid. The resend link
            // appears only if the payment is Pending, the list-level status is "unpaid", and the
            // detail is not cancelled; the invoice link is then hidden. getPaymentStatus,
            // getPaymentMode and getOrderStatus must be non-null here.
            if ((detail.getPaymentStatus().equalsIgnoreCase("Pending") || detail.getPaymentStatus().equalsIgnoreCase("unpaid")) &&
                    !detail.getPaymentMode().equalsIgnoreCase("Cash on Delivery")) {

                if (detail.getPaymentStatus().equalsIgnoreCase("Pending") && CommonUtils.capitalizeWords(orders.get(groupPosition).getOrderStatus()
                        .toLowerCase()).trim().equalsIgnoreCase("unpaid") && !detail.getOrderStatus().equalsIgnoreCase("cancelled")) {
                    group_row.resendLink.setVisibility(View.VISIBLE);
                    group_row.invoiceLink.setVisibility(View.GONE);
                } else {
                    group_row.resendLink.setVisibility(View.GONE);
                }
            } else {
                // Paid or cash orders never show the resend link. The invoice link follows
                // invoiceCount, so an order with neither invoices nor cancel notes hides it.
                if (invoiceCount == 0) {
                    group_row.resendLink.setVisibility(View.GONE);
                    group_row.invoiceLink.setVisibility(View.GONE);
                } else {
                    group_row.invoiceLink.setVisibility(View.VISIBLE);
                    group_row.resendLink.setVisibility(View.GONE);
                }
            }
        }

        // The detail is fetched again at tap time, so the request uses the map as it stands when
        // tapped, not as it stood during the bind. A missing detail makes the tap do nothing.
        group_row.resendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = orders.get(groupPosition).getOrderId();
                SaleOrderDetail detail = ordersById.get(orderId);

                if (detail == null) {
                    return;
                }

                // The body carries the delivery phone as "to" plus the order id. If put fails, the
                // exception is only logged and the request is still sent with whatever fields were
                // added.
                JSONObject json = new JSONObject();

                try {
                    json.put("to", detail.getDeliveryPhone());
                    json.put("order_id", orderId);
                } catch (Exception e) {
                    android.util.Log.d("Resend json error", e.toString());
                }

                if (NetworkUtils.isNetworkAvailable(context)){
                    // Sent with session headers from CommonUtils.buildSessionJson. Only a non-zero
                    // "status" produces the success toast; a zero status, a missing key, or a
                    // network error gives the user no message.
                    apiClient.sendJsonRequestWithHeaders(Request.Method.POST,
                            ApiEndpoints.resendPayLinkUrl, json, CommonUtils.buildSessionJson(context),
                            new com.melmenex.b2c.nstoreb2c.search.ApiClient.JsonCallback() {
                                @Override
                                public  void onSuccess(JSONObject response) {
                                    try {
                                        int status = response.getInt("status");
                                        if (status != 0) {
                                            Toast.makeText(context, "Payment link resent successfully", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public  void onError(VolleyError error) {

                                }
                            });
                } else {
                    Toast.makeText(context,
                            "There seems to be no active Internet connection available. Please check it and try again.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        Log.e("OrderId In b2c", "" + orders.get(groupPosition).getOrderId());
        // The order total, formatted through priceFormat, e.g. 250 shows as "250.00".
        group_row.orderAmount.setText("" + priceFormat.format(orders.get(groupPosition).getTotal()));
        Log.e("OrderId In b2c", "" + orders.get(groupPosition).getOrderId());

        // When the attachment setting is 1, the link is visible for a non-empty attachment string.
        // For a null or empty string it is INVISIBLE, which keeps its space in the layout. Any
        // other setting removes it entirely with GONE.
        if (settings.getFileAttachment() == 1) {
            if (orders.get(groupPosition).getAttachment() != null) {
                if (orders.get(groupPosition).getAttachment().equalsIgnoreCase("")) {
                    group_row.attachmentLink.setVisibility(View.INVISIBLE);
                } else {
                    group_row.attachmentLink.setVisibility(View.VISIBLE);
                }
            } else {
                group_row.attachmentLink.setVisibility(View.INVISIBLE);
            }
        } else {
            group_row.attachmentLink.setVisibility(View.GONE);
        }

        group_row.attachmentLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                attachmentDialog = new Dialog(context);
                attachmentDialog.getWindow().setLayout(width, 200);
                attachmentDialog.setContentView(R.layout.layout_attachedimagelist);
                attachmentDialog.setTitle("Attached Images");

                // Copies the window's current attributes and then widens them to full width with
                // wrapped height. They are applied only after show().
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(attachmentDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                // Must run before the adapter is built below, because loadAttachments replaces the
                // `attachments` object instead of filling the old one. An adapter built earlier
                // would hold the previous list.
                loadAttachments(orders.get(groupPosition).getAttachment());

                RecyclerView attachmentRecycler = attachmentDialog.findViewById(R.id.imageAttachmentRecycler);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                // Attachment thumbnails scroll horizontally inside the dialog.
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                attachmentRecycler.setLayoutManager(manager);
                attachmentAdapter = new AttachmentImageAdapter(context, attachments);
                attachmentRecycler.setAdapter(attachmentAdapter);


                attachmentDialog.show();
                attachmentDialog.getWindow().setAttributes(lp);

            }
        });

        // If the cart already has items, the user is asked whether to clear them. "Yes" deletes
        // all cart items through updateStockStatus with "deleteall" and then reorders. "No"
        // reorders on top of the existing cart, adding to current quantities. An empty cart
        // reorders directly.
        group_row.reorderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences pref = new AppPreferences(context);
                final String phone = pref.getContactNo();
                int itemsCount = database.countCartItems(phone);
                if (itemsCount > 0) {
                    final com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper dialog = new com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper();
                    DialogHelper.showTwoButtonDialog(context, "Confirm Reorder", "Do you want to Delete old items from the cart ?", "Yes", "No", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                            try {
                                database.updateStockStatus(phone, "deleteall");
                                reorderItems(groupPosition, phone);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissDialog();
                            reorderItems(groupPosition, phone);
                        }
                    });
                } else {
                    reorderItems(groupPosition, phone);
                }
            }
        });


        // Opens PaymentTransactionStatus with the full detail serialized by Gson under "So", the
        // marker extra "myorder", and the order's delivery charges. Without a detail it only shows
        // a toast.
        group_row.viewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = orders.get(groupPosition).getOrderId();
                SaleOrderDetail detail = ordersById.get(orderId);

                if (detail != null) {
                    Double deliveryCharges = orders.get(groupPosition).getTotalDeliveryCharges();
                    Intent intent = new Intent(context, PaymentTransactionStatus.class);

                    String soJson = new Gson().toJson(detail);
                    intent.putExtra("So", soJson);
                    intent.putExtra("myorder", "myorder");
                    intent.putExtra("total_delivery_charges", deliveryCharges);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "Order not placed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }


    /**
     * Binds either an invoice row (childPosition below the invoice count) or a cancel-note row
     * (the positions after it). Invoice rows get the steps view, status, and PIN or switch
     * controls. Cancel-note rows reuse the same layout with those controls hidden.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final ChildViewHolder holder;

        if (view == null) {
            inflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ist_sale_order_invoice, viewGroup, false);
            if (isLastChild) {
                view.setBackgroundColor(this.context.getResources().getColor(R.color.mycustomerPhone));
            } else {
                view.setBackgroundColor(this.context.getResources().getColor(R.color.bill_background2));
            }
            holder = new ChildViewHolder();
            view.setTag(holder);

            holder.invoiceNo = view.findViewById(R.id.invoiceNo);
            holder.date = view.findViewById(R.id.invDate);
            holder.amount = view.findViewById(R.id.invAmount);

            holder.dateLabel = view.findViewById(R.id.txt_invDate);
            holder.amountLabel = view.findViewById(R.id.txt_amount);
            holder.status = view.findViewById(R.id.bill_sataus);
            holder.pinField = view.findViewById(R.id.et_pin);
            holder.viewText = view.findViewById(R.id.viewTxt);
            holder.stepsView = view.findViewById(R.id.stepsView);
            holder.closeSwitch = view.findViewById(R.id.switchOrderClose);
        } else {
            // The old watcher still holds the invoice and group of the row this view showed
            // before. Removing it prevents later typing from verifying against the wrong invoice.
            holder = (ChildViewHolder) view.getTag();
            if (holder.pinWatcher != null) {
                holder.pinField.removeTextChangedListener(holder.pinWatcher);
                holder.pinWatcher = null;
            }
        }
        // Dereferenced without a null check. This holds because getChildrenCount returns 0 when
        // the detail is missing, so no child row is requested.
        SaleOrderDetail detail = ordersById.get(orders.get(groupPosition).getOrderId());
        holder.dateLabel.setText("Inv. date :");
        // Only invoice positions enter this block. Cancel-note positions skip it and are filled in
        // after the invoiceNo listener below.
        if (detail.getDi() != null && detail.getDi().size() > 0 && childPosition < detail.getDi().size()) {
            holder.closeSwitch.setVisibility(View.VISIBLE);
            holder.stepsView.setVisibility(View.VISIBLE);

            holder.invoiceNo.setText(getChildItem(groupPosition, childPosition).getInvoiceNo() + "");
            final com.melmenex.b2c.nstoreb2c.model.Invoice invoice = getChildItem(groupPosition, childPosition);

            // statusMessage, when present, wins over status for both the text and the step
            // mapping. The two step methods map different itemStatusNames entries to step 1.
            if (getChildItem(groupPosition, childPosition).getStatusMessage() != null) {
                holder.status.setText(getChildItem(groupPosition, childPosition).getStatusMessage() + "");
            } else {
                holder.status.setText(getChildItem(groupPosition, childPosition).getStatus() + "");
            }

            if (getChildItem(groupPosition, childPosition).getStatusMessage() != null) {
                setInvoiceSteps(holder.stepsView, getChildItem(groupPosition, childPosition).getStatusMessage());
            } else {
                setStepsForStatus(holder.stepsView, getChildItem(groupPosition, childPosition).getStatus());
            }

            // Underscores become spaces before capitalizeWords runs, so "a_b" is passed on as "a
            // b". Without an underscore, the raw statusMessage or status is capitalized instead.
            if (holder.status.getText().toString().contains("_")) {
                String statusUpdate = holder.status.getText().toString();
                statusUpdate = statusUpdate.replace("_", " ");
                holder.status.setText(CommonUtils.capitalizeWords(statusUpdate));
            } else {
                if (getChildItem(groupPosition, childPosition).getStatusMessage() != null) {
                    holder.status.setText(CommonUtils.capitalizeWords(getChildItem(groupPosition, childPosition).getStatusMessage()) + "");
                } else {
                    holder.status.setText(CommonUtils.capitalizeWords(getChildItem(groupPosition, childPosition).getStatus()) + "");
                }
            }
            // The invoice date is converted from "yyyyMMdd" to "dd-MM-yyyy" through
            // CommonUtils.parseAndFormatDate.
            holder.date.setText(CommonUtils.parseAndFormatDate(invoice.getInvDate(), "yyyyMMdd", "dd-MM-yyyy") + "");
            holder.amount.setText(priceFormat.format(invoice.getTotalAmount()) + "");

            Log.e("delivey pin", " " + invoice.getPinToDeliveryPartner());
            // When the toggle-display setting is "1", the close switch replaces PIN typing. For an
            // invoice at itemStatusNames[3], the listener is cleared before checking so that a
            // listener left over from a recycled row cannot fire. The switch is then locked on.
            if (settings.getToggleDisplay().equalsIgnoreCase("1")) {
                holder.closeSwitch.setVisibility(View.VISIBLE);
                holder.pinField.setVisibility(View.GONE);
                if (invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
                    holder.closeSwitch.setOnCheckedChangeListener(null);
                    holder.closeSwitch.setChecked(true);
                    holder.closeSwitch.setEnabled(false);
                } else {
                    // Unchecking while the old listener is still attached does no harm, because
                    // the listener acts only when isChecked is true.
                    holder.closeSwitch.setChecked(false);
                    holder.closeSwitch.setEnabled(true);
                }
            } else {
                holder.closeSwitch.setVisibility(View.GONE);
                holder.pinField.setVisibility(View.VISIBLE);
            }

            // itemStatusNames[0] hides the PIN field. itemStatusNames[3] shows the stored PIN as a
            // hint and disables the field. Any other status attaches a fresh PIN watcher.
            if (invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[0])) {
                SpannableString spanString = new SpannableString("");
                spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(
                        R.color.red)), 0, spanString.length(), 0);
                holder.status.setVisibility(View.VISIBLE);
                holder.pinField.setVisibility(View.GONE);
            } else if (invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
                SpannableString spanString = new SpannableString("");
                spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(
                        R.color.red)), 0, spanString.length(), 0);
                holder.status.setVisibility(View.VISIBLE);
                holder.pinField.setHint(getChildItem(groupPosition, childPosition).getPinToDeliveryPartner() + "");
                holder.pinField.setEnabled(false);
            } else {
                SpannableString spanString = new SpannableString("");
                spanString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(
                        R.color.green)), 0, spanString.length(), 0);
                holder.status.setVisibility(View.VISIBLE);

                if (invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
                    holder.pinField.addTextChangedListener(null);
                } else {
                    // For itemStatusNames[5] the field is cleared and enabled. The text is cleared
                    // before the new watcher is attached, so the clearing cannot trigger
                    // verification.
                    if (getChildItem(groupPosition, childPosition).getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[5])) {
                        holder.pinField.setText("");
                        holder.pinField.setHint("Enter PIN");
                        holder.pinField.setEnabled(true);
                    }

                    // Each bind replaces the row's watcher. Verification runs only for a full 6-character
                    // PIN, on the group MyOrdersActivity.selectedGroup points at, while the field
                    // is enabled and the customer phone is known. The field is disabled before the
                    // request so later text changes cannot send the same PIN again before the
                    // reply arrives.
                    holder.pinField.addTextChangedListener(holder.pinWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // a complete 6-digit PIN triggers verification
                            if (holder.pinField.getText().length() == 6 &&
                                    !invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {

                                String orderId = getOrder(groupPosition).getOrderId();
                                SaleOrderDetail detail = ordersById.get(orderId);

                                // The cast throws ClassCastException unless the adapter's context
                                // is a MyOrdersActivity. Typed PIN entry therefore works only
                                // inside that activity.
                                MyOrdersActivity myOrdersActivity = (MyOrdersActivity) context;
                                if (MyOrdersActivity.selectedGroup == groupPosition) {
                                    if (holder.pinField.isEnabled()) {
                                        // The detail is read at typing time. Without a customer
                                        // phone there is nothing to send, and the field stays
                                        // enabled.
                                        if (detail != null && detail.getCusPhone() != null) {
                                            String pin = holder.pinField.getText().toString();
                                            holder.pinField.setEnabled(false);
                                            verifyPin(invoice, detail, pin, holder, groupPosition, childPosition);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            }

            // Subscription orders hide the PIN field, and the status is replaced with fixed text.
            // The status view is disabled, so taps on it never reach the resend listener attached
            // next.
            if (orders.get(groupPosition).getOrderId().startsWith("SP")) {
                holder.pinField.setVisibility(View.GONE);
                holder.status.setText("Subscription Accepted");
                holder.status.setEnabled(false);
            }

            // A tap on the status resends the delivery PIN for any invoice not yet at
            // itemStatusNames[3]. It posts buildDeliveryJson without session headers and toasts
            // only when the reply has a non-zero "status".
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
                        if (NetworkUtils.isNetworkAvailable(context)){
                            apiClient.sendJsonRequest(Request.Method.POST,
                                    ApiEndpoints.resendDeliveryPinUrl, buildDeliveryJson(invoice),
                                    new com.melmenex.b2c.nstoreb2c.search.ApiClient.JsonCallback() {
                                        @Override
                                        public  void onSuccess(JSONObject response) {
                                            try {
                                                int status = response.getInt("status");
                                                if (status != 0) {
                                                    Toast.makeText(context, "Delivery PIN  resent successfully", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public  void onError(VolleyError error) {

                                        }
                                    });
                        } else {
                            Toast.makeText(context,
                                    "There seems to be no active Internet connection available. Please check it and try again.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            Log.i("log", "  " + groupPosition + "  --" + childPosition);
            // Acts only when the switch is enabled, turned on, and the invoice is not yet at
            // itemStatusNames[3]. Disabling the switch first stops repeated toggles while the
            // confirmation is open. The message numbers invoices from 1, so child 0 reads "Invoice
            // 1".
            holder.closeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

                    if (holder.closeSwitch.isEnabled() && isChecked &&
                            !invoice.getStatus().toLowerCase().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3].toLowerCase())) {

                        holder.closeSwitch.setEnabled(false);
                        int value = childPosition + 1;
                        String message = context.getString(
                                R.string.overide_pin_msg, "Invoice " + value);

                        confirmDialog = new com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper();
                        DialogHelper.showTwoButtonDialog(context, "Confirm", message, "YES", "NO",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String orderId = getOrder(groupPosition).getOrderId();
                                        SaleOrderDetail detail = ordersById.get(orderId);

                                        if (detail != null) {
                                            // The switch path confirms with the PIN already stored
                                            // on the invoice, not one the user types. The dialog
                                            // is made non-cancelable while the request runs, and
                                            // verifyPin dismisses it.
                                            String pin = (String) invoice.getPinToDeliveryPartner();
                                            confirmDialog.setDialogCancelable(false);
                                            verifyPin(invoice, detail, pin, holder, groupPosition, childPosition);
                                        }
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // "NO" restores the switch. Unchecking re-enters the
                                        // listener with isChecked false, which does nothing.
                                        confirmDialog.dismissDialog();
                                        holder.closeSwitch.setChecked(false);
                                        holder.closeSwitch.setEnabled(true);
                                    }
                                });


                    }
                }
            });
        }

        // The row label picks the screen. The cancel-note label is " Cancel note" with a leading
        // space, which trim() removes before comparing. Both screens receive the full detail and
        // the overall child position. For a cancel note that position includes the invoice count:
        // with 2 invoices, the first cancel note is position 2.
        holder.invoiceNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = getOrder(groupPosition).getOrderId();
                SaleOrderDetail detail = ordersById.get(orderId);

                if (holder.invoiceNo.getText().toString().trim().equalsIgnoreCase("Cancel note")) {
                    Intent intent = new Intent(context, DisplayCancelledInvoice.class);
                    String soJson = new Gson().toJson(detail);
                    intent.putExtra("So", soJson);
                    intent.putExtra("position", childPosition);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, DisplayInvoiceDetails.class);
                    String soJson = new Gson().toJson(detail);
                    intent.putExtra("So", soJson);
                    intent.putExtra("position", childPosition);
                    context.startActivity(intent);
                }
            }
        });
        holder.invoiceNo.setPaintFlags(holder.invoiceNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A cancel note's index is the child position minus the invoice count. For example, with 2
        // invoices, child 3 maps to cancel note 1.
        int invoiceCount = detail.getDi() != null ? detail.getDi().size() : 0;
        if (childPosition >= invoiceCount) {
            if (detail.getCanceledOrders().size() > 0) {
                int index = childPosition - invoiceCount;
                com.melmenex.b2c.nstoreb2c.model2.CancelRequest cancelRequest = new com.melmenex.b2c.nstoreb2c.model2.CancelRequest();
                cancelRequest = detail.getCanceledOrders().get(index);

                // INVISIBLE keeps the switch's space so cancel-note rows line up with invoice
                // rows. Clearing the status listener stops a tap from resending a delivery PIN.
                holder.closeSwitch.setVisibility(View.INVISIBLE);
                holder.stepsView.setVisibility(View.GONE);
                holder.pinField.setVisibility(View.GONE);
                holder.status.setOnClickListener(null);

                holder.invoiceNo.setText(" Cancel note");
                // Unpaid or pending payments, and credit orders, show "Refund Not Applicable".
                // Every other case shows the refund status reported by the server.
                if (cancelRequest.getPaymentStatus().trim().equalsIgnoreCase("unpaid") ||
                        cancelRequest.getPaymentStatus().trim().equalsIgnoreCase("pending") ||
                        cancelRequest.getPaymentMode().equalsIgnoreCase("credit")) {
                    holder.status.setText(" Refund Not Applicable");
                } else {
                    holder.status.setText(" " + cancelRequest.getRefundStatus());
                }
                // The cancel amount is shown as the raw value, without priceFormat, and the date
                // is converted from "yyyyMMdd" to "dd-MM-yyyy".
                holder.amount.setText(" " + cancelRequest.getCancelAmount());
                holder.date.setText(CommonUtils.parseAndFormatDate(cancelRequest.getCancelDate(), "yyyyMMdd", "dd-MM-yyyy") + "");
                holder.dateLabel.setText("Cancel date :");

            }
        } else {
            holder.dateLabel.setText("Inv. date :");
        }

        return view;
    }

    /**
     * Children are never selectable, so the list never reports a child click. Taps are handled
     * only by the listeners on the row's inner views.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * For each item of the order, the product is looked up in the local database. The ordered
     * quantity is added to any quantity already in the cart for that code, so 2 in the cart plus 3
     * ordered writes 5. Any exception stops the loop and skips opening the cart, while items
     * already written stay in the cart.
     */
    private void reorderItems(int groupPosition, String phone) {
        try {
            String orderId = getOrder(groupPosition).getOrderId();
            List<SaleOrderItem> items = new ArrayList<>();
            SaleOrderDetail detail = ordersById.get(orderId);
            items = detail.getSoItems();
            ItemDetail itemDetail = new ItemDetail();
            for (int i = 0; i < items.size(); i++) {
                itemDetail = database.getProduct(items.get(i).getProductCode());
                int qty = database.countCartItemsByCode(items.get(i).getProductCode());
                qty += items.get(i).getSoItemQty();
                database.insertOrUpdateItem(
                        phone, itemDetail.getItemCode(),
                        qty, itemDetail.getUomId(),
                        itemDetail.getDeliveryPurchaseDuration(),
                        itemDetail.getDisplayInApp()
                );
            }
            context.startActivity(new Intent(context, Card_View_Activity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one order row's views, so that repeated binds avoid findViewById.
     */
    private static class GroupViewHolder {

        ImageView orderImage;
        public TextView orderStatus;
        public TextView orderAmount;
        TextView attachmentLink;
        public TextView statusText;
        public TextView reorderText;
        public TextView viewText;
        public TextView customerPhone;
        public TextView customerName;
        public TextView paymentStatus;
        public TextView resendLink;
        public TextView invoiceLink;

    }

    /**
     * Holds one invoice or cancel-note row's views. pinWatcher is the watcher currently attached
     * to pinField, kept so the next bind can detach it.
     */
    private static class ChildViewHolder {

        public TextView date;
        public TextView invoiceNo;
        public TextView amount;
        public TextView status;
        public TextView dateLabel;
        public TextView amountLabel;
        public TextView viewText;

        EditText pinField;
        TextWatcher pinWatcher;
        SwitchCompat closeSwitch;
        StepsView stepsView;

    }

    /**
     * Parses from the start of the input with the default locale; month names follow that locale.
     * For example, a "yyyy-MM-dd" date in March gives "Mar" plus the day. A parse failure is
     * printed and returns "#".
     */
    private static String formatDate(String dateNew) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dateNew);
            SimpleDateFormat format1 = new SimpleDateFormat("MMM dd");
            String dNew = format1.format(date);
            return dNew;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "#";
    }

    /**
     * Each value is concatenated with "", so a null field is sent as the text "null" rather than
     * being left out.
     */
    public JSONObject buildDeliveryJson(com.melmenex.b2c.nstoreb2c.model.Invoice invoice) {
        JSONObject object = new JSONObject();
        try {
            object.put("di_key", "" + invoice.getDiKey());
            object.put("delivery_partner_phone", "" + invoice.getDeliveryPartnerPhone());
            object.put("delivery_partner_location", "" + invoice.getDeliveryPartnerLocation());
            object.put("delivery_partner_name", "" + invoice.getDeliveryPartnerName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * pin and cusPhone become strings, with a null giving "null". The di_key is put as returned,
     * and "from" is always "b2c".
     */
    public JSONObject buildPinJson(com.melmenex.b2c.nstoreb2c.model.Invoice invoice, String cusPhone, String pinNumber) {
        JSONObject object = new JSONObject();
        try {
            object.put("di_key", invoice.getDiKey());
            object.put("pin_to_delivery_partner", pinNumber + "");
            object.put("cus_phone", cusPhone + "");
            object.put("from", "b2c");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * position is the group position. The detail's status is copied onto that SaleOrder, and the
     * detail is stored under orderId. notifyDataSetChanged then rebinds every row, so invoice rows
     * pick up their new status.
     */
    public void updateOrderStatus(int position, com.melmenex.b2c.nstoreb2c.model.Invoice invoice, String orderId, SaleOrderDetail detail) {

        List<com.melmenex.b2c.nstoreb2c.model.Invoice> list = detail.getDi();
        // the comparison results are not used
        for (com.melmenex.b2c.nstoreb2c.model.Invoice ind : list) {
            ind.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3]);
            ind.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[2]);
            ind.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[1]);
        }

        SaleOrder os = orders.get(position);
        os.setOrderStatus(detail.getOrderStatus());
        orders.set(position, os);
        ordersById.put(orderId, detail);

        notifyDataSetChanged();
    }

    /**
     * Splits on commas without trimming, so "a.jpg, b.jpg" yields "a.jpg" and " b.jpg" and titles
     * them "image 1" and "image 2". An empty string leaves the previous list in place, and a null
     * argument would throw.
     */
    private void loadAttachments(String commaseperateImage) {
        if (!commaseperateImage.equalsIgnoreCase("")) {
            String[] urls = commaseperateImage.split(",");
            attachments = new ArrayList<>();
            int i = 0;
            for (String url : urls) {
                ImageItem imageItem = new ImageItem();
                i++;
                imageItem.setImageTitle("image " + i);
                imageItem.setImage(url.toString());
                attachments.add(imageItem);
            }

        }

    }


    /**
     * Maps the status to a completed step: itemStatusNames[1] to 1, [5] to 2, [3] to 3, and
     * anything else to 0. Labels come from statusLabels, with the footer color for the bar, green
     * for progress and black for labels.
     */
    public void setStepsForStatus(final StepsView stepsView, String status) {
        stepsView.setCompletedPosition((status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[1]))
                ? 1 : status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[5])
                ? 2 : status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[3]) ? 3 : 0
        ).setLabels(ApiEndpoints.statusLabels).setBarColorIndicator(
                context.getResources().getColor(R.color.footer)
        ).setProgressColorIndicator(context.getResources().getColor(
                R.color.green)).setLabelColorIndicator(
                context.getResources().getColor(
                        R.color.black)).drawView();
    }

    /**
     * Used when an invoice has a statusMessage. It differs from setStepsForStatus only in using
     * itemStatusNames[6] for step 1 and brown labels.
     */
    public void setInvoiceSteps(final StepsView stepsView, String status) {
        int activeStep = 0;
        if (status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[6])) {
            activeStep = 1;
        } else if (status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[5])) {
            activeStep = 2;
        } else if (status.equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
            activeStep = 3;
        }

        stepsView.setCompletedPosition(activeStep).setLabels(ApiEndpoints.statusLabels).setBarColorIndicator(
                context.getResources().getColor(R.color.footer)
        ).setProgressColorIndicator(context.getResources().getColor(
                R.color.green)).setLabelColorIndicator(
                context.getResources().getColor(
                        R.color.BrownColor)).drawView();
    }

    /**
     * The position argument indexes the invoice list. Only invoice rows call this, so the child
     * index equals the invoice index. Status 0 means the PIN was rejected unless the invoice is
     * already at itemStatusNames[3]. Status 1 marks the invoice confirmed and refreshes the list.
     * Any other status leaves the PIN field disabled; a network error re-enables it.
     */
    public void verifyPin(final com.melmenex.b2c.nstoreb2c.model.Invoice invoice, SaleOrderDetail detail,
                          String pin, final ChildViewHolder holder, int groupPosition, int position) {
        // The request is tagged "sendPin", and only responses carrying that tag are handled.
        apiClient.verifyPin(Request.Method.POST,
                ApiEndpoints.deliveryPinVerificationUrl, buildPinJson(invoice, detail.getCusPhone(),
                        pin), "sendPin", new com.melmenex.b2c.nstoreb2c.search.ApiClient.JsonPinCallback() {
                    @Override
                    public  void onSuccess(JSONObject response, String tag) {
                        if (tag.equals("sendPin")) {
                            Log.i("response for pin", response + "");
                            try {
                                int status = response.getInt("status");
                                if (status == 0) {
                                    // A rejected PIN on an invoice already at itemStatusNames[3]
                                    // keeps the field disabled and the switch on instead of
                                    // reporting an invalid PIN.
                                    if (invoice.getStatus().equalsIgnoreCase(ApiEndpoints.itemStatusNames[3])) {
                                        holder.pinField.setEnabled(false);
                                        holder.closeSwitch.setChecked(true);
                                        if (confirmDialog != null)
                                            confirmDialog.dismissDialog();
                                    } else {
                                        holder.pinField.setEnabled(true);
                                        holder.closeSwitch.setChecked(false);
                                        holder.closeSwitch.setEnabled(true);
                                        Toast.makeText(context,
                                                "Invalid PIN ", Toast.LENGTH_SHORT).show();
                                        if (confirmDialog != null)
                                            confirmDialog.dismissDialog();
                                    }
                                }

                                // The invoice is updated before the detail is written back, so the
                                // rebind triggered by updateOrderStatus sees itemStatusNames[3]
                                // and locks the row. A missing "mainOrderStatus" throws
                                // JSONException after the invoice has changed but before the list
                                // and map are updated.
                                if (status == 1) {
                                    holder.status.setText("" + CommonUtils.capitalizeWords(ApiEndpoints.itemStatusNames[3]));

                                    invoice.setStatus("" + CommonUtils.capitalizeWords(ApiEndpoints.itemStatusNames[3]));
                                    invoice.setStatusMessage("" + CommonUtils.capitalizeWords(ApiEndpoints.itemStatusNames[3]));

                                    String orderId = getOrder(groupPosition).getOrderId();
                                    SaleOrderDetail detail = ordersById.get(orderId);
                                    detail.setOrderStatus("" + response.getString("mainOrderStatus"));

                                    List<com.melmenex.b2c.nstoreb2c.model.Invoice> list = detail.getDi();
                                    // position must be the invoice index inside getDi(). For
                                    // invoice rows it equals the child position.
                                    list.set(position, invoice);
                                    detail.setDi(list);
                                    updateOrderStatus(groupPosition, invoice, orderId, detail);

                                    holder.pinField.setEnabled(false);
                                    Toast.makeText(context,
                                            "Order delivery confirmed", Toast.LENGTH_SHORT).show();
                                    if (confirmDialog != null) {
                                        confirmDialog.setDialogCancelable(true);
                                        confirmDialog.dismissDialog();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                    }

                    @Override
                    public  void onError(VolleyError error, String tag) {
                        // Any network failure re-enables both the PIN field and the switch, so the
                        // user can try again.
                        Toast.makeText(context,
                                "Server Error", Toast.LENGTH_LONG).show();
                        holder.pinField.setEnabled(true);
                        holder.closeSwitch.setChecked(false);
                        holder.closeSwitch.setEnabled(true);
                        if (confirmDialog != null) {
                            confirmDialog.setDialogCancelable(false);
                            confirmDialog.dismissDialog();
                        }
                    }
                });
    }
}
