/*
 * Declares inserting a customer and company code pair, and observing all pairs stored for one
 * customer id.
 */
package app.charging.dao;

import entity.model.CustomerCompanyPair;
import entity.model.CustomerIdEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface CompanyCodeUserDao
{
    void insert(final CustomerCompanyPair customerCompanyPair);
    
    Flowable<List<CustomerCompanyPair>> getByCustomerId(final CustomerIdEntity customerId);
}
