/*
 * Turns a radio-group selection into a title: it reads the PersonTitleHolder from the host
 * binding, maps the checked id to the matching title, and publishes that title through the
 * holder's static titleRelay.
 */
package app.ui.radio;

import android.widget.RadioGroup;

import app.ui.holders.PersonTitleHolder;
import app.ui.binding.RadioGroupBindingImpl;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final RadioHost host;

    public interface RadioHost {
    }

    public RadioCheckedListener(RadioHost host, int position) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // The host must be a RadioGroupBindingImpl; a null choice means no holder is bound, and
        // the change is ignored.
        PersonTitleHolder holder = ((RadioGroupBindingImpl) host).choice;

        if (holder != null) {
            final String result;

            if (id == holder.mrId) {
                result = holder.mrTitle;
            } else if (id == holder.msId) {
                result = holder.msTitle;
            } else {
                // Any id other than the two held ones throws here.
                throw new IllegalStateException("unknown id " + id);
            }

            PersonTitleHolder.titleRelay.accept(result);
        }
    }
}
