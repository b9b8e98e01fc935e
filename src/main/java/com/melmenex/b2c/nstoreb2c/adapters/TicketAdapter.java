/*
 * Shows support tickets as rows with the date, a derived ticket number, the issue name and an
 * attachment image decoded from a Base64 string. onCreateViewHolder and onBindViewHolder delegate
 * to createTicketViewHolder and bindTicket. updateTickets swaps in a new list and redraws every
 * row with notifyDataSetChanged. When a ticket has an attachment, tapping its image opens it in a
 * dialog through DialogHelper.
 */
package com.melmenex.b2c.nstoreb2c.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmenex.b2c.bookslounge.R;
import com.melmenex.b2c.nstoreb2c.dialogs2.DialogHelper;
import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;
import com.melmenex.b2c.nstoreb2c.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SupportTicket> tickets;

    public TicketAdapter(Context context, ArrayList<SupportTicket> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTicketViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTicket((TicketViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public TicketViewHolder createTicketViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ist_ticket_row, parent, false);
        return new TicketViewHolder(v);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        TextView dateText, ticketIdText, descriptionText;
        ImageView attachImage;

        public TicketViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.ticket_date);
            ticketIdText = (TextView) itemView.findViewById(R.id.ticket_id);
            descriptionText = (TextView) itemView.findViewById(R.id.description);
            attachImage = (ImageView) itemView.findViewById(R.id.img_attach);
        }
    }

    public void bindTicket(TicketViewHolder vh, int position) {

        final SupportTicket ticket = getTicket(position);
        String imagePath = ticket.getAttachment();
        // The attachment is decoded on every bind, on the main thread, before the row's text is
        // filled.
        Bitmap attachedBitmap = CommonUtils.decodeBase64ToBitmap(imagePath);
        vh.dateText.setText(String.valueOf(ticket.getTicketDate()));

        // Ticket number: a position-based prefix followed by the count from the end of the list
        String id = "";
        // With 25 tickets, position 0 gives "1000" plus 25, that is "100025", and position 10
        // gives "100" plus 15, that is "10015"; from position 99 on no prefix is added, so those
        // numbers are shorter.
        if (position < 9) {
            id += "1000";
        } else if (position >= 9 && position < 99) {
            id += "100";
        }
        id += String.valueOf(tickets.size() - position);
        vh.ticketIdText.setText(id);
        vh.descriptionText.setText(String.valueOf(ticket.getIssueName()));
        vh.attachImage.setImageBitmap(attachedBitmap);

        if (!TextUtils.isEmpty(imagePath)) {
            vh.attachImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reads the attachment again from the list at the bound position
                    // instead of using imagePath, so it reflects the list as it is when tapped.
                    String image = tickets.get(position).getAttachment();
                    if (image != null && image.length() > 0) {
                        DialogHelper helper = new DialogHelper();
                        helper.setDialogCancelable(true);
                        DialogHelper.showBitmapDialog(context, image);
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping the previous ticket's tap
            // handler.
            vh.attachImage.setOnClickListener(null);
        }
    }

    private SupportTicket getTicket(int position) {
        SupportTicket ticket = null;
        // A null or empty list gives null instead of reading from it.
        if (tickets != null && tickets.size() > 0) {
            ticket = tickets.get(position);
        }
        return ticket;
    }

    public void updateTickets(ArrayList<SupportTicket> tickets) {
        // The new list is kept by reference and every row is redrawn; a null list here makes
        // getItemCount throw.
        this.tickets = tickets;
        notifyDataSetChanged();
    }
}
