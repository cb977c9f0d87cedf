/*
 * An immutable value holding a picked year, month, day and request code, with equals and hashCode
 * based on those four values.
 */
package app.charging.items;

public final class DatePickerDialogVm {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final int requestCode;

    public DatePickerDialogVm(int year, int month, int dayOfMonth, int requestCode) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        // The printed label is DatePickerDialogViewModel, not the class name.
        StringBuilder builder = new StringBuilder("DatePickerDialogViewModel(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", dayOfMonth=");
        builder.append(this.dayOfMonth);
        builder.append(", requestCode=");
        builder.append(this.requestCode);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31, in field order. For example, year 1, month 2,
        // day 3 and code 4 give ((1*31+2)*31+3)*31+4 = 31810. Int overflow simply wraps.
        return (((((this.year * 31) + this.month) * 31) + this.dayOfMonth) * 31) + this.requestCode;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Otherwise the other object must be of this type
        // and all four ints must match.
        if (this != obj) {
            if (obj instanceof DatePickerDialogVm) {
                DatePickerDialogVm datePickerDialogVm = (DatePickerDialogVm) obj;
                if (this.year == datePickerDialogVm.year && this.month == datePickerDialogVm.month && this.dayOfMonth == datePickerDialogVm.dayOfMonth && this.requestCode == datePickerDialogVm.requestCode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
