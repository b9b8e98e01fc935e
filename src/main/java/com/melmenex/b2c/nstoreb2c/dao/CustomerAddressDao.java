/*
 * Declares the customer-address store: writes take a whole CustomerAddress, while clearing
 * defaults, lookups and counts take an address type string, and deactivate and getById take an int
 * id.
 */
package com.melmenex.b2c.nstoreb2c.dao;

import com.melmenex.b2c.nstoreb2c.model2.CustomerAddress;

import java.util.List;

/**
 * Implemented by CustomerAddressDao2 over the customer_address table.
 */
public interface CustomerAddressDao {

    Long insert(CustomerAddress value);

    int update(CustomerAddress value);

    int delete(CustomerAddress value);

    int clearDefault(String addrType);

    int deactivate(int addrId);

    void deleteAll();

    List<CustomerAddress> getActiveByType(String addrType);

    boolean hasActive();

    CustomerAddress getDefault(String addrType);

    int countActive(String addrType);

    int countActiveDefault(String addrType);

    CustomerAddress getById(int addressId);
}
