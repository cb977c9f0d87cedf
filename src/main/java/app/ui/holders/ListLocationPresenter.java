/*
 * Drives the data binding of one location row. The constructor registers the presenter with the
 * binding, showAddress fills the header, and setItems stores the connector groups and shows the
 * first. showItemAt replaces the container's only child with a newly inflated group view and
 * recomputes the two arrow visibilities held in the observable fields. items and currentIndex are
 * the only state kept between calls, so showItemAt shows nothing until setItems has given it
 * groups.
 */
package app.ui.holders;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brinobex.businessapp.R;
import com.brinobex.dev.ILogger;

import java.util.Collections;
import java.util.List;

import app.business.items.ConnectorsGroupItem;
import app.ext.common.CommonExtensionsKt;
import app.ui.binding.SessionBinding2;

/**
 * The address header and connector groups of one location row: shows one group at a time in the
 * row's container, with a left and a right arrow to page through the groups. An arrow is shown
 * only when there is a group on its side.
 */
public final class ListLocationPresenter {
    /** The variable id under which the group binding (item_connectors_group) takes its item. */
    private static final int GROUP_VARIABLE = 43;

    public final SessionBinding2 binding;
    /**
     * Both arrows start hidden, so a row that never gets groups shows no arrow.
     */
    public final ObservableInt previousVisible = new ObservableInt(View.GONE);
    public final ObservableInt nextVisible = new ObservableInt(View.GONE);
    public final ErrorReporter errorReporter;
    /**
     * Starts as an empty list rather than null, so showItemAt called before setItems just returns.
     * setItems keeps the caller's list itself, not a copy.
     */
    public List<ConnectorsGroupItem> items = Collections.emptyList();
    public int currentIndex;

    public ListLocationPresenter(SessionBinding2 binding, ErrorReporter errorReporter) {
        this.binding = binding;
        this.errorReporter = errorReporter;
        // Hands this presenter to the binding as its view model, so the layout's expressions can
        // reach its fields.
        binding.setViewModel(this);
    }

    /** Shows the address and the distance text (null while unknown) in the header. */
    public void showAddress(String address, String distance) {
        binding.header.setFirstText(address);
        binding.header.setSecondText(distance);
    }

    /** Replaces the groups and shows the first one; an empty list clears the container. */
    public void setItems(List<ConnectorsGroupItem> items) {
        this.items = items;
        this.currentIndex = 0;
        if (items.isEmpty()) {
            binding.container.removeAllViews();
            previousVisible.set(View.GONE);
            nextVisible.set(View.GONE);
        } else {
            showItemAt(0);
        }
    }

    /** Shows the group at index; an index outside the groups leaves the row as it is. */
    public void showItemAt(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        currentIndex = index;
        // The inflate call below attaches the new view to the container, so the old group must be
        // removed first or the groups would stack.
        binding.container.removeAllViews();
        ViewDataBinding group = DataBindingUtil.inflate(LayoutInflater.from(binding.container.getContext()),
                R.layout.item_connectors_group, binding.container, true);
        group.setVariable(GROUP_VARIABLE, items.get(index));
        // Applies the item at once instead of waiting for the next frame.
        group.executePendingBindings();
        // Example with three groups: index 0 hides previous and shows next, index 2 does the
        // reverse, and index 1 shows both. A single group hides both.
        previousVisible.set(index > 0 ? View.VISIBLE : View.GONE);
        nextVisible.set(index < items.size() - 1 ? View.VISIBLE : View.GONE);
    }

    /** Reports faults of the row (such as a click past the last group) to the app's log. */
    public static final class ErrorReporter {
        public final String tag;

        public ErrorReporter(String tag) {
            this.tag = tag;
        }

        public void report(Throwable error) {
            ILogger logger = CommonExtensionsKt.getLogger();
            // String.valueOf turns a null message into the text "null", so the logger always gets
            // a string.
            logger.errorWithThrowable(tag, String.valueOf(error.getMessage()), error);
        }
    }
}
