/*
 * A mutable bean holding one ticket row as read from or written to the table, with a getter and
 * setter per column and no checks or conversions. The two dates are kept as the strings given, so
 * their format is whatever the caller stores and no comparison or parsing happens here.
 */
package com.melmenex.b2c.nstoreb2c.model2;

/**
 * A support ticket raised by the user: a row of the `ticket` table.
 */
public class SupportTicket {
    /**
     * A primitive int, so a ticket not yet given an id reads 0 rather than null.
     */
    private int ticketId; // column ticket_id
    private String ticketDate; // column ticket_date
    private String issueName; // column issue_name
    private String issueDesc; // column issue_desc
    private String status;
    /**
     * Holds whatever text the caller sets; the class does not check that a file exists at that
     * value.
     */
    private String attachment;
    private String updatedDate; // column updated_date
    private String createdBy; // column created_by

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getIssueDesc() {
        return issueDesc;
    }

    public void setIssueDesc(String issueDesc) {
        this.issueDesc = issueDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
