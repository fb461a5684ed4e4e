/*
 * Links two dropdowns: choosing an option in one field loads the options of a dependent field from
 * the server's Catalog page and refills that field's Spinner. The request runs on a worker thread,
 * and each outcome goes back to the UI thread through the ActionView's handler. A success becomes
 * a new adapter, a server failure becomes a ShowToastRunnable, and an exception becomes a
 * ShowErrorToastRunnable.
 */
package unnamed;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.ralrotra.client3201443.BaseActivity;
import cn.ralrotra.client3201443.R;
import cn.ralrotra.client3201443.view.ActionView;

import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The field being chosen from. Its options are indexed by the selected position, and the
     * chosen option's value is sent as CataValue.
     */
    private FieldView catalogField;
    final ActionView view;
    /**
     * The dependent field. Its catalogId is requested, and its options list and Spinner are
     * replaced with the answer.
     */
    private FieldView fieldData;

    public SpinnerItemSelectedListener(ActionView view, FieldView fieldData, FieldView catalogField) {
        this.view = view;
        this.fieldData = fieldData;
        this.catalogField = catalogField;
    }

    public final void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
        // The UI thread may not wait on the network: there the listener runs itself again on a new
        // thread, and the new options are posted back to the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    onItemSelected(adapterView, view, position, id);
                }
            }).start();
            return;
        }
        try {
            final BaseActivity activity = ActionView.getActivity(this.view);
            int zoneId = ActionView.getCurrentItem(this.view).zid;
            int actionId = ActionView.getCurrentItem(this.view).actionId;
            String catalogId = this.fieldData.field.catalogId;
            // The position indexes catalogField.options, so that list must line up with the
            // spinner's rows. An index out of range throws and ends in the error toast.
            String catalogValue = this.catalogField.options.get(position).value;
            String sourceId = ActionView.getCurrentItem(this.view).sourceId;
            String actionParam = ActionView.getCurrentItem(this.view).actionParam;
            ActionItem currentItem = ActionView.getCurrentItem(this.view);
            // The query starts with ActionID, ZID and CataLogID, and the common params are added
            // at the end. Each value is joined in as it stands.
            String url = ServerConfig.getBaseUrl(activity, currentItem.serverKey) + "/action/Catalog." + ServerConfig.pageExtension + "?ActionID=" + actionId + "&ZID=" + zoneId + "&CataLogID=" + catalogId + ServerConfig.getCommonParams(activity);
            if (sourceId != null) {
                url = url + "&SourceID=" + sourceId;
            }
            if (catalogValue != null) {
                url = url + "&CataValue=" + catalogValue;
            }
            if (actionParam != null) {
                // actionParam is appended with no separator, so it must carry its own leading &.
                url = url + actionParam;
            }
            final ListResponse catalogResult = new ListResponse(HttpFetcher.fetch(activity, url, currentItem.cacheTime, currentItem.cacheTime >= 0, false));
            if (catalogResult.status.success) {
                // A successful answer for a dependent field that is not a Spinner is ignored.
                if (this.fieldData.view instanceof Spinner) {
                    this.view.handler.post(new Runnable() {
                        public void run() {
                            // An answer for a choice that another has since replaced is dropped.
                            if (adapterView.getSelectedItemPosition() != position) {
                                return;
                            }
                            Spinner spinner = (Spinner) fieldData.view;
                            int itemsLength = catalogResult.items.size();
                            ArrayList options = fieldData.options;
                            // The list is cleared and refilled in place, so code holding it sees
                            // the new options. The labels go to the adapter in the same order, so
                            // row i matches option i.
                            options.clear();
                            ArrayList valueList = new ArrayList();
                            for (int i = 0; i < itemsLength; i++) {
                                options.add(catalogResult.items.get(i));
                                valueList.add(catalogResult.items.get(i).label);
                            }
                            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.action_spinner_item, (String[]) valueList.toArray(new String[0]));
                            adapter.setDropDownViewResource(R.layout.action_spinner_item);
                            spinner.setAdapter(adapter);
                        }
                    });
                    return;
                }
                return;
            }
            // Reached only when the server reports no success; its message is shown as a toast.
            this.view.handler.post(new ShowToastRunnable(this, catalogResult.status.message));
        } catch (Exception e) {
            // Any exception, including network, parsing and indexing errors, is shown as a toast
            // with the exception's message.
            this.view.handler.post(new ShowErrorToastRunnable(this, e));
        }
    }

    public final void onNothingSelected(AdapterView adapterView) {
    }
}
