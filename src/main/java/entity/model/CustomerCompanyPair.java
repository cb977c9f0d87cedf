/*
 * Groups a customer id with a company code. Its fields are not final, and it keeps Object's
 * identity-based equals and hashCode.
 */
package entity.model;

import x1.m.b.i;

public final class CustomerCompanyPair {
    public CustomerIdEntity customerId;
    public CompanyCodeEntity companyCode;

    public CustomerCompanyPair(CustomerIdEntity customerIdEntity, CompanyCodeEntity companyCodeEntity) {
        i.d(customerIdEntity, "customerId");
        i.d(companyCodeEntity, "companyCode");
        this.customerId = customerIdEntity;
        this.companyCode = companyCodeEntity;
    }
}
