/*
 * Pauses the map view that CListMapView returns statically, so every instance of this helper acts
 * on the same map.
 */
package unnamed;

import cn.ralrotra.client3201443.view.CListMapView;

public class CListMapPauseHelper
{
  public CListMapPauseHelper(CListMapView view)
  {
  }

  public void pauseMap() {
    CListMapView.getMapView().onPause();
  }
}
