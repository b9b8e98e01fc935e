/*
 * Maps SupportTicket objects to the ticket table of a Room database. The constructor builds every
 * statement holder once against one database: two insert adapters that differ only in conflict
 * handling, a delete-by-id adapter, an update adapter, and a shared statement that empties the
 * table. insert and clear each run one statement inside their own transaction. findByCreatedBy and
 * getMaxTicketId run pooled read queries and turn the cursor into a ticket list or a single
 * number. Positional parameters in each bind method follow the column list of their query, so a
 * column change touches the queries, the binds and the cursor reads together.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmenex.b2c.nstoreb2c.model2.SupportTicket;

import java.util.ArrayList;
import java.util.List;

public final class TicketDaoImpl implements TicketDao {
	private final RoomDatabase __db;
	private final EntityInsertionAdapter<SupportTicket> __insertionAdapterOfSupportTicket;
	/**
	 * Replace-on-conflict insert adapter; it is the one that insert uses.
	 */
	private final EntityInsertionAdapter<SupportTicket> __insertionAdapelaceterOfSupportTicket;
	private final EntityDeletionOrUpdateAdapter<SupportTicket> __deletionAdapterOfSupportTicket;
	private final EntityDeletionOrUpdateAdapter<SupportTicket> __updateAdapterOfSupportTicket;
	private final SharedSQLiteStatement __preparedStmtOfClear;

	public TicketDaoImpl(RoomDatabase __db) {
		this.__db = __db;
		__insertionAdapterOfSupportTicket = new EntityInsertionAdapter<SupportTicket>(__db) {
			@Override
			public String createQuery() {
				// nullif maps a ticket id of 0 to NULL, so a ticket not yet given an id is written
				// with a NULL ticket_id, while an id such as 9 is written as 9. OR ABORT makes a
				// conflicting row fail the statement.
				return "INSERT OR ABORT INTO "
						+ "`ticket`(`ticket_id`,`ticket_date`,`issue_name`,`issue_desc`,`status`,`attachment`,`updated_date`,`created_by`) VALUES "
						+ "(nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, SupportTicket value) {
				// Position 1 is ticket_id, and positions 2 to 8 are the seven string columns in
				// query order, each bound as NULL when its getter returns null.
				stmt.bindLong(1, value.getTicketId());
				if (value.getTicketDate() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTicketDate());
				}
				if (value.getIssueName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getIssueName());
				}
				if (value.getIssueDesc() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getIssueDesc());
				}
				if (value.getStatus() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getStatus());
				}
				if (value.getAttachment() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getAttachment());
				}
				if (value.getUpdatedDate() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getUpdatedDate());
				}
				if (value.getCreatedBy() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getCreatedBy());
				}
			}
		};
		this.__insertionAdapelaceterOfSupportTicket = new EntityInsertionAdapter<SupportTicket>(__db) {
			@Override
			public String createQuery() {
				// Same columns and nullif rule as the abort query; on conflict the existing row is
				// deleted and this one is written in its place.
				return "INSERT OR REPLACE INTO "
						+ "`ticket`(`ticket_id`,`ticket_date`,`issue_name`,`issue_desc`,`status`,`attachment`,`updated_date`,`created_by`) VALUES "
						+ "(nullif(?, 0),?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, SupportTicket value) {
				stmt.bindLong(1, value.getTicketId());
				if (value.getTicketDate() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTicketDate());
				}
				if (value.getIssueName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getIssueName());
				}
				if (value.getIssueDesc() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getIssueDesc());
				}
				if (value.getStatus() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getStatus());
				}
				if (value.getAttachment() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getAttachment());
				}
				if (value.getUpdatedDate() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getUpdatedDate());
				}
				if (value.getCreatedBy() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getCreatedBy());
				}
			}
		};
		this.__deletionAdapterOfSupportTicket = new EntityDeletionOrUpdateAdapter<SupportTicket>(__db) {
			@Override
			public String createQuery() {
				return "DELETE FROM `ticket` WHERE `ticket_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, SupportTicket value) {
				stmt.bindLong(1, value.getTicketId());
			}
		};
		this.__updateAdapterOfSupportTicket = new EntityDeletionOrUpdateAdapter<SupportTicket>(__db) {
			@Override
			public String createQuery() {
				// ticket_id appears in both SET and WHERE, and both take the entity's id, so a
				// ticket is matched by its id and keeps it.
				return "UPDATE OR REPLACE `ticket` SET `ticket_id` = ?,`ticket_date` = ?,`issue_name` = ?,`issue_desc` = ?,`status` = ?,`attachment` = ?,`updated_date` = ?,`created_by` = ? WHERE `ticket_id` = ?";
			}

			@Override
			public void bind(SupportSQLiteStatement stmt, SupportTicket value) {
				stmt.bindLong(1, value.getTicketId());
				if (value.getTicketDate() == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.getTicketDate());
				}
				if (value.getIssueName() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getIssueName());
				}
				if (value.getIssueDesc() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getIssueDesc());
				}
				if (value.getStatus() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getStatus());
				}
				if (value.getAttachment() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getAttachment());
				}
				if (value.getUpdatedDate() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getUpdatedDate());
				}
				if (value.getCreatedBy() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getCreatedBy());
				}
				// Position 9 is the WHERE value; for a ticket with id 6, positions 1 and 9 are
				// both 6, so row 6 is rewritten in place.
				stmt.bindLong(9, value.getTicketId());
			}
		};
		this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				final String _query = "Delete from ticket";
				return _query;
			}
		};
	}


	@Override
	public Long insert(SupportTicket supportTicket) {
		// Each insert gets its own transaction; an exception skips setTransactionSuccessful and
		// endTransaction rolls the write back.
		__db.beginTransaction();
		try {
			// Returns the row id of the written row; with OR REPLACE, a ticket that conflicts with
			// an existing row replaces it instead of failing.
			final Long _result = __insertionAdapelaceterOfSupportTicket.insertAndReturnId(supportTicket);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}

	@Override
	public void clear() {
		// Acquired before the transaction and released in finally after endTransaction, so the
		// shared statement is returned even if the delete throws.
		final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
		__db.beginTransaction();
		try {
			// There is no WHERE clause, so this removes every ticket.
			_stmt.executeUpdateDelete();
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
			__preparedStmtOfClear.release(_stmt);
		}
	}

	@Override
	public List<SupportTicket> findByCreatedBy(String createdBy) {
		// Results come newest first by id: tickets with ids 2, 7 and 5 come back as 7, 5, 2.
		final String _sql = "select * from ticket where created_by = ? order by ticket_id desc";
		// Pooled query with one bind argument; it is released in finally after the cursor closes.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// A null creator is bound as NULL, and created_by = NULL is never true in SQL, so a null
		// argument returns an empty list rather than tickets with no creator.
		if (createdBy == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, createdBy);
		}
		final Cursor _cursor = __db.query(_statement);
		try {
			// Columns are looked up by name once before the loop; a missing column makes
			// getColumnIndexOrThrow throw before any row is read.
			final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticket_id");
			final int _cursorIndexOfTicketDate = _cursor.getColumnIndexOrThrow("ticket_date");
			final int _cursorIndexOfIssueName = _cursor.getColumnIndexOrThrow("issue_name");
			final int _cursorIndexOfIssueDesc = _cursor.getColumnIndexOrThrow("issue_desc");
			final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
			final int _cursorIndexOfAttachment = _cursor.getColumnIndexOrThrow("attachment");
			final int _cursorIndexOfUpdatedDate = _cursor.getColumnIndexOrThrow("updated_date");
			final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
			// The list is presized to the row count, so no matching rows give an empty list, never
			// null.
			final List<SupportTicket> _result = new ArrayList<SupportTicket>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final SupportTicket _item;
				_item = new SupportTicket();
				final int _tmpTicketId;
				// ticket_id is bound with bindLong but read with getInt, so the model holds it as
				// an int.
				_tmpTicketId = _cursor.getInt(_cursorIndexOfTicketId);
				_item.setTicketId(_tmpTicketId);
				final String _tmpTicketDate;
				// getString returns null for a NULL column, mirroring the null binds on insert.
				_tmpTicketDate = _cursor.getString(_cursorIndexOfTicketDate);
				_item.setTicketDate(_tmpTicketDate);
				final String _tmpIssueName;
				_tmpIssueName = _cursor.getString(_cursorIndexOfIssueName);
				_item.setIssueName(_tmpIssueName);
				final String _tmpIssueDesc;
				_tmpIssueDesc = _cursor.getString(_cursorIndexOfIssueDesc);
				_item.setIssueDesc(_tmpIssueDesc);
				final String _tmpStatus;
				_tmpStatus = _cursor.getString(_cursorIndexOfStatus);
				_item.setStatus(_tmpStatus);
				final String _tmpAttachment;
				_tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
				_item.setAttachment(_tmpAttachment);
				final String _tmpUpdatedDate;
				_tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
				_item.setUpdatedDate(_tmpUpdatedDate);
				final String _tmpCreatedBy;
				_tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
				_item.setCreatedBy(_tmpCreatedBy);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public int getMaxTicketId() {
		// max over the ticket table returns exactly one row, which holds NULL when the table is
		// empty.
		final String _sql = "select max(ticket_id) from ticket";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final Cursor _cursor = __db.query(_statement);
		try {
			final int _result;
			// For ids 3 and 8 this reads 8. On an empty table the single row holds NULL and getInt
			// reads it as 0, the same value the else branch gives when no row comes back.
			if(_cursor.moveToFirst()) {
				_result = _cursor.getInt(0);
			} else {
				_result = 0;
			}
			return _result;
		} finally {
			// The cursor is closed and then the pooled query is released, even if reading throws.
			_cursor.close();
			_statement.release();
		}
	}
}
