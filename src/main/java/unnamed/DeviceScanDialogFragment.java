/*
 * Builds a dialog that lists scanned devices, with a progress bar and an empty-state text. A
 * tapped row's index is handed to the hosting HealthActivity's firstTimeToConnect. onCreateDialog
 * inflates the layout and keeps the three views in fields so they can be reached later, as
 * hideProgressBar does.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.HealthActivity;

public class DeviceScanDialogFragment extends BaseDialogFragment {

   ListView deviceListView;

   ProgressBar scanProgressBar;

   TextView emptyTextView;

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // getActivity must be non-null here, so the dialog can only be built while attached to an
      // activity.
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
      View dialog = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_boothtooth_device_dialog, null);
      this.deviceListView = (ListView)dialog.findViewById(R.id.listview);
      this.scanProgressBar = (ProgressBar)dialog.findViewById(R.id.progress_bar);
      this.emptyTextView = (TextView)dialog.findViewById(R.id.tv_empty);
      builder.setView(dialog).setTitle("扫描设备").setPositiveButton("重新扫描", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int id) {
         }
      });
      // The host is cast to HealthActivity, so a tap throws ClassCastException under any other
      // activity. The row index is passed as is, so it must match the host's own device order.
      this.deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            ((HealthActivity)DeviceScanDialogFragment.this.getActivity()).firstTimeToConnect(index);
         }
      });
      return builder.create();
   }

   public void hideProgressBar() {
      // The null check covers calls made before onCreateDialog has set the field.
      if (this.scanProgressBar != null) this.scanProgressBar.setVisibility(View.GONE);
   }

}
