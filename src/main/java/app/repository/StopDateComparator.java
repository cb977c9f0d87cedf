/*
 * Compares the two stop dates with Long.compare, which cannot overflow the way subtracting them
 * could; equal dates compare as 0, which leaves their relative order to the sort.
 */
package app.repository;

import com.seldavio.ble_client.model.Transaction;

import java.util.Comparator;

/**
 * Orders finished charging transactions by their stop date, earliest first.
 */
public final class StopDateComparator<T> implements Comparator<Transaction> {

    @Override
    public int compare(Transaction first, Transaction second) {
        // Only finished transactions are sorted, so both stop dates are present.
        return Long.compare(first.getStopDate(), second.getStopDate());
    }
}
