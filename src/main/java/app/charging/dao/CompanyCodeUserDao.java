package app.charging.dao;

import entity.model.CustomerCompanyPair;
import entity.model.CustomerIdEntity;

import java.util.List;

public interface CompanyCodeUserDao
{
    void insert(final CustomerCompanyPair customerCompanyPair);
    
    v1.c.i<List<CustomerCompanyPair>> getByCustomerId(final CustomerIdEntity customerId);
}
