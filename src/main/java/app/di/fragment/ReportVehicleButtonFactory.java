/*
 * Looks up the view with id report_vehicle_button under a ListViewHolder's root view and returns
 * it as a Button on each get() call.
 */
package app.di.fragment;

import android.widget.Button;

import com.brinobex.businessapp.R;

import java.util.Objects;

public final class ReportVehicleButtonFactory implements w1.a.a {
  public final ListViewHolder component;

  public ReportVehicleButtonFactory(ListViewHolder component) {
    this.component = component;
  }

  @Override
  public Object get() {
   // findViewById searches root and its descendants and returns null when no view has that id,
   // which the next line turns into NullPointerException.
   Button proxyInjectReportVehicleButton = component.root.findViewById(R.id.report_vehicle_button);
    Objects.requireNonNull(proxyInjectReportVehicleButton, "Cannot return null from a non-@Nullable @Provides method");
    return proxyInjectReportVehicleButton;
  }
}
