/*
 * Restores saved state into the map view that CListMapView returns statically, so every instance
 * of this helper works on that one shared map.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3201443.view.CListMapView;

public class CListMapRestoreHelper
{
  public CListMapRestoreHelper(CListMapView view)
  {
  }

  public void restoreState(Bundle bundle) {
    CListMapView.getMapView().onRestoreInstanceState(bundle);
  }
}
