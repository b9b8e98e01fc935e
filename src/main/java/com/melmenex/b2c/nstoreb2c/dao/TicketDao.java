/*
 * Declares support ticket storage: insert, clear, lookup by creator and the highest ticket id.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;

import java.util.List;

public interface TicketDao {
	Long insert(SupportTicket supportTicket);
	void clear();
	List<SupportTicket> findByCreatedBy(String createdBy);
	int getMaxTicketId();


}
